/*
 * An expandable FAQ question row, shown in a text view holder and carrying its section title and
 * id for the sticky headers. Each instance takes the next value of the shared IDS counter as its
 * identifier. Its answers are attached as sub-items through the expandable base class.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.view.View;

import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem;
import com.tools.screenshot.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A question row; a click expands its answer.
 */
public class FaqQuestionItem
        extends AbstractExpandableItem<FaqQuestionItem, StickyHeaderAdapter.TextHolder, FaqAnswerItem>
        implements StickyHeaderAdapter.Section {

    /**
     * Questions and answers share one id sequence, as the adapter uses stable ids.
     */
    static final AtomicLong IDS = new AtomicLong();

    private final String question;
    private final String sectionTitle;
    /**
     * Used by StickyHeaderAdapter.getHeaderId to group this row with others in the same section.
     */
    private final int sectionId;

    public FaqQuestionItem(String question, String sectionTitle, int sectionId) {
        this.question = question;
        this.sectionTitle = sectionTitle;
        this.sectionId = sectionId;
        // incrementAndGet starts at 1 and is atomic, so items created on different threads still
        // get distinct identifiers.
        withIdentifier(IDS.incrementAndGet());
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
        // A view type separate from the answer rows, so each kind gets its own layout and holder.
        return R.id.faq_question_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_faq_question;
    }

    @Override
    public StickyHeaderAdapter.TextHolder getViewHolder(View v) {
        return new StickyHeaderAdapter.TextHolder(v);
    }

    @Override
    public void bindView(StickyHeaderAdapter.TextHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The question text is set after the superclass binding, on the same TextHolder type the
        // answers use.
        holder.text.setText(question);
    }
}
