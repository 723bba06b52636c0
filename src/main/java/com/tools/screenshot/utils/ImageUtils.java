/*
 * Static helper that sends an image file to the Android print framework.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.print.PrintHelper;

import com.tools.screenshot.domainmodel.Image;

import timber.log.Timber;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Prints the image where the system supports printing.
     */
    public static void print(Context context, Image image) {
        // The file is decoded only when printing is supported; an unsupported system and an
        // unreadable or undecodable file both give null, which is logged and ends the call.
        Bitmap bitmap = PrintHelper.systemSupportsPrint() ? BitmapFactory.decodeFile(image.getAbsolutePath()) : null;
        if (bitmap == null) {
            Timber.w("cannot print %s", image);
            return;
        }
        new PrintHelper(context).printBitmap(image.getName(), bitmap);
    }
}
