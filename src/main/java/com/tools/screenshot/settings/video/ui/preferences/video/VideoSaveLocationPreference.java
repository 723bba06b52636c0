/*
 * Keeps the video folder as a persisted path. getSaveLocation reads it and falls back to a folder
 * named after the app in public Movies storage, and the summary shows the path in use.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.Preference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

import java.io.File;

/**
 * Folder the videos are saved in; a click opens the directory picker.
 */
public class VideoSaveLocationPreference extends Preference {

    public VideoSaveLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stored folder, or Movies/&lt;app name&gt; when none is stored.
     */
    public static String getSaveLocation(Context context, SharedPreferences sharedPreferences) {
        File defaultDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES), context.getString(R.string.app_name));
        // The key comes from a string resource, so it has to match the key this preference
        // persists under; otherwise setSaveLocation writes where getSaveLocation does not read.
        return sharedPreferences.getString(context.getString(R.string.pref_save_location),
                defaultDir.getAbsolutePath());
    }

    public File getSaveLocationFile() {
        return new File(getSaveLocation(getContext(), getSharedPreferences()));
    }

    @Override
    public CharSequence getSummary() {
        return getSaveLocationFile().getAbsolutePath();
    }

    public void setSaveLocation(String path) {
        persistString(path);
        // notifyChanged makes the list redraw this row, which calls getSummary again and shows the
        // new path.
        notifyChanged();
    }
}
