/*
 * Takes one screenshot per call by mirroring the display into an ImageReader through a short-lived
 * VirtualDisplay. It waits up to FRAME_TIMEOUT_MS for the first frame, copies that frame to a
 * Bitmap and saves it through DomainModel. A HandlerThread started in the constructor receives the
 * frames while the calling thread blocks on a one-slot queue. destroy stops the projection and
 * quits that thread, after which takeScreenshot must not be called.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Captures the screen through a MediaProjection: mirrors the display into an ImageReader, turns
 * the first frame into a Bitmap and saves it with the DomainModel.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionScreenshoter implements Screenshoter {

    /**
     * Longest wait for the first frame before takeScreenshot gives up and returns null.
     */
    private static final long FRAME_TIMEOUT_MS = 2000;

    private final Context context;
    private final MediaProjection mediaProjection;
    private final DomainModel domainModel;
    private final HandlerThread thread = new HandlerThread("screenshoter");

    public MediaProjectionScreenshoter(Context context, MediaProjection mediaProjection, DomainModel domainModel) {
        this.context = context;
        this.mediaProjection = mediaProjection;
        this.domainModel = domainModel;
        thread.start();
        // When the projection stops, from destroy or from elsewhere, the stop is only logged.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                Timber.i("media projection stopped");
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Null when no frame arrives in time.
     */
    @Nullable
    @Override
    public Image takeScreenshot() throws Exception {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // The queue has one slot. The first frame is kept, and any later frame that finds the slot
        // full is closed at once, so the reader's two buffers are never both held.
        final BlockingQueue<android.media.Image> frames = new ArrayBlockingQueue<>(1);
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        // This listener runs on the screenshoter thread, so frames arrive while the calling thread
        // waits in poll.
        reader.setOnImageAvailableListener(r -> {
            android.media.Image frame = r.acquireNextImage();
            if (frame != null && !frames.offer(frame)) {
                frame.close();
            }
        }, new Handler(thread.getLooper()));
        VirtualDisplay display = mediaProjection.createVirtualDisplay("screenshot", width, height,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        try {
            // Blocks for up to 2 s. On timeout it returns null, and the finally block still
            // releases the display and the reader.
            android.media.Image frame = frames.poll(FRAME_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            if (frame == null) {
                return null;
            }
            Bitmap bitmap = toBitmap(frame, width, height);
            // The frame is closed only after its pixels have been copied into the bitmap.
            frame.close();
            return domainModel.save(bitmap);
        } finally {
            display.release();
            reader.close();
        }
    }

    /**
     * Copies the first plane, whose rows may be padded beyond the width, and crops the padding.
     */
    private static Bitmap toBitmap(android.media.Image frame, int width, int height) {
        android.media.Image.Plane plane = frame.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        // Example: width 1080, pixel stride 4 and row stride 4352 give 4352 - 4320 = 32 bytes of
        // padding. The padded bitmap is therefore 1088 pixels wide before it is cropped to 1080.
        int rowPadding = plane.getRowStride() - plane.getPixelStride() * width;
        Bitmap padded = Bitmap.createBitmap(width + rowPadding / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(buffer);
        Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
        // With no padding, createBitmap may return padded itself, which must then not be recycled.
        if (bitmap != padded) {
            padded.recycle();
        }
        return bitmap;
    }

    @Override
    public void destroy() {
        mediaProjection.stop();
        // quitSafely lets messages already queued finish before the thread ends.
        thread.quitSafely();
    }
}
