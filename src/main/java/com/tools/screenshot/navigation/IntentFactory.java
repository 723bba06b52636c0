/*
 * Creates the intents the app starts for a screenshot or recording: editing, the image slider,
 * sharing, attaching, merging and the companion editor. Files are passed as file Uris or absolute
 * paths. Share and attach intents are wrapped in a system chooser with no title. The factory keeps
 * only the application context.
 */
package com.tools.screenshot.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.image.EditActivity;
import com.tools.screenshot.editing.video.MergeItemsActivity;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.viewer.image.ImageSliderActivity;

/**
 * Builds the app's intents on the extras contract that {@link ExtrasGetter} reads.
 */
public class IntentFactory {

    static final String DIGIMAGE_PACKAGE = "ab.ephoto";

    private final Context context;
    private final ab.utils.intents.IntentFactory intentFactory;

    IntentFactory(Context context, ScreenshotSettings screenshotSettings,
            ab.utils.intents.IntentFactory intentFactory) {
        // The application context keeps the factory from holding on to an activity; the merge
        // methods take their own context, which shadows this field.
        this.context = context.getApplicationContext();
        this.intentFactory = intentFactory;
    }

    /**
     * Opens the image in the draw editor; the editor returns its result as EditActivityResult.
     */
    public Intent edit(Image image) {
        // The editor and the slider both read the path from the IMAGE extra.
        return new Intent(context, EditActivity.class).putExtra("IMAGE", image.getAbsolutePath());
    }

    /**
     * Non-premium users share the app's text along with the image.
     */
    public Intent share(Image image, boolean premiumUser) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        // For a premium user the shared intent carries only the image stream.
        if (!premiumUser) {
            send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.image_share_text));
        }
        return Intent.createChooser(send, null);
    }

    public Intent share(Video video) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video.getFile()));
        return Intent.createChooser(send, null);
    }

    /**
     * Opens the image in the companion editor when installed, otherwise its store page.
     */
    public Intent editWithDigimage(Image image) {
        Intent edit = new Intent(Intent.ACTION_EDIT)
                .setDataAndType(Uri.fromFile(image), "image/*")
                .setPackage(DIGIMAGE_PACKAGE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity returns null when no activity of that package handles ACTION_EDIT, for
        // example when the editor is not installed. The store web page is tried next, and if that
        // intent is null, launching the app on the device.
        if (edit.resolveActivity(context.getPackageManager()) != null) {
            return edit;
        }
        Intent store = intentFactory.openAndroidAppWebPage(DIGIMAGE_PACKAGE);
        return store != null ? store : intentFactory.openAppOnDevice(DIGIMAGE_PACKAGE);
    }

    /**
     * Opens the image slider at this image, among the other images of its folder.
     */
    public Intent slider(Image image) {
        return new Intent(context, ImageSliderActivity.class)
                .putExtra("IMAGE", image.getAbsolutePath());
    }

    public Intent attachImage(Uri uri) {
        Intent attach = new Intent(Intent.ACTION_ATTACH_DATA)
                .setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(attach, null);
    }

    public Intent createMergeImageIntent(Activity activity, Image image) {
        // The boolean picks video merging: false here and for several images, true for a video. A
        // single item travels as the data Uri, several travel as the ITEMS extra.
        return MergeItemsActivity.createIntent(activity, false).setData(Uri.fromFile(image));
    }

    public Intent createMergeVideoIntent(Context context, Video video) {
        return MergeItemsActivity.createIntent(context, true).setData(Uri.fromFile(video.getFile()));
    }

    public Intent createMergeImagesIntent(Context context, Image[] images) {
        return MergeItemsActivity.createIntent(context, false).putExtra("ITEMS", images);
    }
}
