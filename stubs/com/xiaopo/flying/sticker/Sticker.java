// Stand-in for the flying-sticker Sticker: the stickers screen keeps a list of them and hands
// each to StickerView, which places, draws and moves it.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

/**
 * Something drawn over a {@link StickerView}. A sticker draws itself in its own coordinates, from
 * (0, 0) to ({@link #getWidth()}, {@link #getHeight()}); its matrix places it on the view.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];

    /** False until the view has given the sticker its first position. */
    boolean placed;

    /** Width in the sticker's own coordinates. */
    public abstract int getWidth();

    /** Height in the sticker's own coordinates. */
    public abstract int getHeight();

    /** Draws the sticker in its own coordinates; the caller has applied the matrix. */
    public abstract void draw(@NonNull Canvas canvas);

    /** Where the sticker sits on the view (translation and scale). */
    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    /** True when the view point (x, y) falls on the sticker. */
    boolean contains(float x, float y) {
        if (!matrix.invert(inverse)) {
            return false;
        }
        point[0] = x;
        point[1] = y;
        inverse.mapPoints(point);
        return point[0] >= 0f && point[0] <= getWidth() && point[1] >= 0f
                && point[1] <= getHeight();
    }
}
