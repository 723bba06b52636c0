/*
 * View contract for a screen that lists loaded images; showImages is annotated to take at least
 * one image, so the empty result has its own callback, showNoImagesView.
 */
package com.tools.screenshot.views;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.tools.screenshot.domainmodel.Image;

import java.util.List;

public interface LoadImagesView extends MvpView
{
    void showImages(@NonNull @Size(min = 1) List<Image> images);

    void showNoImagesView();
}
