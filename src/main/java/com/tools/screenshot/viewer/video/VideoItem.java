/*
 * Describes one row of the video list for FastAdapter and provides the comparators used to sort
 * rows. bindView fills in the name, size, duration and date from the video's file and loads a
 * thumbnail with Glide. The holder exposes the row's menu view for the fragment's click hook. Each
 * comparator reads the name, length or modification time from disk on every comparison.
 */
package com.tools.screenshot.viewer.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * One row of the video list: a frame of the video, its name, and size, duration and date.
 */
public class VideoItem extends AbstractItem<VideoItem, VideoItem.ViewHolder> {

    /**
     * Shared instances backed by NameComparator, SizeComparator and TimeComparator; VideosFragment
     * starts with SORT_BY_TIME.
     */
    @SuppressWarnings("unchecked")
    static final Comparator<IItem> SORT_BY_NAME = NameComparator.INSTANCE;
    @SuppressWarnings("unchecked")
    static final Comparator<IItem> SORT_BY_SIZE = SizeComparator.INSTANCE;
    @SuppressWarnings("unchecked")
    static final Comparator<IItem> SORT_BY_TIME = TimeComparator.INSTANCE;

    private final Context appContext;
    private final Video video;

    VideoItem(Context appContext, Video video) {
        this.appContext = appContext;
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * Case-insensitive, A to Z. All three comparisons cast both items to VideoItem, so an item of
     * another type in a sorted adapter throws ClassCastException.
     */
    static int compareByName(IItem a, IItem b) {
        return fileOf(a).getName().compareToIgnoreCase(fileOf(b).getName());
    }

    /**
     * Largest first.
     */
    static int compareBySize(IItem a, IItem b) {
        // b is compared with a to reverse the usual order: a 5 MB file against a 2 MB file gives
        // Long.compare(2 MB, 5 MB) < 0, so the 5 MB file comes first.
        return Long.compare(fileOf(b).length(), fileOf(a).length());
    }

    /**
     * Newest first.
     */
    static int compareByTime(IItem a, IItem b) {
        // Modification times are read from disk each time, so a sort reflects files changed since
        // they were loaded.
        return Long.compare(fileOf(b).lastModified(), fileOf(a).lastModified());
    }

    private static File fileOf(IItem item) {
        return ((VideoItem) item).video.getFile();
    }

    @Override
    public int getType() {
        return R.id.item_video;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_video;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        File file = video.getFile();
        holder.name.setText(file.getName());
        holder.details.setText(appContext.getString(R.string.video_details,
                Formatter.formatShortFileSize(appContext, file.length()),
                DateUtils.formatElapsedTime(video.getDuration() / 1000),
                DateUtils.formatDateTime(appContext, file.lastModified(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)));
        // Glide is given the video file itself to produce the thumbnail.
        Glide.with(appContext).load(file).centerCrop().into(holder.thumbnail);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail) ImageView thumbnail;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.details) TextView details;
        /**
         * No listener is set on the menu button here; VideosFragment attaches one through a
         * ClickEventHook.
         */
        @BindView(R.id.menu) View menu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
