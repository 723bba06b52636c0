// Stand-in for the material-range-bar RangeBar: the trim screen uses it as a two-pin bar whose
// pins snap to ticks (one tick per interval of milliseconds) and report their tick indices.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A horizontal bar with a left and a right pin. The ticks run from {@code tickStart} to
 * {@code tickEnd} in steps of {@code tickInterval}; the pins sit on ticks, can be dragged, and the
 * left pin never passes the right one. Each pin shows its tick value in a bubble, passed through
 * the {@link PinTextFormatter} if one is set.
 */
public class RangeBar extends View {

    /** Told every time a pin lands on a new tick, and after {@link #setRangePinsByIndices}. */
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                String leftPinValue, String rightPinValue);
    }

    /** Turns a pin value (the tick value as a string) into the text shown in the pin. */
    public interface PinTextFormatter {
        String getText(String value);
    }

    private static final float DEFAULT_TICK_START = 0f;
    private static final float DEFAULT_TICK_END = 5f;
    private static final float DEFAULT_TICK_INTERVAL = 1f;
    private static final int DEFAULT_BAR_COLOR = 0xFFCCCCCC;
    private static final int DEFAULT_ACCENT_COLOR = 0xFF0099CC;

    private float tickStart = DEFAULT_TICK_START;
    private float tickEnd = DEFAULT_TICK_END;
    private float tickInterval = DEFAULT_TICK_INTERVAL;
    private int tickCount = computeTickCount(DEFAULT_TICK_START, DEFAULT_TICK_END,
            DEFAULT_TICK_INTERVAL);

    private int leftIndex = 0;
    private int rightIndex = tickCount - 1;

    private float pinRadius;
    private final float thumbRadius;
    private final float barHeight;
    private final float gap;
    private final float minTickSpacing;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Nullable
    private OnRangeBarChangeListener listener;
    @Nullable
    private PinTextFormatter formatter;

    /** 0 = none, 1 = left, 2 = right. */
    private int pressedPin = 0;
    private static final int PIN_NONE = 0;
    private static final int PIN_LEFT = 1;
    private static final int PIN_RIGHT = 2;

    public RangeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pinRadius = dp(14f);
        thumbRadius = dp(8f);
        barHeight = dp(2f);
        gap = dp(4f);
        minTickSpacing = dp(6f);

        int accent = resolveAccentColor(context);
        barPaint.setColor(DEFAULT_BAR_COLOR);
        barPaint.setStrokeWidth(barHeight);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(accent);
        rangePaint.setStrokeWidth(barHeight * 2f);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.GRAY);
        thumbPaint.setColor(accent);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        setClickable(true);
        setFocusable(true);
    }

    // ---------------------------------------------------------------- ticks

    /**
     * Sets the value of the first tick. Throws {@link IllegalArgumentException} (and keeps the old
     * value) if the bar would then have fewer than two ticks. Pins move to the first and last
     * tick.
     */
    public void setTickStart(float tickStart) {
        applyTicks(tickStart, tickEnd, tickInterval);
    }

    /**
     * Sets the value of the last tick. Throws {@link IllegalArgumentException} (and keeps the old
     * value) if the bar would then have fewer than two ticks. Pins move to the first and last
     * tick.
     */
    public void setTickEnd(float tickEnd) {
        applyTicks(tickStart, tickEnd, tickInterval);
    }

    /**
     * Sets the distance between ticks. Throws {@link IllegalArgumentException} (and keeps the old
     * value) if it is not positive or the bar would then have fewer than two ticks. Pins move to
     * the first and last tick.
     */
    public void setTickInterval(float tickInterval) {
        applyTicks(tickStart, tickEnd, tickInterval);
    }

    public double getTickInterval() {
        return tickInterval;
    }

    public int getTickCount() {
        return tickCount;
    }

    private void applyTicks(float start, float end, float interval) {
        if (!(interval > 0f) || Float.isInfinite(interval)) {
            throw new IllegalArgumentException("tickInterval must be positive: " + interval);
        }
        int count = computeTickCount(start, end, interval);
        if (count < 2) {
            throw new IllegalArgumentException("tickStart=" + start + " tickEnd=" + end
                    + " tickInterval=" + interval + " gives " + count + " tick(s); 2 are needed");
        }
        tickStart = start;
        tickEnd = end;
        tickInterval = interval;
        tickCount = count;
        leftIndex = 0;
        rightIndex = count - 1;
        invalidate();
    }

    /** Number of ticks from start to end, both included; below 2 when the range is too short. */
    private static int computeTickCount(float start, float end, float interval) {
        double steps = ((double) end - (double) start) / (double) interval;
        if (Double.isNaN(steps) || steps < 0d) {
            return 0;
        }
        // A small tolerance so 0.3 / 0.1 still counts as three steps.
        double whole = Math.floor(steps + 1e-6);
        if (whole >= Integer.MAX_VALUE - 1) {
            return Integer.MAX_VALUE;
        }
        return (int) whole + 1;
    }

    // ---------------------------------------------------------------- pins

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    /**
     * Puts the pins on the given ticks and tells the listener. Indices outside the bar are
     * clamped to it; if left is above right they are swapped.
     */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        int left = clamp(leftPinIndex, 0, tickCount - 1);
        int right = clamp(rightPinIndex, 0, tickCount - 1);
        if (left > right) {
            int swap = left;
            left = right;
            right = swap;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        notifyListener();
    }

    /** Radius, in pixels, of the bubble that shows each pin's text. */
    public void setPinRadius(float pinRadius) {
        this.pinRadius = Math.max(0f, pinRadius);
        requestLayout();
        invalidate();
    }

    public void setPinTextFormatter(@Nullable PinTextFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnRangeBarChangeListener(@Nullable OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The tick value as a string: a whole value is written without a fraction ("6000"), so a
     * formatter may parse it with {@code Long.parseLong}.
     */
    private String valueAt(int index) {
        double value = (double) tickStart + (double) index * (double) tickInterval;
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        return Float.toString((float) value);
    }

    private String pinText(int index) {
        String value = valueAt(index);
        if (formatter == null) {
            return value;
        }
        String text = formatter.getText(value);
        return text != null ? text : "";
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, valueAt(leftIndex),
                    valueAt(rightIndex));
        }
    }

    // ---------------------------------------------------------------- geometry

    private float sideInset() {
        return Math.max(pinRadius, thumbRadius) + dp(4f);
    }

    private float barLeft() {
        return getPaddingLeft() + sideInset();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - sideInset();
    }

    private float barY() {
        return getPaddingTop() + 2f * pinRadius + gap + thumbRadius * 1.5f;
    }

    private float xOfIndex(int index) {
        float left = barLeft();
        float right = barRight();
        if (tickCount < 2) {
            return left;
        }
        return left + (right - left) * index / (float) (tickCount - 1);
    }

    private int indexOfX(float x) {
        float left = barLeft();
        float right = barRight();
        if (right <= left || tickCount < 2) {
            return 0;
        }
        float fraction = (x - left) / (right - left);
        int index = Math.round(fraction * (tickCount - 1));
        return clamp(index, 0, tickCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) Math.ceil(dp(200f) + getPaddingLeft() + getPaddingRight());
        int desiredHeight = (int) Math.ceil(getPaddingTop() + 2f * pinRadius + gap
                + thumbRadius * 3f + getPaddingBottom());
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = barY();
        float left = barLeft();
        float right = barRight();
        if (right <= left) {
            return;
        }
        canvas.drawLine(left, y, right, y, barPaint);

        // Ticks are drawn only while they stay apart; a dense bar shows as a plain line.
        if (tickCount >= 2 && (right - left) / (tickCount - 1) >= minTickSpacing) {
            float tickRadius = barHeight * 1.5f;
            for (int i = 0; i < tickCount; i++) {
                canvas.drawCircle(xOfIndex(i), y, tickRadius, tickPaint);
            }
        }

        float leftX = xOfIndex(leftIndex);
        float rightX = xOfIndex(rightIndex);
        canvas.drawLine(leftX, y, rightX, y, rangePaint);

        drawPin(canvas, leftX, y, leftIndex, pressedPin == PIN_LEFT);
        drawPin(canvas, rightX, y, rightIndex, pressedPin == PIN_RIGHT);
    }

    private void drawPin(Canvas canvas, float x, float y, int index, boolean pressed) {
        float radius = pressed ? thumbRadius * 1.5f : thumbRadius;
        canvas.drawCircle(x, y, radius, thumbPaint);
        if (pinRadius <= 0f) {
            return;
        }
        float bubbleY = getPaddingTop() + pinRadius;
        canvas.drawCircle(x, bubbleY, pinRadius, thumbPaint);
        canvas.drawLine(x, bubbleY + pinRadius, x, y - radius, thumbPaint);

        String text = pinText(index);
        if (text.isEmpty()) {
            return;
        }
        float maxWidth = pinRadius * 1.7f;
        float size = pinRadius * 0.6f;
        textPaint.setTextSize(size);
        float width = textPaint.measureText(text);
        if (width > maxWidth && width > 0f) {
            textPaint.setTextSize(size * maxWidth / width);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = bubbleY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, x, baseline, textPaint);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                pressedPin = pickPin(x);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                movePressedPin(x);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                movePressedPin(x);
                return true;
            case MotionEvent.ACTION_UP:
                movePressedPin(x);
                pressedPin = PIN_NONE;
                invalidate();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedPin = PIN_NONE;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The pin nearest to x; when both pins sit on one tick, the side of the touch decides. */
    private int pickPin(float x) {
        float leftX = xOfIndex(leftIndex);
        float rightX = xOfIndex(rightIndex);
        if (leftIndex == rightIndex) {
            if (x < leftX) {
                return PIN_LEFT;
            }
            if (x > rightX) {
                return PIN_RIGHT;
            }
            return rightIndex == tickCount - 1 ? PIN_LEFT : PIN_RIGHT;
        }
        return Math.abs(x - leftX) <= Math.abs(x - rightX) ? PIN_LEFT : PIN_RIGHT;
    }

    private void movePressedPin(float x) {
        if (pressedPin == PIN_NONE) {
            return;
        }
        int index = indexOfX(x);
        boolean changed = false;
        if (pressedPin == PIN_LEFT) {
            index = Math.min(index, rightIndex);
            if (index != leftIndex) {
                leftIndex = index;
                changed = true;
            }
        } else {
            index = Math.max(index, leftIndex);
            if (index != rightIndex) {
                rightIndex = index;
                changed = true;
            }
        }
        if (changed) {
            invalidate();
            notifyListener();
        }
    }

    // ---------------------------------------------------------------- helpers

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int resolveAccentColor(@NonNull Context context) {
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            return array.getColor(0, DEFAULT_ACCENT_COLOR);
        } catch (RuntimeException e) {
            return DEFAULT_ACCENT_COLOR;
        } finally {
            if (array != null) {
                array.recycle();
            }
        }
    }
}
