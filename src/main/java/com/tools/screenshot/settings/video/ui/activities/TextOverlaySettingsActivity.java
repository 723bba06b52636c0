/*
 * Hosts the text overlay settings fragment next to a preview TextView. The fragment gets the
 * preview through getTextView, edits it, and then calls onTextViewChanged.
 */
package com.tools.screenshot.settings.video.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment;
import com.tools.screenshot.ui.common.LanguageContextAwareActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Text overlay settings with a live preview of the overlay.
 */
public class TextOverlaySettingsActivity extends LanguageContextAwareActivity {

    @BindView(R.id.text_overlay) TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_overlay_settings);
        // Binding has to follow setContentView, because the text_overlay view exists only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new TextOverlaySettingsFragment()).commit();
        }
    }

    public TextView getTextView() {
        return textView;
    }

    public void onTextViewChanged() {
        // A new text, size or typeface can change the view's measured size, so a new layout is
        // requested as well as a redraw.
        textView.requestLayout();
        textView.invalidate();
    }
}
