/*
 * Shared, stateless click handler for FAQ question rows that hands each click to
 * FaqFragment.onFaqItemClick with the clicked item cast to FaqQuestionItem.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * Item click listener for {@link FaqQuestionItem}.
 */
final class FaqClickListener implements OnClickListener {

    /**
     * The listener keeps no state, so every question item can share this one instance.
     */
    static final OnClickListener INSTANCE = new FaqClickListener();

    private FaqClickListener() {
    }

    @Override
    public boolean onClick(View v, IAdapter adapter, IItem faqQuestionItem, int position) {
        // The cast holds because FaqFragment attaches this listener only to FaqQuestionItem
        // objects.
        return FaqFragment.onFaqItemClick(v, adapter, (FaqQuestionItem) faqQuestionItem, position);
    }

}
