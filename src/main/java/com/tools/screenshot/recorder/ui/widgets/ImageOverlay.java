/*
 * Floating overlay that shows the ImageSettings image inside a FrameLayout. hasContent tells
 * callers whether an image is set. The constructor does not set imageSettings; it comes from field
 * injection, which must happen before hasContent or createView is called.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import javax.inject.Inject;

/**
 * The image of the image overlay settings, shown over the screen while recording.
 */
public class ImageOverlay extends AbstractOverlayManager {

    @Inject ImageSettings imageSettings;

    public ImageOverlay(@NonNull Service service,
                        @NonNull WindowViewManager windowViewManager,
                        @NonNull MiscNotificationFactory miscNotificationFactory) {
        super(service, windowViewManager, miscNotificationFactory);
    }

    public boolean hasContent() {
        return imageSettings.hasImage();
    }

    @NonNull
    @Override
    protected View createView(Context context) {
        // The ImageView is added to the frame and then configured by imageSettings. The frame, not
        // the ImageView, is returned as the overlay view.
        FrameLayout frame = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        frame.addView(imageView);
        imageSettings.apply(imageView, true);
        return frame;
    }

    @NonNull
    @Override
    protected String keyPosX() {
        // These key names differ from those of the other overlays in this package.
        return "image.overlay.x.pos";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "image.overlay.y.pos";
    }
}
