/*
 * Backs the merge list screen: it sets up the list's empty view, starts a merge through a task
 * that subclasses build, and prunes items whose files have gone. Pruning runs in two steps. A
 * snapshot of the list is filtered on a background thread through FilterExistingItemsCallable and
 * MissingFilePredicate, then DeletedItemsContinuation hands the result to handleDeletedItems on
 * the UI thread. The view is held only weakly, so each method that touches it first checks that it
 * is still there.
 */
package com.tools.screenshot.editing.video;

import ab.utils.CollectionUtils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import bolts.Task;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.utils.ToastUtils;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

abstract class BaseMergePresenter implements MergeListContract {

    /**
     * Weak, so the presenter does not keep the view alive; get() returns null once the view is
     * collected.
     */
    final WeakReference<MergeListView> viewRef;
    final Analytics analytics;

    BaseMergePresenter(MergeListView view, Analytics analytics) {
        viewRef = new WeakReference<>(view);
        this.analytics = analytics;
    }

    /**
     * Render data in list empty view when adapter is empty list
     */
    @Override
    public void setup(EmptyListView emptyListView, final FastItemAdapter<MergeableItem> adapter) {
        // The provider keeps the application context, not the empty view's own context, for the
        // message lookup.
        final Context context = emptyListView.getContext().getApplicationContext();
        emptyListView.setProvider(new EmptyViewDetailsProvider() {
            @Override
            public int typeIcon() {
                return R.drawable.ic_add_white_24dp;
            }

            @Nullable
            @Override
            public CharSequence path() {
                return null;
            }

            @Override
            public CharSequence message() {
                return context.getString(R.string.empty_merge_list_message);
            }

            @Override
            public boolean showEmptyListView() {
                // Checked against the adapter's count at each call, not once at setup.
                return adapter.getItemCount() == 0;
            }
        });
    }

    @Override
    public void mergeVideos(Activity activity, FastItemAdapter<MergeableItem> adapter) {
        // The base createMergeTask returns null and nothing runs; subclasses supply the real task.
        Callable<TaskExecutorDialog.OperationResult> mergeTask = createMergeTask(activity, adapter.getAdapterItems());
        if (mergeTask != null) {
            TaskExecutorDialog.execute(activity, mergeTask);
        }
        // Logged whether or not a task was started.
        analytics.logEvent("merge_videos");
    }


    @Override
    public void mergeImages(Activity activity, FastItemAdapter<MergeableItem> adapter, boolean horizontally) {
        throw new UnsupportedOperationException("child class must override it");
    }

    /**
     * True when the item's file does not exist on disk; MissingFilePredicate wraps this for
     * CollectionUtils.filter.
     */
    static final boolean isMissing(MergeableItem item) {
        return !item.getFile().exists();
    }

    /**
     * Copies the list and collects, in the background, the items whose files no longer exist,
     * then removes them from the list UI.
     */
    @Override
    public void removeDeletedItems(List<MergeableItem> items) {
        // No background task is started for an empty list.
        if (CollectionUtils.isEmpty(items)) {
            Timber.d("list is empty");
            return;
        }

        // The background filter works on this snapshot, so later changes to the caller's list do
        // not reach it.
        List<MergeableItem> copy = new ArrayList<>(items);
        // The continuation runs on the UI thread, so handleDeletedItems may change the view.
        Task.callInBackground(new FilterExistingItemsCallable(copy))
                .continueWith(new DeletedItemsContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    @Nullable
    Callable<TaskExecutorDialog.OperationResult> createMergeTask(Activity activity, List<MergeableItem> adapterItems) {
        return null;
    }

    /**
     * Filters a second copy, so the list passed in stays as it was; runs off the UI thread.
     */
    static final List filterExistingItems(List<MergeableItem> copy) throws Exception {
        List<MergeableItem> result = new ArrayList<>(copy);
        CollectionUtils.filter(result, MissingFilePredicate.INSTANCE);
        return result;
    }

    /**
     * Adds the item a pick or seed task produced to the live view; a null item fails with a toast.
     */
    final Object onItemLoaded(WeakReference weakView, Task task) {
        // Both casts expect a weak view and a task that yields a MergeableItem; a cleared view
        // drops the item with no toast.
        MergeListView view = (MergeListView) weakView.get();
        MergeableItem item = (MergeableItem) task.getResult();
        if (view != null) {
            if (item != null) {
                view.add(item);
            } else {
                ToastUtils.showShortToast(view.getApplicationContext(), R.string.failed_to_add_item);
            }
        }
        return null;
    }

    final Object handleDeletedItems(Task task) throws Exception {
        // When the task is not completed, null stands in for the list and goes through the same
        // emptiness check.
        List<MergeableItem> items = task.isCompleted() ? (List<MergeableItem>) task.getResult() : null;
        if (CollectionUtils.isEmpty(items)) {
            Timber.d("nothing got deleted");
            return null;
        }

        // Nothing is removed if the view was released while the filter ran.
        if (viewRef.get() != null) {
            viewRef.get().removeDeletedItems(items);
        }

        return null;
    }
}
