/*
 * A header-only adapter that adds sticky section headers to the items of the FastAdapter it is
 * attached to. Header ids and titles come from the item at each position, if that item implements
 * Section. getItemCount reports the FastAdapter's total so the header library sees every row. The
 * adapter item methods report no items, so it adds no rows of its own.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.IItem;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.tools.screenshot.R;

import java.util.Collections;
import java.util.List;

/**
 * Section headers over the FAQ rows of the fast adapter it is given; holds no items itself.
 */
public class StickyHeaderAdapter extends AbstractAdapter<IItem>
        implements StickyRecyclerHeadersAdapter<StickyHeaderAdapter.TextHolder> {

    /**
     * A row that belongs to a titled section.
     */
    interface Section {
        String getSectionTitle();

        int getSectionId();
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TextHolder(View view) {
            super(view);
            // The root view itself must be a TextView, or this cast fails when the holder is
            // created.
            text = (TextView) view;
        }
    }

    @Override
    public long getHeaderId(int position) {
        IItem item = getFastAdapter().getItem(position);
        // Rows in the same section return the same id and share one header. Example: two questions
        // with section id 3 both return 3. Rows that are not sections return -1.
        return item instanceof Section ? ((Section) item).getSectionId() : -1;
    }

    @Override
    public TextHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new TextHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_faq_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(TextHolder holder, int position) {
        IItem item = getFastAdapter().getItem(position);
        // A row that is not a section gets a null title.
        holder.text.setText(item instanceof Section ? ((Section) item).getSectionTitle() : null);
    }

    @Override
    public int getItemCount() {
        // This counts the whole FastAdapter, not this adapter, so header positions match the rows
        // on screen.
        return getFastAdapter().getItemCount();
    }

    @Override
    public int getAdapterItemCount() {
        // Zero items here means FastAdapter gives this adapter no positions in the list.
        return 0;
    }

    @Override
    public List<IItem> getAdapterItems() {
        return Collections.emptyList();
    }

    @Override
    public IItem getAdapterItem(int position) {
        return null;
    }

    @Override
    public int getAdapterPosition(IItem item) {
        return -1;
    }

    @Override
    public int getAdapterPosition(long identifier) {
        return -1;
    }

    @Override
    public int getGlobalPosition(int position) {
        return -1;
    }
}
