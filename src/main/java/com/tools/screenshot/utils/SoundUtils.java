/*
 * Plays a raw sound resource once on a new MediaPlayer that frees itself when playback completes.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.RawRes;

import timber.log.Timber;

public final class SoundUtils {

    private SoundUtils() {
    }

    /**
     * Plays the sound once and releases the player when done.
     */
    public static void playSound(Context context, @RawRes int soundRes) {
        MediaPlayer player = MediaPlayer.create(context, soundRes);
        // MediaPlayer.create gives null when the resource cannot be prepared, so that case is only
        // logged and nothing plays.
        if (player == null) {
            Timber.w("cannot play sound %d", soundRes);
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
