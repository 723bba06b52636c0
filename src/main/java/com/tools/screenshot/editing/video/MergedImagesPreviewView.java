package com.tools.screenshot.editing.video;

import android.graphics.Bitmap;

/**
 * The preview screen as MergedImagesPreviewActivityPresenter sees it.
 */
interface MergedImagesPreviewView {

    void add(Bitmap[] bitmaps, boolean landscape);
}
