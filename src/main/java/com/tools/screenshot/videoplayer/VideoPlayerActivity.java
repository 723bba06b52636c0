/*
 * Plays a video from the launching intent's URI in a VideoView with platform media controls.
 * Playback starts once the player reports it is prepared and stops when the activity is destroyed.
 */
package com.tools.screenshot.videoplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.VideoView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.ToastUtils;

/**
 * Plays the video at the intent's data URI with the platform media controls.
 */
public class VideoPlayerActivity extends BackNavigableActivity implements MediaPlayer.OnPreparedListener {

    private VideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // With no URI there is nothing to play, so the user sees a toast and the activity closes
        // before any layout is set.
        if (uri == null) {
            ToastUtils.showShortToast(this, R.string.video_not_found);
            finish();
            return;
        }
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(this);
        // The URI is set after the prepared listener, so onPrepared is in place when loading
        // begins.
        videoView.setVideoURI(uri);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // videoView stays null when onCreate returned early for a missing URI.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
