/*
 * Starts the app's merge screens and the video player. The merge actions ask IntentFactory for an
 * Intent and launch it through a guard that matches the caller: a plain Context start, an Activity
 * start for result, or a Fragment start for result. When a guard fails the request is dropped
 * silently, with no error or callback; play hands the player intent straight to startActivity.
 */
package com.tools.screenshot.navigation;

import ab.utils.ActivityUtils;
import ab.utils.FragmentUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

public class Navigator {

    private final IntentFactory intentFactory;
    private final VideoPlayerIntentFactory playerIntentFactory;

    Navigator(IntentFactory intentFactory, VideoPlayerIntentFactory playerIntentFactory) {
        this.intentFactory = intentFactory;
        this.playerIntentFactory = playerIntentFactory;
    }

    public void mergeImage(Activity activity, Image image, int reqCode) {
        final Intent intent = intentFactory.createMergeImageIntent(activity, image);
        startActivityForResultSafely(activity, intent, reqCode);
    }

    public void mergeVideo(Context context, Video video) {
        final Intent intent = intentFactory.createMergeVideoIntent(context, video);
        startActivitySafely(context, intent);
    }

    public void mergeImages(Fragment fragment, Image[] images, int reqCode) {
        if (fragment != null) {
            // The intent is built from the fragment's activity, but the fragment starts it, so the
            // result comes back through the fragment's own onActivityResult.
            final Intent intent = intentFactory.createMergeImagesIntent(fragment.getActivity(), images);
            startFragmentForResultSafely(fragment, intent, reqCode);
        }
    }

    public void play(Context context, Video video){
        context.startActivity(playerIntentFactory.play(context, video));
    }

    private void startActivitySafely(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        context.startActivity(intent);
    }

    private void startActivityForResultSafely(Activity activity, Intent intent, int reqCode) {
        // Skips the launch if ActivityUtils.isActive rejects the activity or the factory returned
        // no intent; reqCode then never gets a result.
        if (ActivityUtils.isActive(activity) && intent != null) {
            activity.startActivityForResult(intent, reqCode);
        }
    }

    private void startFragmentForResultSafely(Fragment fragment, Intent intent, int reqCode) {
        if (FragmentUtils.isAttached(fragment) && intent != null) {
            fragment.startActivityForResult(intent, reqCode);
        }
    }
}
