/*
 * Operations the image overlay presenter calls on its screen: getting a possibly null context,
 * updating the preview image, size and opacity, picking an image, and showing errors.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.content.Context;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

interface ImageOverlaySettingsFragmentView {
    @Nullable
    Context context();

    void updateImage();

    void updateSize(@Dimension int newSize);

    void updateOpacity(float newOpacity);

    void updateImage(@NonNull String path);

    void pickImage();

    void showImageNotPickedMessage();

    void showCouldNotReadImageMessage();
}
