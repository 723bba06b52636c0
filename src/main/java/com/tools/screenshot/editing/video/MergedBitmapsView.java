/*
 * Draws merged bitmaps: vertical stacking scales each one to a common width, and horizontal
 * placement scales each one to a common height. One layout pass serves three uses: measuring (with
 * no canvas), drawing on screen at the view's size, and getBitmap, which renders into a new
 * ARGB_8888 bitmap at the largest source extent.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows bitmaps stacked (scaled to one width) or side by side (scaled to one height).
 */
public class MergedBitmapsView extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Starts empty, so measuring and drawing before setBitmaps see zero bitmaps and a zero length.
     */
    private Bitmap[] bitmaps = new Bitmap[0];
    private boolean horizontal;

    public MergedBitmapsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setBitmaps(Bitmap[] bitmaps, boolean horizontal) {
        this.bitmaps = bitmaps;
        this.horizontal = horizontal;
        // The measured size depends on the bitmaps and the direction, so a new layout is requested
        // as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Composes the merged image at the bitmaps' own size, independent of the view's layout.
     */
    @Nullable
    Bitmap getBitmap() {
        if (bitmaps.length == 0) {
            return null;
        }
        // For example, stacking images 1080 and 720 pixels wide uses 1080, so the wider image
        // keeps its full size and the narrower one is scaled up.
        int common = naturalExtent();
        int total = layout(null, common);
        Bitmap result = Bitmap.createBitmap(horizontal ? total : common, horizontal ? common : total,
                Bitmap.Config.ARGB_8888);
        layout(new Canvas(result), common);
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int spec = horizontal ? heightMeasureSpec : widthMeasureSpec;
        // With no size limit from the parent, the bitmaps' largest extent is used; otherwise the
        // given size along the shared axis sets the scale.
        int common = MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED
                ? naturalExtent() : MeasureSpec.getSize(spec);
        int total = layout(null, common);
        setMeasuredDimension(horizontal ? total : common, horizontal ? common : total);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layout(canvas, horizontal ? getHeight() : getWidth());
    }

    private int naturalExtent() {
        int extent = 0;
        for (Bitmap bitmap : bitmaps) {
            extent = Math.max(extent, horizontal ? bitmap.getHeight() : bitmap.getWidth());
        }
        return extent;
    }

    /**
     * Scales every bitmap to the common extent, draws it when a canvas is given, and returns the
     * summed length along the merge direction.
     */
    private int layout(@Nullable Canvas canvas, int common) {
        int offset = 0;
        for (Bitmap bitmap : bitmaps) {
            // For example, stacking vertically with a common width of 1080, a 540x960 bitmap takes
            // 960*1080/540 = 1920 pixels. Integer division drops any fraction.
            int length = horizontal
                    ? bitmap.getWidth() * common / bitmap.getHeight()
                    : bitmap.getHeight() * common / bitmap.getWidth();
            if (canvas != null) {
                canvas.drawBitmap(bitmap, null, horizontal
                        ? new Rect(offset, 0, offset + length, common)
                        : new Rect(0, offset, common, offset + length), paint);
            }
            // Each bitmap starts where the previous one ended, so the images touch without gaps.
            offset += length;
        }
        return offset;
    }
}
