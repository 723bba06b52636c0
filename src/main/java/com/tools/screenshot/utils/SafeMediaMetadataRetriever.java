package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A {@link MediaMetadataRetriever} whose calls never throw: failures are logged and give null.
 */
public class SafeMediaMetadataRetriever {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /**
     * @return the first frame of the video at the uri, or null when it cannot be read
     */
    @Nullable
    public Bitmap getFrame(Context context, Uri uri) {
        try {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            Timber.e(e, "cannot read a frame of %s", uri);
            return null;
        }
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            Timber.e(e, "cannot release the retriever");
        }
    }

    public static class Factory {

        @Inject
        public Factory() {
        }

        public SafeMediaMetadataRetriever create() {
            return new SafeMediaMetadataRetriever();
        }
    }
}
