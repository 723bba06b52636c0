// Stand-in for the flying-sticker StickerView: the stickers screen puts it around the image,
// adds text stickers to it, listens for sticker events and captures it with createBitmap().
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame that draws stickers over its children. A new sticker appears in the middle of the
 * view, scaled down if it is wider or taller than 90% of it. Touching a sticker brings it to the
 * front; dragging moves it, a tap is a click and two quick taps a double tap.
 */
public class StickerView extends FrameLayout {

    /** Told what the user did with a sticker. */
    public interface OnStickerOperationListener {
        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final int touchSlop;
    private final int doubleTapTimeout;

    @Nullable
    private OnStickerOperationListener listener;

    @Nullable
    private Sticker touched;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    @Nullable
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    }

    public void setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker on top of the others, in the middle of the view. */
    public void addSticker(@NonNull Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        }
        invalidate();
    }

    /**
     * Draws the view, children and stickers, into a new bitmap of the view's size. Throws
     * {@link IllegalArgumentException} while the view has no size.
     */
    @NonNull
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            if (!sticker.placed) {
                if (getWidth() <= 0 || getHeight() <= 0) {
                    continue;
                }
                place(sticker);
            }
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    private void place(@NonNull Sticker sticker) {
        float width = Math.max(1, sticker.getWidth());
        float height = Math.max(1, sticker.getHeight());
        float scale = Math.min(1f, Math.min(getWidth() * 0.9f / width,
                getHeight() * 0.9f / height));
        sticker.getMatrix().reset();
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - width * scale) / 2f,
                (getHeight() - height * scale) / 2f);
        sticker.placed = true;
    }

    @Nullable
    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.placed && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && findStickerAt(event.getX(), event.getY()) != null) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = findStickerAt(x, y);
                if (touched == null) {
                    return super.onTouchEvent(event);
                }
                // The touched sticker moves to the front.
                stickers.remove(touched);
                stickers.add(touched);
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) {
                    return super.onTouchEvent(event);
                }
                if (!dragging && (Math.abs(x - downX) > touchSlop
                        || Math.abs(y - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    touched.getMatrix().postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touched == null) {
                    return super.onTouchEvent(event);
                }
                finishGesture(event.getEventTime());
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (touched == null) {
                    return super.onTouchEvent(event);
                }
                if (dragging && listener != null) {
                    listener.onStickerDragFinished(touched);
                }
                touched = null;
                dragging = false;
                return true;
            default:
                return touched != null || super.onTouchEvent(event);
        }
    }

    private void finishGesture(long eventTime) {
        Sticker sticker = touched;
        touched = null;
        if (sticker == null) {
            return;
        }
        if (dragging) {
            dragging = false;
            lastClicked = null;
            if (listener != null) {
                listener.onStickerDragFinished(sticker);
            }
            return;
        }
        performClick();
        boolean doubleTap = sticker == lastClicked && eventTime - lastClickTime <= doubleTapTimeout;
        if (doubleTap) {
            lastClicked = null;
            if (listener != null) {
                listener.onStickerDoubleTapped(sticker);
            }
        } else {
            lastClicked = sticker;
            lastClickTime = eventTime;
            if (listener != null) {
                listener.onStickerClicked(sticker);
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
