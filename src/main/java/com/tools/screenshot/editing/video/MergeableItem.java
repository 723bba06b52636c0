/*
 * A FastAdapter item for one file of a merge list. It binds the file's name and a center-cropped
 * Glide thumbnail into item_mergeable, and each instance gets its own identifier from a
 * process-wide counter.
 */
package com.tools.screenshot.editing.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One image or video file of a merge list, shown with its thumbnail and name.
 */
public class MergeableItem extends AbstractItem<MergeableItem, MergeableItem.ViewHolder> {

    private static final AtomicLong IDS = new AtomicLong();

    private final File file;

    public MergeableItem(File file) {
        this.file = file;
        // Identifiers start at 1 and rise with each instance, so two items built for the same file
        // still differ, including items rebuilt from saved state.
        withIdentifier(IDS.incrementAndGet());
    }

    public File getFile() {
        return file;
    }

    @Override
    public int getType() {
        return R.id.mergeable_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mergeable;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.name.setText(file.getName());
        // Glide is given the File itself and crops the thumbnail to fill the view's bounds.
        Glide.with(holder.itemView.getContext()).load(file).centerCrop().into(holder.thumbnail);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused on each bind.
            thumbnail = view.findViewById(R.id.thumbnail);
            name = view.findViewById(R.id.name);
        }
    }
}
