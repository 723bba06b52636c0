/*
 * Part of the stand-in for the in-house app.doodle image cropper (the view behind
 * app.doodle.image.cropper.CropActivity), written from the app's callers.
 */
package app.doodle.image.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a crop rectangle on top. The rectangle can be moved by
 * dragging inside it and resized by dragging its corners or edges. The rectangle is kept as
 * fractions (0..1) of the image, so it is independent of the view size and of the preview's
 * sampling.
 */
class CropImageView extends View {

    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    private static final float DEFAULT_INSET = 0.1f;

    private final float density;
    private final float touchRadius;
    private final float minCropSize;
    private final float imagePadding;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Where the bitmap is drawn, in view pixels. */
    private final RectF imageRect = new RectF();
    /** Crop rectangle as fractions of the image. */
    private final RectF cropFraction =
            new RectF(DEFAULT_INSET, DEFAULT_INSET, 1f - DEFAULT_INSET, 1f - DEFAULT_INSET);
    /** Scratch: crop rectangle in view pixels. */
    private final RectF cropRect = new RectF();

    @Nullable
    private Bitmap bitmap;
    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    CropImageView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24f * density;
        minCropSize = 40f * density;
        imagePadding = 16f * density;

        dimPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0x88FFFFFF);
        guidePaint.setStrokeWidth(1f * density);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStrokeWidth(4f * density);
        handlePaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    void setImageBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
        updateImageRect(getWidth(), getHeight());
        invalidate();
    }

    /**
     * @return a copy of the crop rectangle as fractions (0..1) of the image
     */
    @NonNull
    RectF getCropFraction() {
        return new RectF(cropFraction);
    }

    void setCropFraction(@NonNull RectF fraction) {
        float left = clamp(fraction.left, 0f, 1f);
        float top = clamp(fraction.top, 0f, 1f);
        float right = clamp(fraction.right, 0f, 1f);
        float bottom = clamp(fraction.bottom, 0f, 1f);
        if (right > left && bottom > top) {
            cropFraction.set(left, top, right, bottom);
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageRect(w, h);
    }

    private void updateImageRect(int viewWidth, int viewHeight) {
        if (bitmap == null || viewWidth <= 0 || viewHeight <= 0) {
            imageRect.setEmpty();
            return;
        }
        float availableWidth = Math.max(1f, viewWidth - 2 * imagePadding);
        float availableHeight = Math.max(1f, viewHeight - 2 * imagePadding);
        float scale = Math.min(availableWidth / bitmap.getWidth(),
                availableHeight / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (viewWidth - width) / 2f;
        float top = (viewHeight - height) / 2f;
        imageRect.set(left, top, left + width, top + height);
    }

    private void computeCropRect() {
        cropRect.set(
                imageRect.left + cropFraction.left * imageRect.width(),
                imageRect.top + cropFraction.top * imageRect.height(),
                imageRect.left + cropFraction.right * imageRect.width(),
                imageRect.top + cropFraction.bottom * imageRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        computeCropRect();

        // dim the image outside the crop rectangle
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom,
                dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);

        // rule-of-thirds guides
        float thirdW = cropRect.width() / 3f;
        float thirdH = cropRect.height() / 3f;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(cropRect.left + i * thirdW, cropRect.top,
                    cropRect.left + i * thirdW, cropRect.bottom, guidePaint);
            canvas.drawLine(cropRect.left, cropRect.top + i * thirdH,
                    cropRect.right, cropRect.top + i * thirdH, guidePaint);
        }

        canvas.drawRect(cropRect, borderPaint);

        // corner handles
        float len = Math.min(16f * density, Math.min(cropRect.width(), cropRect.height()) / 2f);
        drawCorner(canvas, cropRect.left, cropRect.top, len, len);
        drawCorner(canvas, cropRect.right, cropRect.top, -len, len);
        drawCorner(canvas, cropRect.left, cropRect.bottom, len, -len);
        drawCorner(canvas, cropRect.right, cropRect.bottom, -len, -len);
    }

    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, handlePaint);
        canvas.drawLine(x, y, x, y + dy, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty() || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                computeCropRect();
                dragMode = hitTest(x, y);
                if (dragMode == NONE) {
                    return false;
                }
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    return false;
                }
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = dragMode != NONE;
                dragMode = NONE;
                return handled;
            default:
                return false;
        }
    }

    private int hitTest(float x, float y) {
        boolean withinX = x >= cropRect.left - touchRadius && x <= cropRect.right + touchRadius;
        boolean withinY = y >= cropRect.top - touchRadius && y <= cropRect.bottom + touchRadius;
        if (!withinX || !withinY) {
            return NONE;
        }
        int mode = NONE;
        if (Math.abs(x - cropRect.left) <= touchRadius) {
            mode |= LEFT;
        } else if (Math.abs(x - cropRect.right) <= touchRadius) {
            mode |= RIGHT;
        }
        if (Math.abs(y - cropRect.top) <= touchRadius) {
            mode |= TOP;
        } else if (Math.abs(y - cropRect.bottom) <= touchRadius) {
            mode |= BOTTOM;
        }
        if (mode == NONE && cropRect.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    /**
     * Applies a finger movement (view pixels) to the crop rectangle, keeping it inside the image
     * and no smaller than the minimum size.
     */
    private void drag(float dxPx, float dyPx) {
        float dx = dxPx / imageRect.width();
        float dy = dyPx / imageRect.height();
        float minW = Math.min(1f, minCropSize / imageRect.width());
        float minH = Math.min(1f, minCropSize / imageRect.height());
        RectF r = cropFraction;

        if (dragMode == MOVE) {
            float w = r.width();
            float h = r.height();
            float left = clamp(r.left + dx, 0f, 1f - w);
            float top = clamp(r.top + dy, 0f, 1f - h);
            r.set(left, top, left + w, top + h);
            return;
        }
        if ((dragMode & LEFT) != 0) {
            r.left = clamp(r.left + dx, 0f, r.right - minW);
        }
        if ((dragMode & RIGHT) != 0) {
            r.right = clamp(r.right + dx, r.left + minW, 1f);
        }
        if ((dragMode & TOP) != 0) {
            r.top = clamp(r.top + dy, 0f, r.bottom - minH);
        }
        if ((dragMode & BOTTOM) != 0) {
            r.bottom = clamp(r.bottom + dy, r.top + minH, 1f);
        }
    }

    private static float clamp(float value, float min, float max) {
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, value));
    }
}
