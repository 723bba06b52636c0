/*
 * Reads the overlay image's path, size and opacity from SharedPreferences and applies them to an
 * ImageView. apply uses hasImage as its guard, so a stored path to a deleted file leaves the view
 * unloaded rather than handing Glide a file that is not there.
 */
package com.tools.screenshot.ui.settings.recorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImagePathPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageSizePreference;
import com.tools.screenshot.utils.ParseUtils;

import java.io.File;

/**
 * The image shown over a recording.
 */
public class ImageSettings {
    private final Context context;
    private final SharedPreferences sharedPreferences;

    public ImageSettings(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public boolean hasImage() {
        String path = sharedPreferences.getString(ImagePathPreference.KEY, null);
        // An absent key and a path that no longer names a regular file, such as a deleted file or
        // a directory, both give false.
        return path != null && new File(path).isFile();
    }

    /**
     * Gives the view the stored size and opacity and, if asked, loads the stored image into it.
     */
    public void apply(ImageView view, boolean loadImage) {
        int size = ImageSizePreference.getSize(context, sharedPreferences.getString(
                ImageSizePreference.KEY, ImageSizePreference.DEFAULT));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a layout may have no params; new ones are made so the size can
        // still be set.
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
        // An unreadable stored opacity falls back to 100 before ImageOpacityPreference.getOpacity
        // turns it into the alpha value.
        view.setAlpha(ImageOpacityPreference.getOpacity(ParseUtils.parseInt(sharedPreferences
                .getString(ImageOpacityPreference.KEY, ImageOpacityPreference.DEFAULT), 100)));
        // When loadImage is false or no image exists, the view keeps whatever drawable it already
        // shows.
        if (loadImage && hasImage()) {
            Glide.with(context).load(new File(sharedPreferences.getString(ImagePathPreference.KEY, null)))
                    .into(view);
        }
    }
}
