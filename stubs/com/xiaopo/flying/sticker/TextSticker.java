// Stand-in for the flying-sticker TextSticker: the stickers screen creates one per entered text,
// sets its text and colour, sizes it with resizeText() and recolours the last one later.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * A block of text drawn as a sticker. Lines wrap at 80% of the screen width; the sticker is as
 * large as the laid-out text plus a small margin.
 */
public class TextSticker extends Sticker {

    private static final float DEFAULT_TEXT_SIZE_SP = 32f;

    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int maxTextWidth;
    private final int margin;
    @NonNull
    private String text = "";
    @Nullable
    private StaticLayout layout;

    public TextSticker(@NonNull Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_TEXT_SIZE_SP, metrics));
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        maxTextWidth = Math.max(1, Math.round(metrics.widthPixels * 0.8f));
        margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics));
    }

    /** Sets the text; {@link #resizeText()} then fits the sticker to it. */
    public void setText(@Nullable String text) {
        this.text = text != null ? text : "";
        layout = null;
    }

    /** Sets the text colour; the view shows it after its next invalidate. */
    public void setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
    }

    /** Lays the text out again and sizes the sticker to it. */
    public void resizeText() {
        layout = buildLayout();
    }

    @Override
    public int getWidth() {
        return ensureLayout().getWidth() + 2 * margin;
    }

    @Override
    public int getHeight() {
        return ensureLayout().getHeight() + 2 * margin;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        StaticLayout current = ensureLayout();
        canvas.save();
        canvas.translate(margin, margin);
        current.draw(canvas);
        canvas.restore();
    }

    @NonNull
    private StaticLayout ensureLayout() {
        if (layout == null) {
            layout = buildLayout();
        }
        return layout;
    }

    @SuppressWarnings("deprecation")
    @NonNull
    private StaticLayout buildLayout() {
        float widest = 0f;
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        int width = Math.max(1, Math.min(maxTextWidth, (int) Math.ceil(widest)));
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f,
                false);
    }
}
