/*
 * Starts EditActivity for a result on a given image. draw and addText differ only in the mode
 * string they pass to start, which puts the image path under "IMAGE" and the mode under
 * EditActivity.EXTRA_MODE.
 */
package com.tools.screenshot.editing.image;

import android.app.Activity;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Starts the editor for result, in draw or text-sticker mode.
 */
public class EditActivityIntentFactory {

    @Inject
    public EditActivityIntentFactory() {
    }

    public void draw(Activity activity, int requestCode, String imagePath) {
        start(activity, requestCode, imagePath, EditActivity.MODE_DRAW);
    }

    public void addText(Activity activity, int requestCode, String imagePath) {
        start(activity, requestCode, imagePath, EditActivity.MODE_TEXT);
    }

    /**
     * The request code comes back unchanged in the caller's onActivityResult, where
     * EditActivityResult.from can read the returned intent.
     */
    private static void start(Activity activity, int requestCode, String imagePath, String mode) {
        activity.startActivityForResult(new Intent(activity, EditActivity.class)
                .putExtra("IMAGE", imagePath)
                .putExtra(EditActivity.EXTRA_MODE, mode), requestCode);
    }
}
