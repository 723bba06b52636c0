/*
 * Shows a live camera preview in a FrameLayout. createView builds the surface and applies facing,
 * opacity and size from CameraSettings. The camera is opened once start has been called and the
 * surface exists, in whichever order they happen, and is released on stop or when the surface goes
 * away. The started and surfaceReady flags form that gate, and a non-null camera marks it open.
 */
package com.tools.screenshot.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import timber.log.Timber;

/**
 * Camera preview bubble with the facing, opacity and size of the camera settings. Where no camera
 * can be opened it stays empty.
 */
@SuppressWarnings("deprecation")
public class CameraViewWrapper implements SurfaceHolder.Callback {

    private final CameraSettings cameraSettings;
    /**
     * Compared with Camera.CameraInfo.facing; read from settings in createView and replaced by
     * setFacing.
     */
    private int facing;

    private FrameLayout container;
    private SurfaceView surfaceView;
    private Camera camera;
    private boolean surfaceReady;
    private boolean started;

    public CameraViewWrapper(MiscNotificationFactory miscNotificationFactory, CameraSettings cameraSettings) {
        this.cameraSettings = cameraSettings;
    }

    public View createView(Context context) {
        facing = cameraSettings.facing();
        container = new FrameLayout(context);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView);
        setOpacity(cameraSettings.opacity());
        setSize(cameraSettings.size());
        return container;
    }

    public void start() {
        started = true;
        open();
    }

    public void stop() {
        started = false;
        release();
    }

    public void setFacing(int facing) {
        this.facing = facing;
        // Reopens only when a camera is already open; otherwise the new facing is used on the next
        // open.
        if (camera != null) {
            release();
            open();
        }
    }

    /**
     * @param percent 0 (invisible) to 100 (opaque)
     */
    public void setOpacity(int percent) {
        // Before createView there is no container, so the value is dropped; createView applies the
        // settings values itself.
        if (container != null) {
            // Float division: 40 gives alpha 0.4, where int division would give 0.
            container.setAlpha(percent / 100f);
        }
    }

    public void setSize(int px) {
        if (surfaceView != null) {
            // Square preview, px wide and px high.
            surfaceView.setLayoutParams(new FrameLayout.LayoutParams(px, px));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // the preview keeps its size
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        release();
    }

    private void open() {
        // Opens only after both start and surfaceCreated, whichever comes last; the null check
        // stops an open camera from being opened twice.
        if (!started || !surfaceReady || camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first id whose facing matches is used.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(id);
                    camera.setPreviewDisplay(surfaceView.getHolder());
                    camera.startPreview();
                } catch (Exception e) {
                    Timber.e(e, "could not open camera %d", id);
                    // Frees a camera that opened but then failed in setPreviewDisplay or
                    // startPreview; if Camera.open itself threw, camera is still null and release
                    // does nothing.
                    release();
                }
                // Stops after the first match even when it fails, so later cameras with the same
                // facing are not tried.
                return;
            }
        }
        Timber.w("no camera with facing=%d", facing);
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Setting camera to null lets open run again after a stop or a lost surface.
            camera = null;
        }
    }
}
