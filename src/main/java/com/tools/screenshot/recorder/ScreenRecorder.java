/*
 * Sets up a MediaRecorder fed from a surface, points a virtual display of the projection at that
 * surface, and starts recording. stop and any failed start go through release, which frees the
 * recorder and display and unregisters the projection callback. Pause and resume work only from
 * API 24 and report failure as false instead of throwing. The listener hears when the projection
 * stops or the recorder reports an error.
 */
package com.tools.screenshot.recorder;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Records the screen mirrored by the service's MediaProjection into an MP4 file with
 * MediaRecorder. The projection is shared with screenshots, so it is never stopped here.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenRecorder {

    private final MediaProjection projection;
    private final DisplayMetrics realMetrics;
    private final VideoSettings settings;
    private final Listener listener;
    /**
     * Registered in start and unregistered in release, so the listener hears of a projection stop
     * only while a recording is set up.
     */
    private final MediaProjection.Callback callback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            listener.onRecorderStopped();
        }
    };

    /**
     * Set by start; stop, pause and resume all rely on a start that succeeded.
     */
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;

    public ScreenRecorder(@NonNull MediaProjection projection, @NonNull DisplayMetrics realMetrics,
                          @NonNull VideoSettings settings, @NonNull Listener listener) {
        this.projection = projection;
        this.realMetrics = realMetrics;
        this.settings = settings;
        this.listener = listener;
    }

    /**
     * On failure releases what it made and rethrows.
     */
    public void start(@NonNull File output) throws IOException {
        // One size, from the real screen metrics scaled by the size percentage and orientation,
        // serves both the encoder and the virtual display.
        Point size = VideoSettings.videoSize(realMetrics, settings.videoSizePercentage(), settings.orientation());
        boolean audio = settings.recordAudio();
        mediaRecorder = new MediaRecorder();
        try {
            // Any recorder error ends the recording through the listener, the same path a stopped
            // projection takes.
            mediaRecorder.setOnErrorListener((mr, what, extra) -> {
                Timber.e("recorder error what=%d extra=%d", what, extra);
                listener.onRecorderStopped();
            });
            // MediaRecorder needs its sources set before the output format, and the format before
            // the size and encoders; with audio off, both the audio source and the audio encoder
            // are skipped.
            if (audio) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(output.getAbsolutePath());
            mediaRecorder.setVideoSize(size.x, size.y);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (audio) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setAudioSamplingRate(44100);
                mediaRecorder.setAudioEncodingBitRate(128000);
            }
            mediaRecorder.setVideoEncodingBitRate(settings.bitRate());
            mediaRecorder.setVideoFrameRate(settings.frameRate());
            // prepare must come before getSurface, and the virtual display below draws into that
            // surface.
            mediaRecorder.prepare();
            // Android 14 asks for the callback before a capture starts.
            projection.registerCallback(callback, new Handler(Looper.getMainLooper()));
            // AUTO_MIRROR copies the default display's content into the surface at the scaled
            // size, using the real screen density.
            virtualDisplay = projection.createVirtualDisplay("screen_recorder", size.x, size.y,
                    realMetrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mediaRecorder.getSurface(), null, null);
            // A null display becomes an IOException so it takes the same cleanup path as other
            // failures.
            if (virtualDisplay == null) {
                throw new IOException("no virtual display");
            }
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            throw e;
        }
    }

    public boolean pause() {
        return setPaused(true);
    }

    public boolean resume() {
        return setPaused(false);
    }

    /**
     * @return false when the recorder had no frames to finish the file with
     */
    public boolean stop() {
        boolean ok = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded;
            // release runs in both cases.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Timber.e(e, "recorder stop failed");
            ok = false;
        }
        release();
        return ok;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private boolean setPaused(boolean pause) {
        // Below API 24 MediaRecorder has no pause or resume, so false is returned without touching
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        try {
            if (pause) {
                mediaRecorder.pause();
            } else {
                mediaRecorder.resume();
            }
            return true;
        } catch (RuntimeException e) {
            Timber.e(e, "pause=%b failed", pause);
            return false;
        }
    }

    private void release() {
        // The virtual display may be null when start failed before creating it.
        mediaRecorder.reset();
        mediaRecorder.release();
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        projection.unregisterCallback(callback);
    }

    /**
     * RecordingSession implements this and stops and saves the recording when told.
     */
    public interface Listener {
        void onRecorderStopped();
    }
}
