/*
 * Builds file paths that do not yet exist for screenshots and videos. The image overloads fill in
 * the format and folder from ScreenshotSettings and all end in the two-argument version; videos
 * take their folder from VideoSettings. newFile creates the folder, then adds a numeric suffix
 * until the name is free, since timestamps only go down to the second. newVideoName returns just a
 * name and looks at nothing on disk.
 */
package com.tools.screenshot.ui.settings;

import android.graphics.Bitmap;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names new image and video files in the save locations, creating the folders.
 */
public class FileGenerator {
    private final VideoSettings videoSettings;
    private final ScreenshotSettings screenshotSettings;

    public FileGenerator(VideoSettings videoSettings, ScreenshotSettings screenshotSettings) {
        this.videoSettings = videoSettings;
        this.screenshotSettings = screenshotSettings;
    }

    public File generateImageFile() {
        return generateImageFile(screenshotSettings.compressFormat());
    }

    public File generateImageFile(Bitmap.CompressFormat format) {
        return generateImageFile(screenshotSettings.saveLocation().getAbsolutePath(), format);
    }

    public File generateImageFile(String dirPath) {
        return generateImageFile(dirPath, screenshotSettings.compressFormat());
    }

    /**
     * A file that does not exist yet, e.g. {@code Screenshot_20180101-120000.png}.
     */
    public File generateImageFile(String dirPath, Bitmap.CompressFormat format) {
        // JPEG maps to jpg; other formats use their lowercased enum name, e.g. PNG gives png and
        // WEBP gives webp.
        String ext = format == Bitmap.CompressFormat.JPEG ? "jpg" : format.name().toLowerCase(Locale.US);
        return newFile(dirPath, "Screenshot_" + timestamp("yyyyMMdd-HHmmss"), ext);
    }

    public File generateVideoFile() {
        return newFile(videoSettings.saveLocation(), "Video_" + timestamp("yyyyMMdd_HHmmss"), "mp4");
    }

    /**
     * A name with one dot only, the one of {@code .mp4}.
     */
    public String newVideoName() {
        return "Video_" + timestamp("yyyyMMdd_HHmmss") + ".mp4";
    }

    private static File newFile(String dirPath, String base, String ext) {
        File file = new File(mkdirs(new File(dirPath)), base + "." + ext);
        // Two shots in one second: if Screenshot_20180101-120000.png exists, the loop tries
        // ..._1.png, then ..._2.png, until a free name turns up.
        for (int i = 1; file.exists(); i++) {
            file = new File(file.getParentFile(), base + "_" + i + "." + ext);
        }
        return file;
    }

    private static String timestamp(String pattern) {
        // Locale.US keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static File mkdirs(File dir) {
        // mkdirs also creates any absent parent folders and does nothing when the folder already
        // exists.
        dir.mkdirs();
        return dir;
    }
}
