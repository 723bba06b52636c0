/*
 * Receives the overlay trigger's settings beyond on/off: what a tap does, the button's size and
 * its opacity, each passed non-null.
 */
package com.tools.screenshot.triggers;

import ab.utils.OpacityHolder;

import android.support.annotation.NonNull;

import com.mikepenz.materialize.holder.DimenHolder;

public interface OverlayTriggerObserver extends TriggerObserver {
    void onOverlayClickActionChanged(@NonNull OnOverlayClickAction action);

    void onOverlayTriggerSizeChanged(@NonNull DimenHolder size);

    void onOverlayTriggerOpacityChanged(@NonNull OpacityHolder opacity);
}
