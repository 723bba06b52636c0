/*
 * Hosts the video options fragment and serves its request to run code once audio recording is
 * permitted. The request goes to RecordAudioPermissionHelper, the system's answer goes to the same
 * helper in onRequestPermissionsResult, and onRecordAudioPermissionGranted runs the callback it is
 * given.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tools.screenshot.ui.common.Function;
import com.tools.screenshot.ui.common.LanguageContextAwareActivity;

/**
 * Hosts the video options and completes their record audio permission request.
 */
public class VideoSettingsActivity extends LanguageContextAwareActivity implements
        VideoOptionsSettingsFragment.RecordAudioPermissionHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: on recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // No layout is set, so the fragment fills the activity's content view.
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new VideoOptionsSettingsFragment()).commit();
        }
    }

    @Override
    public void whenRecordAudioPermissionGranted(Function callback) {
        RecordAudioPermissionHelper.requestAudioPermission(this, callback);
    }

    void onRecordAudioPermissionGranted(Function function) {
        function.doIt();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RecordAudioPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
