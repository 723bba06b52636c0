/*
 * Stand-in for the unpublished class com.android.graphics.CanvasView (a free-hand drawing view
 * that is not available as an artifact), written from its callers in this app.
 */
package com.android.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Free-hand drawing surface. Every finger stroke becomes a {@link Path} with the colour and width
 * current when it started. Strokes can be undone and redone; a new stroke clears the redo stack.
 * The background is filled with the base colour (use {@link Color#TRANSPARENT} to draw over
 * whatever lies beneath the view).
 */
public class CanvasView extends View {

    private static final float TOUCH_TOLERANCE = 2f;

    private final List<Stroke> strokes = new ArrayList<>();
    private final Deque<Stroke> redoStack = new ArrayDeque<>();

    @Nullable
    private Stroke current;
    private float lastX;
    private float lastY;
    private boolean moved;

    @ColorInt
    private int baseColor = Color.WHITE;
    @ColorInt
    private int paintStrokeColor = Color.BLACK;
    private float paintStrokeWidth = 3f;

    public CanvasView(Context context) {
        super(context);
    }

    public CanvasView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseColor(@ColorInt int color) {
        baseColor = color;
        invalidate();
    }

    /**
     * Colour for strokes started from now on; finished strokes keep theirs.
     */
    public void setPaintStrokeColor(@ColorInt int color) {
        paintStrokeColor = color;
    }

    @ColorInt
    public int getPaintStrokeColor() {
        return paintStrokeColor;
    }

    /**
     * Width in pixels for strokes started from now on.
     */
    public void setPaintStrokeWidth(float width) {
        paintStrokeWidth = Math.max(0f, width);
    }

    public float getPaintStrokeWidth() {
        return paintStrokeWidth;
    }

    /**
     * Removes the last stroke, keeping it for {@link #redo()}.
     *
     * @return false when there was nothing to undo
     */
    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        redoStack.push(strokes.remove(strokes.size() - 1));
        invalidate();
        return true;
    }

    /**
     * Restores the last undone stroke.
     *
     * @return false when there was nothing to redo
     */
    public boolean redo() {
        if (redoStack.isEmpty()) {
            return false;
        }
        strokes.add(redoStack.pop());
        invalidate();
        return true;
    }

    /**
     * Removes every stroke, including the redo history.
     */
    public void clear() {
        strokes.clear();
        redoStack.clear();
        current = null;
        invalidate();
    }

    /**
     * @return true when at least one stroke is drawn
     */
    public boolean hasStrokes() {
        return !strokes.isEmpty();
    }

    /**
     * Renders the base colour and all strokes into a new bitmap of the view's size, or null when
     * the view has not been laid out yet.
     */
    @Nullable
    public Bitmap getBitmap() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {
        if (Color.alpha(baseColor) != 0) {
            canvas.drawColor(baseColor);
        }
        for (Stroke stroke : strokes) {
            stroke.draw(canvas);
        }
        if (current != null) {
            current.draw(canvas);
        }
    }

    /**
     * Records single-finger strokes.
     *
     * @return true for the events of a stroke (down, move, up, cancel), false for anything else
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(paintStrokeColor, paintStrokeWidth);
                current.path.moveTo(x, y);
                lastX = x;
                lastY = y;
                moved = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                for (int i = 0; i < event.getHistorySize(); i++) {
                    lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                lineTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                if (moved) {
                    current.path.lineTo(x, y);
                } else {
                    // a tap: draw a dot (round caps turn this tiny segment into one)
                    current.path.lineTo(x + 0.1f, y + 0.1f);
                }
                strokes.add(current);
                redoStack.clear();
                current = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (current == null) {
                    return false;
                }
                current = null;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    private void lineTo(float x, float y) {
        if (current == null) {
            return;
        }
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // smooth with a quadratic curve through the midpoint
            current.path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
            lastX = x;
            lastY = y;
            moved = true;
        }
    }

    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(@ColorInt int color, float width) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(color);
            paint.setStrokeWidth(width);
        }

        void draw(@NonNull Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
