/*
 * Serves both merge modes from one screen. The EXTRA_VIDEO flag picks the presenter, the title and
 * which merge buttons show, and every button click goes through onViewClicked to the presenter.
 * The list survives recreation as absolute file paths saved under KEY_PATHS: those items are
 * rebuilt before loadItems runs, and loadItems seeds from the intent only on a first start.
 * Activity results go to the presenter first and reach super only when it does not claim them.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * List of images or videos to merge, chosen by the intent's type extra.
 */
public class MergeItemsActivity extends BackNavigableActivity implements MergeListView {

    private static final String EXTRA_VIDEO = "EXTRA_MERGE_VIDEOS";
    private static final String KEY_PATHS = "PATHS";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_list_view)
    EmptyListView emptyListView;
    @BindView(R.id.add)
    View add;
    @BindView(R.id.merge)
    View merge;
    @BindView(R.id.merge_vertically)
    View mergeVertically;
    @BindView(R.id.merge_horizontally)
    View mergeHorizontally;

    /**
     * Owned by the activity and handed to the presenter in setup, so both act on the same list.
     */
    private final FastItemAdapter<MergeableItem> adapter = new FastItemAdapter<>();
    private BaseMergePresenter presenter;

    public static Intent createIntent(Context context, boolean videos) {
        return new Intent(context, MergeItemsActivity.class).putExtra(EXTRA_VIDEO, videos);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_items);
        ButterKnife.bind(this);
        boolean videos = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        setTitle(videos ? R.string.merge_videos : R.string.merge_images);
        // Both presenters receive this activity as their MergeListView.
        presenter = videos
                ? new MergeVideosActivityPresenter(this, AnalyticsFactory.create(this))
                : new MergeImagesActivityPresenter(this, AnalyticsFactory.create(this));
        // Videos get the single merge button, and images get the vertical and horizontal ones
        // instead.
        merge.setVisibility(videos ? View.VISIBLE : View.GONE);
        mergeVertically.setVisibility(videos ? View.GONE : View.VISIBLE);
        mergeHorizontally.setVisibility(videos ? View.GONE : View.VISIBLE);
        View.OnClickListener listener = new MergeItemsClickListener(this);
        for (View view : new View[]{add, merge, mergeVertically, mergeHorizontally}) {
            view.setOnClickListener(listener);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter.setup(emptyListView, adapter);
        // Restored items get new identifiers, since each MergeableItem draws a fresh one when it
        // is built.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(KEY_PATHS) != null) {
            for (String path : savedInstanceState.getStringArrayList(KEY_PATHS)) {
                adapter.add(new MergeableItem(new File(path)));
            }
        }
        // Runs after setup and the restore. It injects the presenter's fields and, on a first
        // start only, adds the intent's items.
        presenter.loadItems(this, getIntent(), savedInstanceState);
        emptyListView.update();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole current list is handed over on each resume, and the presenter chooses which
        // items to remove.
        presenter.removeDeletedItems(adapter.getAdapterItems());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ArrayList<String> paths = new ArrayList<>();
        for (MergeableItem item : adapter.getAdapterItems()) {
            // Only paths are saved, so a restored item keeps its file but not its identifier.
            paths.add(item.getFile().getAbsolutePath());
        }
        outState.putStringArrayList(KEY_PATHS, paths);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!presenter.handleActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.add) {
            presenter.pickItem(this);
        } else if (id == R.id.merge) {
            presenter.mergeVideos(this, adapter);
        } else {
            // Any other clicked view is a merge-images button. Only merge_horizontally selects a
            // horizontal merge, so merge_vertically gives a vertical one.
            presenter.mergeImages(this, adapter, id == R.id.merge_horizontally);
        }
    }

    @Override
    public void add(MergeableItem item) {
        adapter.add(item);
        emptyListView.update();
    }

    @Override
    public void removeDeletedItems(List<MergeableItem> items) {
        for (MergeableItem item : items) {
            // An item not in the adapter gives a negative position and is skipped, so removing it
            // twice does nothing.
            int position = adapter.getAdapterPosition(item);
            if (position >= 0) {
                adapter.remove(position);
            }
        }
        // Refreshed after the removals so the empty view appears once the last item goes.
        emptyListView.update();
    }
}
