/*
 * Robolectric tests of SettingsActivity's tabs. Each test stores canRecord, builds the activity,
 * switches the ViewPager to a page and changes preferences through SettingsInput.set. It then
 * reads the values back through ScreenshotSettings, VideoSettings, LanguageSetting and
 * CameraPreference. Page 0 is the app tab, page 1 screenshots and page 2 video, which exists only
 * when the device can record. Camera tests answer the runtime permission request with
 * SettingsInput.answerPermissionRequest.
 */
package com.tools.screenshot.settings.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.tools.screenshot.R;
import com.tools.screenshot.main.DeviceConfig_Factory;
import com.tools.screenshot.settings.screenshot.ui.activities.CustomFragmentFilePickerActivity;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;
import com.tools.screenshot.settings.video.ui.activities.ImageOverlaySettingsActivity;
import com.tools.screenshot.settings.video.ui.activities.TextOverlaySettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoSettingsActivity;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import ab.preferences.SharedPreferencesWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.tools.screenshot.settings.SettingsInput.answerPermissionRequest;
import static com.tools.screenshot.settings.SettingsInput.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * canRecord is stored before the activity is built, since the number of tabs depends on it.
     */
    private SettingsActivity start(boolean canRecord) {
        DeviceConfig_Factory.newDeviceConfig(prefs).setCanRecord(canRecord);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Switches pages without smooth scrolling, idles the looper so the page's fragment gets
     * attached, then returns the first attached fragment of the type or fails with an
     * AssertionError.
     */
    private static <T extends Fragment> T page(Activity activity, int position, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    @Test
    public void videoTabOnlyWhenTheDeviceCanRecord() {
        // 2 tabs without recording support, 3 with it.
        assertEquals(2, ((TabLayout) start(false).findViewById(R.id.tabs)).getTabCount());
        assertEquals(3, ((TabLayout) start(true).findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void languageChosenOnTheAppTabIsTheLocale() {
        set(page(start(false), 0, AppSettingsFragment.class).findPreference("pref_language"), "de");
        assertEquals("de", LanguageSetting.getLocale(app, prefs));
    }

    @Test
    public void screenshotTabWritesWhatScreenshotSettingsReads() throws Exception {
        SettingsActivity activity = start(false);
        ScreenshotSettingsFragment fragment = page(activity, 1, ScreenshotSettingsFragment.class);
        set(fragment.findPreference("vibrate"), true);
        set(fragment.findPreference("play_sound"), false);
        set(fragment.findPreference("image_format"), "JPEG");

        File dir = new File(app.getFilesDir(), "shots");
        assertTrue(dir.mkdirs());
        Preference folder = fragment.findPreference(OutputDirectorySetting.KEY);
        // Clicking the folder preference starts the file picker; START_PATH is added so the picker
        // opens in dir.
        folder.getOnPreferenceClickListener().onPreferenceClick(folder);
        Intent pick = shadowOf(activity).getNextStartedActivity().putExtra("nononsense.intent.START_PATH", dir.getPath());
        CustomFragmentFilePickerActivity picker =
                Robolectric.buildActivity(CustomFragmentFilePickerActivity.class, pick).setup().get();
        ((AbstractFilePickerFragment<?>) picker.getSupportFragmentManager()
                .findFragmentByTag("filepicker_fragment")).onClickOk(null);
        ShadowActivity pickerShadow = shadowOf(picker);
        fragment.onActivityResult(1003, pickerShadow.getResultCode(), pickerShadow.getResultIntent());

        ScreenshotSettings settings = new ScreenshotSettings(app, prefs);
        assertTrue(settings.vibrate());
        assertFalse(settings.playSound());
        assertEquals(Bitmap.CompressFormat.JPEG, settings.compressFormat());
        assertEquals(dir, settings.saveLocation());
        // Once the stored value is cleared, the save location falls back to the default.
        OutputDirectorySetting.clearValue(prefs);
        assertEquals(ScreenshotSettings.defaultSaveLocation(), settings.saveLocation());
    }

    @Test
    public void cameraBubbleWaitsForTheCameraPermission() {
        // Declares a camera feature; without one, both camera entries are removed, as the later
        // test shows.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        SettingsActivity activity = start(true);
        VideoSettingsFragment fragment = page(activity, 2, VideoSettingsFragment.class);
        TwoStatePreference camera = (TwoStatePreference) fragment.findPreference(app.getString(R.string.pref_show_camera));

        // set returns false because the listener first asks for the permission. A denial leaves
        // the switch off; after a grant, the permission result turns it on, not set.
        assertFalse(set(camera, true));
        assertEquals(Manifest.permission.CAMERA, answerPermissionRequest(activity, false)[0]);
        assertFalse(camera.isChecked());
        assertFalse(set(camera, true));
        answerPermissionRequest(activity, true);
        assertTrue(camera.isChecked());
        assertTrue(CameraPreference.showCamera(app, prefs));

        Preference cameraSettings = fragment.findPreference("camera_settings");
        // Compares an exact English title, so it depends on the default locale.
        assertEquals("Camera Settings", cameraSettings.getTitle().toString());
        // The intent must resolve to an activity the package declares.
        assertNotNull(app.getPackageManager().resolveActivity(cameraSettings.getIntent(), 0));
    }

    @Test
    public void withoutACameraBothCameraEntriesAreRemoved() {
        PreferenceFragment fragment = page(start(true), 2, VideoSettingsFragment.class);
        assertNull(fragment.findPreference(app.getString(R.string.pref_show_camera)));
        assertNull(fragment.findPreference("camera_settings"));
    }

    @Test
    public void videoTabWritesWhatVideoSettingsReadsAndRejectsNonPositiveCountdown() {
        PreferenceFragment fragment = page(start(true), 2, VideoSettingsFragment.class);
        // The countdown listener rejects "0" and "-2" and accepts "5".
        assertFalse(set(fragment.findPreference("pref_countdown_secs"), "0"));
        assertFalse(set(fragment.findPreference("pref_countdown_secs"), "-2"));
        assertTrue(set(fragment.findPreference("pref_countdown_secs"), "5"));
        set(fragment.findPreference(app.getString(R.string.pref_enable_countdown)), false);
        set(fragment.findPreference("show_recording_duration"), true);
        set(fragment.findPreference("magic_button"), true);
        set(fragment.findPreference("magic_button_border"), true);

        VideoSettings settings = new VideoSettings(app, prefs, new SharedPreferencesWrapper(prefs));
        assertEquals(5, settings.countdownSeconds());
        assertFalse(settings.countdownEnabled());
        assertTrue(settings.showRecordingDuration());
        assertTrue(settings.showMagicButton() && settings.magicButtonBorder());
        // The border option depends on the magic_button preference.
        assertEquals("magic_button", fragment.findPreference("magic_button_border").getDependency());
    }

    @Test
    public void videoTabOpensTheOtherScreensAndTheShowTouchesApp() {
        SettingsActivity activity = start(true);
        PreferenceFragment fragment = page(activity, 2, VideoSettingsFragment.class);
        // found only advances on a match, so the three screens must appear on the preference
        // screen in this order; intents for other screens are skipped.
        Class<?>[] targets = {VideoSettingsActivity.class, ImageOverlaySettingsActivity.class,
                TextOverlaySettingsActivity.class};
        int found = 0;
        for (int i = 0; i < fragment.getPreferenceScreen().getPreferenceCount(); i++) {
            Intent intent = fragment.getPreferenceScreen().getPreference(i).getIntent();
            if (intent != null && intent.getComponent().getClassName().equals(targets[found].getName())) {
                assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
                found++;
            }
        }
        assertEquals(3, found);

        Preference showTouches = fragment.findPreference("show_touches");
        // The show_touches click listener returns false.
        assertFalse(showTouches.getOnPreferenceClickListener().onPreferenceClick(showTouches));
    }
}
