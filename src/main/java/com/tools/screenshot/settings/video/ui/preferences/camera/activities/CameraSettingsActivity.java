/*
 * Shows the camera settings next to a live camera preview. onCreate builds and injects a
 * presenter, which places the camera view in cameraContainer. onResume starts the preview and
 * onPause stops it. The settings fragment calls the update methods, and the presenter passes each
 * one to the preview.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragment;
import com.tools.screenshot.ui.common.LanguageContextAwareActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Camera settings with a live preview of the camera bubble.
 */
public class CameraSettingsActivity extends LanguageContextAwareActivity {

    @BindView(R.id.camera_container) FrameLayout cameraContainer;

    private CameraSettingsActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_settings);
        ButterKnife.bind(this);

        presenter = new CameraSettingsActivityPresenter();
        // Injection must come before attach, because attach uses the injected camera wrapper to
        // create the view.
        AppComponentFactory.create(this).inject(presenter);
        presenter.attach(cameraContainer);

        // Only on first creation: on recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new CameraSettingsFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    protected void onPause() {
        // The preview is stopped before super.onPause, mirroring onResume, where it starts after
        // super.onResume.
        presenter.stop();
        super.onPause();
    }

    public void updateCameraFacing(int facing) {
        presenter.updateFacing(facing);
    }

    public void updateCameraOpacity(int opacity) {
        presenter.updateOpacity(opacity);
    }

    public void updateCameraSize(int size) {
        presenter.updateSize(size);
    }
}
