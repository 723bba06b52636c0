/*
 * Floating button with a menu of stop, pause/resume and draw actions. Tapping the button toggles
 * the menu, and each action hides the menu before calling the Listener. border adds a white
 * outline to the icon background, and pausable decides whether the pause action is shown.
 * setPaused and onViewClicked both use views found in createView, so they must not run before the
 * view is created.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.triggers.AbstractOverlayManager;

/**
 * The floating recording control: a tap opens its menu of stop, pause/resume and draw.
 */
public class MagicButtonOverlay extends AbstractOverlayManager {

    private final boolean border;
    private final boolean pausable;
    private final Listener listener;

    /**
     * Both fields are set in createView and are null until then.
     */
    private View menu;
    private ImageView pause;

    public MagicButtonOverlay(@NonNull Service service,
                              @NonNull WindowViewManager windowViewManager,
                              @NonNull MiscNotificationFactory miscNotificationFactory,
                              boolean border, boolean pausable, @NonNull Listener listener) {
        super(service, windowViewManager, miscNotificationFactory);
        this.border = border;
        this.pausable = pausable;
        this.listener = listener;
    }

    public void setPaused(boolean paused) {
        // Shows the play icon while paused and the pause icon while recording.
        pause.setImageResource(paused ? R.drawable.ic_play_arrow_white_24dp : R.drawable.ic_pause_white_24dp);
    }

    @NonNull
    @Override
    protected View createView(Context context) {
        View view = View.inflate(context, R.layout.view_overlay_magic_button, null);
        menu = view.findViewById(R.id.menu);
        pause = view.findViewById(R.id.pause);
        pause.setVisibility(pausable ? View.VISIBLE : View.GONE);
        if (border) {
            // mutate gives this view its own drawable state, so the stroke does not change other
            // users of the same background resource.
            GradientDrawable background = (GradientDrawable) view.findViewById(R.id.icon).getBackground().mutate();
            // The stroke is 2 dp converted to pixels and cut to an int. At density 2.625 that
            // gives 5.25, so 5 px.
            background.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), Color.WHITE);
        }
        view.findViewById(R.id.stop).setOnClickListener(v -> {
            // Each action closes the menu first, so the menu is hidden whatever the listener does
            // next.
            menu.setVisibility(View.GONE);
            listener.onStopClicked();
        });
        pause.setOnClickListener(v -> {
            menu.setVisibility(View.GONE);
            listener.onPauseResumeClicked();
        });
        view.findViewById(R.id.draw).setOnClickListener(v -> {
            menu.setVisibility(View.GONE);
            listener.onDrawClicked();
        });
        return view;
    }

    @Override
    protected void onViewClicked() {
        menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    protected String keyPosX() {
        return "magic.button.x.pos";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "magic.button.y.pos";
    }

    public interface Listener {
        void onStopClicked();

        void onPauseResumeClicked();

        void onDrawClicked();
    }
}
