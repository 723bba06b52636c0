/*
 * Drives the camera settings screen through its preference fragment in a Robolectric activity. It
 * checks that accepted values reach shared preferences, as read back by CameraSettings, and also
 * reach the live preview inside camera_container. Three valid values are set first. Two invalid
 * ones, a non-numeric opacity and a zero size, must then be refused and leave the earlier values
 * in place.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.app.Application;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.tools.screenshot.settings.SettingsInput.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void changesReachThePreviewAndCameraSettingsAndBadValuesAreRefused() {
        CameraSettingsActivity activity =
                Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.settings_container);
        // The preview is the first child of camera_container, and its own first child is the
        // surface whose width is later compared with the stored size.
        ViewGroup preview = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.camera_container)).getChildAt(0);

        assertTrue(set(fragment.findPreference("pref_camera_facing"), "0"));
        assertTrue(set(fragment.findPreference("pref_camera_opacity"), "50"));
        assertTrue(set(fragment.findPreference("pref_camera_size"), "40"));
        assertFalse(set(fragment.findPreference("pref_camera_opacity"), "abc"));
        // Each set call returns whether the preference accepted the value, so the refused ones
        // must not overwrite the 50 and 40 stored just before.
        assertFalse(set(fragment.findPreference("pref_camera_size"), "0"));
        // Runs the queued main-looper work so that posted preview updates finish before anything
        // is asserted.
        ShadowLooper.idleMainLooper();

        CameraSettings settings = new CameraSettings(app, PreferenceManager.getDefaultSharedPreferences(app));
        assertEquals(0, settings.facing());
        assertEquals(50, settings.opacity());
        assertEquals(CameraSizePreference.getSize(app, 40), settings.size());
        // Opacity 50 appears as alpha 0.5 on the preview, so the stored percentage is divided by
        // 100.
        assertEquals(0.5f, preview.getAlpha(), 0.001f);
        View surface = preview.getChildAt(0);
        assertEquals(settings.size(), surface.getLayoutParams().width);
    }
}
