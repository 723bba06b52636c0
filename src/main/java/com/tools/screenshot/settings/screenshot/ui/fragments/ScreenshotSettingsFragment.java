/*
 * Preference screen for screenshots, loaded from XML, whose output-folder entry opens a directory
 * picker. A click calls FilePicker.pickDirectory, starting at the current save folder.
 * onActivityResult passes the result to FilePicker, hands results it does not handle to super and
 * stores a writable picked folder.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.picker.file.FilePicker;
import com.tools.screenshot.picker.file.FilePickerResult;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;

import javax.inject.Inject;

/**
 * Screenshot settings tab: save folder, vibrate, save silently, toast, sound and image format.
 */
public class ScreenshotSettingsFragment extends PreferenceFragment implements
        Preference.OnPreferenceClickListener {

    @Inject FilePicker filePicker;
    @Inject ScreenshotSettings screenshotSettings;

    private OutputDirectorySetting outputDirectory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because the lines below read screenshotSettings.
        AppComponentFactory.create(getActivity()).inject(this);
        addPreferencesFromResource(R.xml.settings_screenshot);

        // The cast requires the preference with this key in the XML to be an
        // OutputDirectorySetting.
        outputDirectory = (OutputDirectorySetting) findPreference(OutputDirectorySetting.KEY);
        outputDirectory.setSummary(screenshotSettings.saveLocation().getAbsolutePath());
        outputDirectory.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        filePicker.pickDirectory(this, screenshotSettings.saveLocation().getAbsolutePath());
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FilePickerResult result = filePicker.handleActivityResult(requestCode, resultCode, data);
        File picked = result.getPicked();
        // A cancelled pick, or a folder that cannot be written, leaves the stored path and the
        // summary unchanged.
        if (!result.isHandled()) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (picked != null && picked.canWrite()) {
            // set both persists the path and shows it as the summary.
            outputDirectory.set(picked.getAbsolutePath());
        }
    }
}
