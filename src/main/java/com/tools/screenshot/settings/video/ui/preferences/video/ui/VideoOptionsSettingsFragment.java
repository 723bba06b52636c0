/*
 * Preference screen for video options that hands nearly all work to VideoOptionsSettingsPresenter.
 * onCreate builds the presenter, injects its fields and only then loads and binds the preferences.
 * Activity results go to the presenter, and permission results go to StoragePermissionHelper.
 * onDestroy unregisters the shared-preference listener that setup registered.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.ui.common.Function;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class VideoOptionsSettingsFragment extends PreferenceFragment implements VideoSettingsView {

    private VideoOptionsSettingsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VideoOptionsSettingsPresenter(this, AnalyticsFactory.create(getActivity()));
        // Must come before setupPreferences, which reads the injected sharedPreferences while
        // binding record_audio.
        AppComponentFactory.create(getActivity()).inject(presenter);
        presenter.setupPreferences(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reaches the presenter, which lets the file picker decide whether
        // the result is its own.
        presenter.handleFilePickerResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in setupPreferences and relies on the presenter still
        // holding that same listener instance.
        presenter.detachPreferenceListener(this);
        super.onDestroy();
    }

    @Override
    public Preference findPreference(@StringRes int resId) {
        return findPreference(getString(resId));
    }

    /**
     * Passes the absolute path to StoragePermissionHelper, which opens the picker at once or after
     * the storage permission is granted.
     */
    @Override
    public void chooseDirectory(@NonNull File saveLocation) {
        StoragePermissionHelper.requestStorageAccess(this, saveLocation.getAbsolutePath());
    }

    /**
     * The host activity must implement RecordAudioPermissionHost, or the cast throws
     * ClassCastException; once permission is granted, RecordAudioEnabler ticks record_audio
     * through checkRecordAudio.
     */
    @Override
    public void enableRecordAudioWithPermissionCheck() {
        ((RecordAudioPermissionHost) getActivity()).whenRecordAudioPermissionGranted(new RecordAudioEnabler(this));
    }

    final void checkRecordAudio() {
        ((RecordAudioPreference) findPreference("record_audio")).setChecked(true);
    }

    interface RecordAudioPermissionHost {
        void whenRecordAudioPermissionGranted(Function callback);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pickSaveDirectory(String fileName) {
        presenter.pickDirectory(this, fileName);
    }
}
