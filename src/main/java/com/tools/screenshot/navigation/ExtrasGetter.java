/*
 * Reads the arguments that screens receive in their Intents and turns them into domain objects.
 * Image and video lookups through DomainModel run as background Bolts tasks via small Callable
 * classes that call back into loadImage and loadVideo; the other getters read extras
 * synchronously. When the intent or the extra a getter needs is absent, it returns null instead of
 * throwing.
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.ArrayUtils;
import com.tools.screenshot.utils.StringUtils;

import timber.log.Timber;

public final class ExtrasGetter {

    private final DomainModel domainModel;

    ExtrasGetter(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    @Nullable
    public Task<Video> getVideoForAddingMusic(Context context, @Nullable Intent intent) {

        final Uri uri = intent == null ? null : intent.getData();

        // A missing uri is logged and yields null rather than a task, so callers must check for
        // null before chaining on the result.
        if (uri == null) {
            Timber.e("uri is null for context=%s intent=%s", context, intent);
            return null;
        }

        // The background task is given the application context, so it does not keep the caller's
        // context alive while it runs.
        context = context.getApplicationContext();
        return Task.callInBackground(new VideoExtrasCallable(this, context, uri));
    }

    final Video loadVideo(Context context, Uri uri) throws Exception {
        return domainModel.getVideo(context, uri);
    }

    @Nullable
    public Task<Image> getMergeableImage(@Nullable Intent intent) {

        if (intent == null) {
            return null;
        }

        final Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }

        return Task.callInBackground(new ImageExtrasCallable(this, uri));
    }

    final Image loadImage(Uri uri) throws Exception {
        return domainModel.getImage(uri);
    }

    @Nullable
    public Image getMergedImage(@Nullable Intent intent) {

        Image image = null;

        if (intent != null) {
            final String path = intent.getStringExtra("EXTRA_IMAGES_ADDED");
            if (!StringUtils.isEmpty(path)) {
                image = new Image(path);
            }
        }

        return image;
    }

    @Nullable
    public Image[] getMergeableImages(@Nullable Intent intent) {

        Image[] images = null;

        if (intent != null) {

            final Parcelable[] items = intent.getParcelableArrayExtra("ITEMS");

            if (!ArrayUtils.isEmpty(items)) {

                images = new Image[items.length];

                for (int i = 0; i < items.length; i++) {
                    // The extra comes back typed as Parcelable[], so elements are cast one by one
                    // into an Image array; any element that is not an Image throws
                    // ClassCastException.
                    images[i] = (Image) items[i];
                }
            }
        }

        return images;
    }

    @Nullable
    public Image getImage(@Nullable Intent intent) {

        final String path = intent != null ? intent.getStringExtra("IMAGE") : null;
        // An empty path is treated like a missing one; getSliderArgs below reads the same IMAGE
        // extra but returns the raw string, empty or not.
        return !TextUtils.isEmpty(path) ? new Image(path) : null;
    }

    @Nullable
    public String getSliderArgs(@Nullable Intent intent) {
        return intent != null ? intent.getStringExtra("IMAGE") : null;
    }

    @Nullable
    public Pair<Integer, Boolean> getHomeArgs(@Nullable Intent intent) {

        Pair<Integer, Boolean> args = null;

        // Either extra alone is enough: an intent holding only START_SERVICE=true gives
        // (R.id.triggers, true).
        if (intent != null && (intent.hasExtra("OPEN_WITH") || intent.hasExtra("START_SERVICE"))) {
            // Defaults are R.id.triggers and no service start; an intent with neither extra gives
            // null instead of these defaults.
            final int openWith = intent.getIntExtra("OPEN_WITH", R.id.triggers);
            final boolean startService = intent.getBooleanExtra("START_SERVICE", false);
            args = new Pair<>(openWith, startService);
        }

        return args;
    }
}
