/*
 * wrap copies the current configuration, sets the locale on the copy and returns a wrapper over
 * the resulting context.
 */
package com.tools.screenshot.ui.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * A context whose resources use a given locale.
 */
public class LanguageContextWrapper extends ContextWrapper {

    public LanguageContextWrapper(Context base) {
        super(base);
    }

    @SuppressWarnings("deprecation")
    public static ContextWrapper wrap(Context context, Locale locale) {
        // Works on a copy, so setting the locale leaves the context's own configuration untouched
        // until it is applied.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // From API 17 a separate configured context is created. Older versions change the existing
        // Resources in place, which affects everything that shares them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
        return new LanguageContextWrapper(context);
    }
}
