/*
 * Reads the screen-recording options, mostly from SharedPreferences under keys from the preference
 * classes, string resources or literals. Numeric values are stored as strings and parsed, with
 * fallbacks where ParseUtils is used; only the pause flag goes through ISharedPreferences.
 * videoSize is a static helper turning display metrics, a percentage and an orientation into the
 * even-sized frame to record.
 */
package com.tools.screenshot.ui.settings.recorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;

import ab.preferences.ISharedPreferences;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoBitRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoFrameRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSizesPreference;
import com.tools.screenshot.utils.ParseUtils;

/**
 * The recording options of the video settings screens.
 */
public class VideoSettings {
    /**
     * Read and written through pauseRecording and setPauseRecording in ISharedPreferences, not in
     * the SharedPreferences the other getters read.
     */
    private static final String KEY_PAUSE_RECORDING = "pause_recording";

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ISharedPreferences preferences;

    public VideoSettings(Context context, SharedPreferences sharedPreferences,
                         ISharedPreferences preferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
    }

    public String saveLocation() {
        return VideoSaveLocationPreference.getSaveLocation(context, sharedPreferences);
    }

    public boolean recordAudio() {
        return RecordAudioPreference.recordAudio(context, sharedPreferences);
    }

    public int videoSizePercentage() {
        // The key comes from a string resource; an unreadable value gives 100, which videoSize
        // turns into the full display size.
        return ParseUtils.parseInt(sharedPreferences.getString(
                context.getString(R.string.pref_video_size_percentage), VideoSizesPreference.DEFAULT), 100);
    }

    /**
     * One of {@link Configuration#ORIENTATION_UNDEFINED}, {@code _PORTRAIT}, {@code _LANDSCAPE}.
     */
    public int orientation() {
        String value = sharedPreferences.getString(VideoOrientationPreference.KEY,
                VideoOrientationPreference.DEFAULT);
        // Any stored value other than portrait or landscape maps to ORIENTATION_UNDEFINED, which
        // videoSize treats as no swap.
        if ("portrait".equals(value)) {
            return Configuration.ORIENTATION_PORTRAIT;
        }
        return "landscape".equals(value) ? Configuration.ORIENTATION_LANDSCAPE
                : Configuration.ORIENTATION_UNDEFINED;
    }

    public int bitRate() {
        // Integer.parseInt has no fallback here: a value string that is not a whole number throws
        // NumberFormatException.
        return Integer.parseInt(VideoBitRatePreference.PROVIDER.valueString(context, sharedPreferences));
    }

    public int frameRate() {
        return Integer.parseInt(VideoFrameRatePreference.PROVIDER.valueString(context, sharedPreferences));
    }

    public boolean pauseRecording() {
        return preferences.getBoolean(KEY_PAUSE_RECORDING, false);
    }

    public void setPauseRecording(boolean pause) {
        preferences.setBoolean(KEY_PAUSE_RECORDING, pause);
    }

    public boolean countdownEnabled() {
        // The countdown is on unless turned off, since the default is true.
        return sharedPreferences.getBoolean(context.getString(R.string.pref_enable_countdown), true);
    }

    public int countdownSeconds() {
        int seconds = ParseUtils.parseInt(sharedPreferences.getString("pref_countdown_secs", "3"), 3);
        // Values below 1 become 3, e.g. "0" or "-2" give 3 and "5" gives 5; an unparseable string
        // also gives 3.
        return seconds < 1 ? 3 : seconds;
    }

    public boolean showRecordingDuration() {
        return sharedPreferences.getBoolean("show_recording_duration", false);
    }

    public boolean showMagicButton() {
        return sharedPreferences.getBoolean("magic_button", false);
    }

    public boolean magicButtonBorder() {
        return sharedPreferences.getBoolean("magic_button_border", false);
    }

    /**
     * The recorded size: the screen scaled by {@code percent}, turned to the asked orientation,
     * each side rounded down to an even number.
     */
    public static Point videoSize(DisplayMetrics real, int percent, int orientation) {
        // Integer division truncates: 1080 x 1920 at 33 % gives 356 x 633.
        int w = real.widthPixels * percent / 100;
        int h = real.heightPixels * percent / 100;
        // Sides swap only when they contradict the asked orientation: at 50 % of 1080 x 1920 with
        // LANDSCAPE, 540 x 960 becomes 960 x 540; UNDEFINED keeps the display's own shape.
        if ((orientation == Configuration.ORIENTATION_PORTRAIT && w > h)
                || (orientation == Configuration.ORIENTATION_LANDSCAPE && h > w)) {
            int t = w;
            w = h;
            h = t;
        }
        // Clearing bit 0 rounds each side down to even, so 356 x 633 becomes 356 x 632.
        return new Point(w & ~1, h & ~1);
    }
}
