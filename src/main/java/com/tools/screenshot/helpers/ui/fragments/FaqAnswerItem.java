/*
 * An FAQ answer row, stored as the sub-item of a FaqQuestionItem and shown as a text view. Its
 * identifier comes from the same counter as the questions. Its section title and id feed
 * StickyHeaderAdapter, so an answer falls under the same header as its question when given the
 * same section. The parent is set through setParentItem, which forwards to withParent.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.view.View;

import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.util.List;

/**
 * The answer row shown under its expanded question.
 */
public class FaqAnswerItem extends AbstractItem<FaqAnswerItem, StickyHeaderAdapter.TextHolder>
        implements ISubItem<FaqAnswerItem, FaqQuestionItem>, StickyHeaderAdapter.Section {

    private final String answer;
    private final String sectionTitle;
    /**
     * Rows that share a section id share one sticky header.
     */
    private final int sectionId;
    /**
     * Stays null until withParent or setParentItem is called.
     */
    private FaqQuestionItem parent;

    public FaqAnswerItem(String answer, String sectionTitle, int sectionId) {
        this.answer = answer;
        this.sectionTitle = sectionTitle;
        this.sectionId = sectionId;
        // Drawing from the question counter keeps answer and question identifiers from colliding
        // in the adapter.
        withIdentifier(FaqQuestionItem.IDS.incrementAndGet());
    }

    void setParentItem(FaqQuestionItem parent) {
        withParent(parent);
    }

    @Override
    public FaqQuestionItem getParent() {
        return parent;
    }

    @Override
    public FaqAnswerItem withParent(FaqQuestionItem parent) {
        this.parent = parent;
        return this;
    }

    @Override
    public String getSectionTitle() {
        return sectionTitle;
    }

    @Override
    public int getSectionId() {
        return sectionId;
    }

    @Override
    public int getType() {
        // A distinct view type, so the adapter never reuses a question holder for an answer.
        return R.id.faq_answer_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_faq_answer;
    }

    @Override
    public StickyHeaderAdapter.TextHolder getViewHolder(View v) {
        return new StickyHeaderAdapter.TextHolder(v);
    }

    @Override
    public void bindView(StickyHeaderAdapter.TextHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The superclass binds first, then the holder's text is set to this answer.
        holder.text.setText(answer);
    }
}
