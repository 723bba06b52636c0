/*
 * Click listener that forwards each click, with the clicked view, to
 * MergeItemsActivity.onViewClicked.
 */
package com.tools.screenshot.editing.video;

import android.view.View;

final class MergeItemsClickListener implements View.OnClickListener {
    private final MergeItemsActivity activity;

    MergeItemsClickListener(MergeItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClicked(v);
    }
}
