/*
 * Relays every shared-preference change to VideoOptionsSettingsPresenter.onSettingsChanged,
 * together with the context given at construction, which the presenter sets to the application
 * context.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.content.Context;
import android.content.SharedPreferences;

final class SettingsPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final VideoOptionsSettingsPresenter presenter;

    private final Context context;

    SettingsPrefsListener(VideoOptionsSettingsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        presenter.onSettingsChanged(context, sharedPreferences, key);
    }
}
