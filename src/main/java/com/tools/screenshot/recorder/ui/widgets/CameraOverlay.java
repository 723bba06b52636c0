/*
 * Floating overlay whose view comes from a CameraViewWrapper. Attaching the overlay starts the
 * wrapper and detaching it stops the wrapper, so the camera runs only while the overlay is
 * attached.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.triggers.AbstractOverlayManager;

/**
 * The camera bubble shown while recording; the camera runs only while the bubble is attached.
 */
public class CameraOverlay extends AbstractOverlayManager {

    private final CameraViewWrapper wrapper;

    public CameraOverlay(@NonNull Service service,
                         @NonNull WindowViewManager windowViewManager,
                         @NonNull MiscNotificationFactory miscNotificationFactory,
                         @NonNull CameraViewWrapper wrapper) {
        super(service, windowViewManager, miscNotificationFactory);
        this.wrapper = wrapper;
    }

    @Override
    public void attach() {
        // The base attach runs before the camera starts. detach reverses this order and stops the
        // camera before the base detach.
        super.attach();
        wrapper.start();
    }

    @Override
    public void detach() {
        wrapper.stop();
        super.detach();
    }

    @NonNull
    @Override
    protected View createView(Context context) {
        return wrapper.createView(context);
    }

    @NonNull
    @Override
    protected String keyPosX() {
        // These key names differ from those of the other overlays in this package.
        return "camera.overlay.x.pos";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "camera.overlay.y.pos";
    }
}
