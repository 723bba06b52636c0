package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Forwards clicks to onMissingTriggersCloseClick and holds the fragment strongly.
 */
final class ButtonsComboClickListener implements View.OnClickListener {
    private final TriggersFragment fragment;

    ButtonsComboClickListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onMissingTriggersCloseClick(view);
    }
}
