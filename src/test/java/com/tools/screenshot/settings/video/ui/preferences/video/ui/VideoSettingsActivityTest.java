/*
 * Covers three parts of the video settings screen. The first is the record-audio switch, which
 * waits for the microphone permission. The second is the options that VideoSettings reads back.
 * The third is the save-location picker, which needs storage permission and rejects an unreachable
 * folder. setUp finds VideoOptionsSettingsFragment in android.R.id.content, and videoSettings()
 * builds a new reader over the same default preferences on each call so it sees the latest stored
 * values.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;

import ab.preferences.SharedPreferencesWrapper;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.screenshot.ui.activities.CustomFragmentFilePickerActivity;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.tools.screenshot.settings.SettingsInput.answerPermissionRequest;
import static com.tools.screenshot.settings.SettingsInput.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoSettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private VideoSettingsActivity activity;
    private VideoOptionsSettingsFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(VideoSettingsActivity.class).setup().get();
        fragment = (VideoOptionsSettingsFragment) activity.getFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    private VideoSettings videoSettings() {
        return new VideoSettings(app, prefs, new SharedPreferencesWrapper(prefs));
    }

    @Test
    public void recordAudioIsTickedOnlyAfterThePermissionIsGranted() {
        TwoStatePreference recordAudio = (TwoStatePreference) fragment.findPreference("record_audio");

        // Ticking the switch is refused at first; a permission request is raised instead of
        // storing true.
        assertFalse(set(recordAudio, true));
        // answerPermissionRequest answers the pending request and returns the requested
        // permissions, whose first entry must be RECORD_AUDIO. A denial must leave the switch
        // unticked.
        assertEquals(Manifest.permission.RECORD_AUDIO, answerPermissionRequest(activity, false)[0]);
        assertFalse(recordAudio.isChecked());

        // The second attempt is refused up front as well. Only the granted answer ticks the switch
        // and stores true, which VideoSettings then reads.
        assertFalse(set(recordAudio, true));
        answerPermissionRequest(activity, true);
        assertTrue(recordAudio.isChecked());
        assertTrue(videoSettings().recordAudio());
    }

    @Test
    public void optionsAreReadByVideoSettings() {
        set(fragment.findPreference(R.string.pref_video_size_percentage), "50");
        Preference orientation = fragment.findPreference("pref_video_orientation");
        set(orientation, "landscape");
        set(fragment.findPreference("pref_video_bit_rate"), "4000000");
        set(fragment.findPreference("pref_video_frame_rate"), "24");
        set(fragment.findPreference("pause_recording"), true);

        VideoSettings settings = videoSettings();
        assertEquals(50, settings.videoSizePercentage());
        // The stored "landscape" must map to Configuration.ORIENTATION_LANDSCAPE, while the
        // summary shows the label "Landscape".
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, settings.orientation());
        assertEquals(4000000, settings.bitRate());
        assertEquals(24, settings.frameRate());
        assertTrue(settings.pauseRecording());
        assertEquals("Landscape", orientation.getSummary());
    }

    @Test
    public void saveLocationIsPickedOnceStorageMayBeWritten() {
        Preference location = fragment.findPreference(R.string.pref_save_location);

        location.getOnPreferenceClickListener().onPreferenceClick(location);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answerPermissionRequest(activity, false)[0]);
        // With storage permission denied, no picker activity may be started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        location.getOnPreferenceClickListener().onPreferenceClick(location);
        answerPermissionRequest(activity, true);
        // Once the permission is granted, the activity must start
        // CustomFragmentFilePickerActivity.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomFragmentFilePickerActivity.class.getName(), pick.getComponent().getClassName());

        File dir = new File(app.getFilesDir(), "videos");
        assertTrue(dir.mkdirs());
        // The directory is created with mkdirs before its URI is returned as the pick result. The
        // fragment must store its absolute path and show it as the summary.
        fragment.onActivityResult(1003, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(dir)));
        assertEquals(dir.getAbsolutePath(), videoSettings().saveLocation());
        assertEquals(dir.getAbsolutePath(), location.getSummary());

        File unreadable = new File("/proc/no_such_dir");
        // A path that does not exist must be rejected. After the looper idles, the earlier
        // location must still be stored, and a toast containing path_not_accessible must appear.
        fragment.onActivityResult(1003, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(unreadable)));
        ShadowLooper.idleMainLooper();
        assertEquals(dir.getAbsolutePath(), videoSettings().saveLocation());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(activity.getString(R.string.path_not_accessible)));
    }
}
