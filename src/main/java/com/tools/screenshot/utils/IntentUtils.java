/*
 * Static helpers that build share, web-page and store-page intents; each method that launches one
 * routes it through start.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import app.doodle.common.intent.IntentFactory;
import app.doodle.common.utils.ContextUtils;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent getShareVideoIntent(Context context, Uri videoUri, @Nullable String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, videoUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // A null title leaves the system's default chooser title; the text extra is added only
        // when non-null.
        return Intent.createChooser(intent, null);
    }

    /**
     * Starts the intent; nothing happens when no app handles it.
     */
    public static void start(Context context, Intent intent) {
        ContextUtils.startActivity(context, intent);
    }

    public static void shareText(Context context, String text) {
        start(context, new IntentFactory(context).shareText(text));
    }

    public static void viewWebPage(Context context, String url) {
        start(context, new IntentFactory(context).openWebPage(url));
    }

    public static void viewAndroidAppInPlayStore(Context context, String packageName) {
        // The store page intent comes from the ab.utils IntentFactory, unlike shareText and
        // viewWebPage, which use the app.doodle one.
        start(context, new ab.utils.intents.IntentFactory(context).openAndroidAppWebPage(packageName));
    }
}
