/*
 * Checks the two settings models that the dependency component returns, ScreenshotSettings and
 * VideoSettings. One test reads them over empty preferences to fix the defaults. The other writes
 * the keys the settings screens use into the default shared preferences and expects each model to
 * parse them. Those values include numbers stored as strings and format or orientation words. A
 * value written through a setter is read back through a second component call.
 */
package com.tools.screenshot.ui.settings;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsModelsTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own
     * application reference and component.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The component is built from the application, and the tests expect its models to see values
     * written to the default shared preferences.
     */
    private final AppComponent component = AppComponentFactory.create(app);

    @Test
    public void defaults() {
        ScreenshotSettings screenshot = component.screenshotSettings();
        assertEquals(ScreenshotSettings.defaultSaveLocation(), screenshot.saveLocation());
        assertEquals(Bitmap.CompressFormat.PNG, screenshot.compressFormat());
        assertTrue(screenshot.displayMessage() && screenshot.playSound());
        assertFalse(screenshot.vibrate() || screenshot.saveSilently());

        VideoSettings video = component.videoSettings();
        // The default video folder is not a fixed path; it is expected to end in a folder named by
        // the app_name string.
        assertTrue(video.saveLocation().endsWith("/" + app.getString(R.string.app_name)));
        assertEquals(100, video.videoSizePercentage());
        assertEquals(Configuration.ORIENTATION_UNDEFINED, video.orientation());
        assertEquals(30, video.frameRate());
        assertTrue(video.countdownEnabled());
        assertEquals(3, video.countdownSeconds());
        assertFalse(video.pauseRecording() || video.recordAudio() || video.showMagicButton());
    }

    @Test
    public void readsTheValuesTheSettingsScreensWrite() {
        // Numeric settings are stored as strings, such as "50" and "4000000", and the models must
        // return them as ints; "JPEG" must map to the CompressFormat constant.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_output_directory", "/sdcard/shots").putString("image_format", "JPEG")
                .putBoolean("vibrate", true).putBoolean("play_sound", false)
                .putString(app.getString(R.string.pref_save_location), "/sdcard/videos")
                .putString(app.getString(R.string.pref_video_size_percentage), "50")
                .putString("pref_video_orientation", "landscape").putString("pref_video_bit_rate", "4000000")
                .putString("pref_countdown_secs", "0").putBoolean("magic_button", true)
                .commit();
        ScreenshotSettings screenshot = component.screenshotSettings();
        assertEquals(new File("/sdcard/shots"), screenshot.saveLocation());
        assertEquals(Bitmap.CompressFormat.JPEG, screenshot.compressFormat());
        assertTrue(screenshot.vibrate());
        assertFalse(screenshot.playSound());

        VideoSettings video = component.videoSettings();
        assertEquals("/sdcard/videos", video.saveLocation());
        assertEquals(50, video.videoSizePercentage());
        // The stored word "landscape" is expected to become Configuration.ORIENTATION_LANDSCAPE.
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, video.orientation());
        assertEquals(4000000, video.bitRate());
        // Although "0" was stored for the countdown, the expected value is 3, the same as the
        // default.
        assertEquals(3, video.countdownSeconds());
        assertTrue(video.showMagicButton());
        // The setter's value must be visible through a fresh videoSettings call on the component,
        // not only on this object.
        video.setPauseRecording(true);
        assertTrue(component.videoSettings().pauseRecording());
    }
}
