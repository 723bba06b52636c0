/*
 * Floating TextView styled by TextSettings. hasContent tells callers whether any text is set. The
 * constructor does not set textSettings; it comes from field injection, which must happen before
 * hasContent or createView is called.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.ui.settings.recorder.TextSettings;

import javax.inject.Inject;

/**
 * The text of the text overlay settings, shown over the screen while recording.
 */
public class TextOverlay extends AbstractOverlayManager {

    @Inject TextSettings textSettings;

    public TextOverlay(@NonNull Service service,
                       @NonNull WindowViewManager windowViewManager,
                       @NonNull MiscNotificationFactory miscNotificationFactory) {
        super(service, windowViewManager, miscNotificationFactory);
    }

    public boolean hasContent() {
        return textSettings.hasText();
    }

    @NonNull
    @Override
    protected View createView(Context context) {
        TextView textView = new TextView(context);
        // All text and styling come from the settings; the view sets none of its own.
        textSettings.apply(textView);
        return textView;
    }

    @NonNull
    @Override
    protected String keyPosX() {
        // These key names differ from those of the other overlays in this package.
        return "text.overlay.x.pos";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "text.overlay.y.pos";
    }
}
