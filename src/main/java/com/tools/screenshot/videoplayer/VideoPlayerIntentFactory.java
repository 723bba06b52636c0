/*
 * Builds explicit intents that open VideoPlayerActivity with the media uri as the intent data. The
 * Video overload turns the video's file into a file uri and hands it to the Uri overload, which
 * rejects a null context or uri.
 */
package com.tools.screenshot.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tools.screenshot.domainmodel.Video;

import javax.inject.Inject;

public class VideoPlayerIntentFactory {

    @Inject
    VideoPlayerIntentFactory() {}

    public Intent play(Context context, Video video) {
        if (video == null) {
            throw new NullPointerException("Must provide uri");
        }
        // A null file on a non-null video is not checked here.
        Uri uri = Uri.fromFile(video.getFile());
        return play(context, uri);
    }

    public Intent play(Context context, Uri uri) {
        if (context == null) {
            throw new NullPointerException("Must provide context");
        }
        if (uri == null) {
            throw new NullPointerException("Must provide uri");
        }
        return new Intent(context, VideoPlayerActivity.class)
                .setData(uri);
    }
}
