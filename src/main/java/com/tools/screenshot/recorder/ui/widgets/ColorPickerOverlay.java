/*
 * Fixed overlay that mixes an RGB color with three seek bars. The constructor splits the initial
 * color into red, green and blue. createView then inflates the layout, paints the current mix into
 * a preview view, seeds each seek bar with its channel and wires the select and cancel buttons
 * through small listener classes. Each user drag changes one channel and repaints the preview.
 * Select sends Color.rgb of the three channels to the Listener, and cancel calls onCancelled.
 * Alpha from the initial color is dropped, so the selected color is always opaque.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.triggers.AbstractOverlayManager;

public class ColorPickerOverlay extends AbstractOverlayManager implements SeekBar.OnSeekBarChangeListener {

    private final Listener listener;

    /**
     * The three channels start from the initial color and change only through user drags on the
     * seek bars.
     */
    private int width, height, red, green, blue;
    private View colorView;

    public ColorPickerOverlay(@NonNull Service service,
                              @NonNull WindowViewManager windowViewManager,
                              @NonNull MiscNotificationFactory miscNotificationFactory,
                              @ColorInt int initialColor,
                              @NonNull Listener listener) {

        super(service, windowViewManager, miscNotificationFactory);

        red = Color.red(initialColor);
        green = Color.green(initialColor);
        blue = Color.blue(initialColor);
        this.listener = listener;
        setMoveable(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This skips programmatic changes, such as the setProgress calls in createView, so only
        // user drags change a channel.
        if (!fromUser) {
            return;
        }
        int id = seekBar.getId();

        // Ids other than the three channel bars leave every channel unchanged, but the preview is
        // still repainted.
        if (id == R.id.sb_red) {
            red = progress;
        } else if (id == R.id.sb_blue) {
            blue = progress;
        } else if (id == R.id.sb_green) {
            green = progress;
        }
        updateColorView();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @NonNull
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected View createView(Context context) {
        DisplayMetrics realMetrics = windowViewManager.getRealMetrics();
        width = realMetrics.widthPixels;
        height = realMetrics.heightPixels;
        View view = View.inflate(context, R.layout.view_overlay_color_picker, null);

        // colorView must be assigned before updateColorView runs, because that method dereferences
        // it.
        colorView = view.findViewById(R.id.color);
        updateColorView();

        SeekBar seekBar = view.findViewById(R.id.sb_red);
        // The listener is attached before setProgress; the callback this triggers has fromUser
        // false and is ignored.
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgress(red);

        seekBar = view.findViewById(R.id.sb_green);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgress(green);

        seekBar = view.findViewById(R.id.sb_blue);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgress(blue);

        view.findViewById(R.id.select).setOnClickListener(new ColorPickerSelectListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new ColorPickerCancelListener(this));

        return view;
    }

    final void onSelectClicked(View view) {
        // Example: red 255, green 128 and blue 0 give the opaque color 0xFFFF8000.
        listener.onColorSelected(Color.rgb(red, green, blue));
    }

    final void onCancelClicked(View view) {
        listener.onCancelled();
    }

    @Override
    protected int getWidth() {
        return width;
    }

    @Override
    protected int getHeight() {
        return height;
    }

    @NonNull
    @Override
    protected String keyPosX() {
        return "";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "";
    }

    /**
     * Runs in createView and after each accepted seek-bar change, so the preview matches the three
     * channels.
     */
    private void updateColorView() {
        colorView.setBackgroundColor(Color.rgb(red, green, blue));
    }

    /**
     * Callbacks for the owner of the picker. Each click on select or cancel produces exactly one
     * call, and the overlay takes no other action on those clicks.
     */
    public interface Listener {

        void onColorSelected(@ColorInt int color);

        void onCancelled();
    }
}
