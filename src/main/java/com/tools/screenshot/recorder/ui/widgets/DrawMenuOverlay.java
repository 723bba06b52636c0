/*
 * Fixed toolbar overlay for drawing mode, with close, undo, redo and change-color buttons.
 * createView makes it half the real screen width and 24dp high, inflates the menu layout and
 * attaches one small listener class to each button. Each of those listeners calls an on...Clicked
 * method, which in turn calls the matching Listener callback. The change-color button's background
 * shows the current color, and setColor keeps it in step. createParams builds its own window
 * parameters anchored at the top-left and takes only the window type from the superclass.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.triggers.AbstractOverlayManager;

public class DrawMenuOverlay extends AbstractOverlayManager {

    private final Listener listener;

    /**
     * color is kept so the button can be painted when the view is created later.
     */
    private int width, height, color;
    private View changeColorButton;

    public DrawMenuOverlay(@NonNull Service service,
                           @NonNull WindowViewManager windowViewManager,
                           @NonNull MiscNotificationFactory miscNotificationFactory,
                           @ColorInt int initialColor,
                           @NonNull Listener listener) {
        super(service, windowViewManager, miscNotificationFactory);
        this.color = initialColor;
        this.listener = listener;
        setMoveable(false);
    }

    /**
     * changeColorButton is null until createView runs, so calling this earlier throws a
     * NullPointerException.
     */
    public void setColor(@ColorInt int color) {
        this.color = color;
        changeColorButton.setBackgroundColor(this.color);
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
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected View createView(Context context) {
        DisplayMetrics screenMetrics = windowViewManager.getRealMetrics();
        // Example: a screen 1080px wide gives a menu 540px wide; integer division drops an odd
        // pixel.
        width = screenMetrics.widthPixels / 2;
        // The height is one button size, so the menu is a single row of buttons.
        height = computeButtonSize();
        View view = View.inflate(context, R.layout.view_overlay_menu_draw, null);

        view.findViewById(R.id.close).setOnClickListener(new DrawMenuCloseListener(this));
        view.findViewById(R.id.undo).setOnClickListener(new DrawMenuUndoListener(this));
        view.findViewById(R.id.redo).setOnClickListener(new DrawMenuRedoListener(this));

        changeColorButton = view.findViewById(R.id.change_color);
        changeColorButton.setBackgroundColor(color);
        // This looks up the same view as changeColorButton again and attaches its click listener.
        view.findViewById(R.id.change_color).setOnClickListener(new DrawMenuChangeColorListener(this));

        return view;
    }

    final void onCloseClicked(View view) {
        listener.onClose();
    }

    final void onUndoClicked(View view) {
        listener.onUndo();
    }

    final void onRedoClicked(View view) {
        listener.onRedo();
    }

    final void onChangeColorClicked(View view) {
        listener.onChangeColor();
    }

    @NonNull
    @Override
    protected WindowManager.LayoutParams createParams() {
        // Only the type comes from super.createParams(); size, flags and gravity are replaced.
        // FLAG_NOT_FOCUSABLE leaves key input to other windows, FLAG_NOT_TOUCH_MODAL passes
        // touches outside the menu to the windows behind it, and the three layout flags let the
        // window be placed against the full screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                getWidth(),
                getHeight(),
                super.createParams().type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                PixelFormat.TRANSLUCENT
        );
        // With START|TOP gravity, the window's x and y offsets count from the top-left corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        return layoutParams;
    }

    @NonNull
    @Override
    protected String keyPosX() {
        return "canvas.overlay.x.pos";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "canvas.overlay.y.pos";
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int computeButtonSize() {
        // Example: density 3.0 gives 72px, and density 1.33 gives 31.92, which the cast truncates
        // to 31.
        DisplayMetrics screenMetrics = windowViewManager.getRealMetrics();
        // 24dp in pixels
        return (int) (24 * screenMetrics.density);
    }

    /**
     * Each method is called once per click on its button; the overlay does nothing else on those
     * clicks.
     */
    public interface Listener {

        void onClose();

        void onUndo();

        void onRedo();

        void onChangeColor();
    }

}
