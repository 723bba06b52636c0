/*
 * Builds the camera settings through a presenter that is given this fragment and an analytics
 * object. The presenter reports changes through the view methods, which forward them to the
 * hosting CameraSettingsActivity.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;

/**
 * Camera facing, opacity and size; each change is passed on to the host's live preview.
 */
public class CameraSettingsFragment extends PreferenceFragment implements CameraSettingsFragmentView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CameraSettingsFragmentPresenter(this, AnalyticsFactory.create(getActivity()))
                .addPreferences(this);
    }

    private CameraSettingsActivity host() {
        // The cast ties this fragment to CameraSettingsActivity: any other host throws
        // ClassCastException on the first update.
        return (CameraSettingsActivity) getActivity();
    }

    @Override
    public void updateCameraFacing(int facing) {
        host().updateCameraFacing(facing);
    }

    @Override
    public void updateCameraOpacity(int opacity) {
        host().updateCameraOpacity(opacity);
    }

    @Override
    public void updateCameraSize(int size) {
        host().updateCameraSize(size);
    }
}
