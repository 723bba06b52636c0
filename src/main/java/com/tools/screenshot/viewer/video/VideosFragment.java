/*
 * Lists recorded videos through a loader: initLoader in onCreateView gets a loader from the
 * presenter, and onLoadFinished puts its items into a FastItemAdapter and stops the spinner. The
 * sort order is the adapter's comparator, which starts as newest first and can be changed from the
 * presenter's options menu. A tap on a row plays the video, and each row's menu button opens a
 * popup whose actions mostly go to the presenter. A refresh marks the loader's content as changed
 * so it loads again. Renames report back through onRenamingStarted and onRenameCompleted.
 */
package com.tools.screenshot.viewer.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;

import java.util.List;

/**
 * List of the recorded videos in the video save folder, sortable from the options menu; each row
 * has a menu of actions.
 */
public class VideosFragment extends Fragment
        implements VideosView, LoaderManager.LoaderCallbacks<List<IItem>>,
        EmptyViewDetailsProvider {
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * Usable only between ButterKnife.bind in onCreateView and unbind in onDestroyView.
     */
    @BindView(R.id.view_empty_list) EmptyListView emptyListView;

    /**
     * Typed as IItem to match the loader's result; rows are cast to VideoItem wherever a video is
     * needed.
     */
    private final FastItemAdapter<IItem> adapter = new FastItemAdapter<>();
    private VideosFragmentPresenter presenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = new VideosFragmentPresenter(this, AnalyticsFactory.create(getActivity()));
        presenter.inject(AppComponentFactory.create(getActivity()));
        // The adapter's comparator and the presenter's sort order are both set to newest first, so
        // they start out matching.
        adapter.getItemAdapter().withComparator(VideoItem.SORT_BY_TIME);
        presenter.setSortOrder(VideoItem.SORT_BY_TIME);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A tap on a row plays its video; returning true marks the click as handled.
        adapter.withOnClickListener((v, a, item, position) -> {
            presenter.playVideo(getActivity(), ((VideoItem) item).getVideo());
            return true;
        });
        adapter.withEventHook(new ClickEventHook<IItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder holder) {
                // Only video rows expose a menu view, and returning null leaves any other holder
                // without the hook.
                return holder instanceof VideoItem.ViewHolder
                        ? ((VideoItem.ViewHolder) holder).menu : null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                PopupMenu popup = new PopupMenu(getActivity(), v);
                popup.inflate(R.menu.item_video);
                // Each popup gets a listener built from this fragment and the tapped row's own
                // item.
                popup.setOnMenuItemClickListener(
                        new MenuItemClickListener(VideosFragment.this, item));
                popup.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        emptyListView.setProvider(this);
        // The spinner shows before the first load and is turned off in onLoadFinished.
        swipeRefreshLayout.setRefreshing(true);
        // Loader id 0 is the one refresh looks up. When the view is recreated, initLoader
        // reconnects to the existing loader and its last result instead of creating a new one.
        getLoaderManager().initLoader(0, null, this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.videos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The presenter is released once per fragment, not each time the view is destroyed.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        presenter.inflateMenu(getActivity(), inflater, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter gets the first chance at each menu item, and anything it does not handle
        // falls through to the superclass.
        return presenter.handleMenuItem(adapter, item) || super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public Loader<List<IItem>> onCreateLoader(int id, @Nullable Bundle args) {
        return presenter.createItemsLoader(this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<IItem>> loader, List<IItem> items) {
        adapter.set(items);
        swipeRefreshLayout.setRefreshing(false);
        emptyListView.update();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<IItem>> loader) {
        // Rows are cleared when the loader resets, so the adapter holds no stale results.
        adapter.clear();
    }

    void refresh() {
        // Marks loader 0's content as changed: a started loader reloads at once, and a stopped one
        // reloads on its next start through AdapterItemsLoader.onStartLoading.
        getLoaderManager().getLoader(0).onContentChanged();
    }

    boolean onItemMenuClick(IItem item, MenuItem menuItem) {
        Video video = ((VideoItem) item).getVideo();
        int id = menuItem.getItemId();
        if (id == R.id.action_share) {
            presenter.shareVideo(this, video);
        } else if (id == R.id.action_rename) {
            presenter.showRenameDialog(getActivity(), video);
        } else if (id == R.id.action_delete) {
            // The row is removed at once rather than waiting for a reload, and the empty view is
            // updated in case that was the last row.
            presenter.deleteVideo((VideoItem) item);
            adapter.remove(adapter.getAdapterPosition(item));
            emptyListView.update();
        } else if (id == R.id.merge) {
            presenter.mergeVideo(this, video);
        } else if (id == R.id.trim) {
            presenter.trimVideo(this, video);
        } else if (id == R.id.copy_path) {
            // Copies the absolute path, and the snackbar offers a clear action handled by
            // ViewClickListener.
            presenter.copyText("path", video.getFile().getAbsolutePath());
            Snackbar.make(recyclerView, R.string.copied, Snackbar.LENGTH_LONG)
                    .setAction(R.string.clear, new ViewClickListener(this)).show();
        } else {
            // Unknown ids return false so the caller does not treat them as handled.
            return false;
        }
        return true;
    }

    void onViewClick(View view) {
        presenter.clearClipboard();
    }

    void onRenameClick(Video from, Video to, View view) {
        presenter.renameVideo(from, to);
    }

    @Override
    public void onRenamingStarted(Video from) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRenameCompleted(Video from, Video to, boolean success) {
        // A rename can finish after the view is destroyed; in that case no view is touched.
        if (getView() == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (success) {
            // Rebinds every row so each one shows the current file data.
            adapter.notifyAdapterDataSetChanged();
        } else {
            // On failure the snackbar offers a retry with the same from and to videos.
            Snackbar.make(recyclerView, R.string.rename_failed, Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, new RenameClickListener(this, from, to)).show();
        }
    }

    @Override
    public int typeIcon() {
        return R.drawable.ic_videocam_white_24dp;
    }

    @Nullable
    @Override
    public CharSequence path() {
        // The save location from the presenter's settings is shown as the folder path in the empty
        // view.
        return presenter.settings.saveLocation();
    }

    @Override
    public CharSequence message() {
        return getString(R.string.no_videos_found);
    }

    @Override
    public boolean showEmptyListView() {
        // The empty view appears only when the adapter has no rows.
        return adapter.getAdapterItemCount() == 0;
    }
}
