/*
 * Buttons-combo trigger: supplies its preference key, its default, its description text and its
 * tutorial address, and takes storage and observation from AbstractScreenshotTrigger.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;

/**
 * The system's own screenshot key combination, seen through new images in the screenshot folders.
 */
public class ButtonsComboTrigger extends AbstractScreenshotTrigger {

    public ButtonsComboTrigger(ISharedPreferences preferences) {
        super(preferences);
    }

    @NonNull
    CharSequence getDescription(Context context) {
        return context.getText(R.string.buttons_combo_steps);
    }

    @Override
    public boolean getDefaultEnabledStatus() {
        // With nothing stored, isEnabled returns true, so this trigger is on until the user turns
        // it off.
        return true;
    }

    @NonNull
    @Override
    protected String getIsEnabledPreferenceKey() {
        return "buttons_combo_preference";
    }

    @NonNull
    @Override
    public String getVideoTutorial() {
        return "https://tutorials.example/buttons-combo-trigger";
    }
}
