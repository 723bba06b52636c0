package com.tools.screenshot.domainmodel;

import android.graphics.Bitmap;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps to files, in the format the screenshot settings name unless one is given.
 */
public class BitmapDao {
    private final ScreenshotSettings settings;

    public BitmapDao(ScreenshotSettings settings) {
        this.settings = settings;
    }

    void save(Bitmap bitmap, File file) throws IOException {
        save(bitmap, settings.compressFormat(), file);
    }

    void save(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("could not create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("could not compress bitmap to " + file);
            }
        }
    }
}
