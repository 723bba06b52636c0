/*
 * Caches one AppComponent together with the application context it was built from. A call whose
 * application context differs from the cached one builds a new component, which replaces the old
 * one and all its singletons. Synchronized so that concurrent callers share one build.
 */
package com.tools.screenshot.di;

import android.content.Context;

/**
 * Keeps one {@link AppComponent} per application, whatever context it is asked with.
 */
public final class AppComponentFactory {

    private static Context application;
    private static AppComponent component;

    private AppComponentFactory() {
    }

    public static synchronized AppComponent create(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (component == null || application != applicationContext) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(applicationContext))
                    .build();
            application = applicationContext;
        }
        return component;
    }
}
