/*
 * Reads screenshot options from SharedPreferences: the folder, with a fixed default under the
 * public Pictures directory, the compression format, and four feedback flags with literal keys and
 * defaults. FileGenerator takes its image folder and format from here.
 */
package com.tools.screenshot.ui.settings.screenshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;

import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import java.io.File;

/**
 * What happens to a screenshot: its folder and format, and the feedback after it is taken.
 */
public class ScreenshotSettings {
    private final SharedPreferences sharedPreferences;

    public ScreenshotSettings(Context context, SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static File defaultSaveLocation() {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Screenshots");
    }

    public File saveLocation() {
        String path = OutputDirectorySetting.get(sharedPreferences);
        // An absent or empty setting falls back to Pictures/Screenshots; any other string is used
        // as given.
        return path == null || path.isEmpty() ? defaultSaveLocation() : new File(path);
    }

    public boolean vibrate() {
        return sharedPreferences.getBoolean("vibrate", false);
    }

    public boolean saveSilently() {
        return sharedPreferences.getBoolean("save_silently", false);
    }

    public boolean displayMessage() {
        // displayMessage and playSound default to true, vibrate and saveSilently to false, when
        // the key was never written.
        return sharedPreferences.getBoolean("display_message", true);
    }

    public boolean playSound() {
        return sharedPreferences.getBoolean("play_sound", true);
    }

    /**
     * PNG unless {@code image_format} names another {@link Bitmap.CompressFormat}.
     */
    public Bitmap.CompressFormat compressFormat() {
        try {
            // The stored name must match an enum constant exactly, e.g. "JPEG"; "jpeg" or an
            // unknown name throws IllegalArgumentException and gives PNG.
            return Bitmap.CompressFormat.valueOf(sharedPreferences.getString("image_format", "PNG"));
        } catch (IllegalArgumentException e) {
            return Bitmap.CompressFormat.PNG;
        }
    }
}
