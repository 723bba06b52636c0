package com.tools.screenshot.settings.video.ui.preferences.video;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

import permissions.dispatcher.PermissionUtils;

/**
 * Records the microphone along with the screen.
 */
public class RecordAudioPreference extends SwitchPreference {

    public static final String KEY = "record_audio";

    public RecordAudioPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True only when audio recording is switched on and RECORD_AUDIO is held.
     */
    public static boolean recordAudio(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, false)
                && PermissionUtils.hasSelfPermissions(context, Manifest.permission.RECORD_AUDIO);
    }
}
