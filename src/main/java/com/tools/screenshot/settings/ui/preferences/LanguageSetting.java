package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Language picker. The chosen code applies the next time an activity wraps its base context.
 */
public class LanguageSetting extends ListPreference {

	public static final String KEY = "pref_language";

	public LanguageSetting(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The stored language code, or the device language when none is stored.
	 */
	public static String getLocale(Context context, SharedPreferences sharedPreferences) {
		return sharedPreferences.getString(KEY, Locale.getDefault().getLanguage());
	}
}
