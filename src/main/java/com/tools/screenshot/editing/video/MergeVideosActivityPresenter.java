/*
 * Presenter for the video variant of the merge list. Picked or launched video URIs are resolved in
 * the background into MergeableItems. The merge appends the remaining videos, in list order, into
 * one new video wrapped as a TaskExecutorDialog result. Its three injected fields stay null until
 * loadItems runs, so picking and resolving depend on that call coming first.
 */
package com.tools.screenshot.editing.video;

import ab.utils.CollectionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import bolts.Task;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.picker.media.MediaPicker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Merge list of videos: the merge appends them, in list order, into one new video.
 */
public class MergeVideosActivityPresenter extends BaseMergePresenter {

    private static final int REQUEST_PICK = 23;

    @Inject
    DomainModel domainModel;
    @Inject
    MediaPicker videoPicker;
    @Inject
    VideoActionHandler videoActionHandler;

    MergeVideosActivityPresenter(MergeListView view, Analytics analytics) {
        super(view, analytics);
    }

    static Object mapItem(MergeableItem item) {
        return item.getFile().getAbsolutePath();
    }

    static boolean isValidItem(MergeableItem item) {
        return item != null && item.getFile().exists();
    }

    /**
     * The view is held weakly; once it is gone, no lookup is done and null is returned.
     */
    Object loadItem(WeakReference weakView, Uri uri) throws Exception {
        MergeListView view = (MergeListView) weakView.get();
        if (view == null) {
            return null;
        }
        Video video = domainModel.getVideo(view.getApplicationContext(), uri);
        // A URI the domain model cannot resolve gives null instead of an item.
        return video != null ? new MergeableItem(video.getFile()) : null;
    }

    /**
     * Fewer than two existing videos give a failed result without merging.
     */
    Object mergeItems(Context context, List items) throws Exception {
        // Copied so that filtering leaves the caller's list as it was.
        List<MergeableItem> valid = new ArrayList<MergeableItem>(items);
        CollectionUtils.filter(valid, MergeVideosItemPredicate.INSTANCE);
        if (valid.size() < 2) {
            return TaskExecutorDialog.createVideoResult(null);
        }
        List<String> paths = CollectionUtils.map(valid, MergeVideosItemMapper.INSTANCE);
        // The append's callable is invoked directly, so it runs on whichever thread calls
        // mergeItems.
        Video video = videoActionHandler.appendCallable(context, paths).call();
        return TaskExecutorDialog.createVideoResult(video);
    }

    @Nullable
    @Override
    Callable<TaskExecutorDialog.OperationResult> createMergeTask(Activity activity, List<MergeableItem> adapterItems) {
        // The task holds the application context rather than the activity.
        return new VideoMergeTaskCallable(this, activity.getApplicationContext(), adapterItems);
    }

    @Override
    public void loadItems(Activity activity, Intent intent, @Nullable Bundle savedInstanceState) {
        AppComponentFactory.create(activity).inject(this);
        // On a restart the list comes back from saved state, so only the first start adds the
        // intent's URI.
        if (savedInstanceState == null && intent.getData() != null) {
            add(intent.getData());
        }
    }

    @Override
    public void pickItem(Activity activity) {
        videoPicker.pickVideo(activity, REQUEST_PICK);
    }

    @Override
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return false;
        }
        // The picker turns the result into a URI, and a null URI adds nothing.
        Uri uri = videoPicker.handleActivityResult(requestCode, resultCode, data);
        if (uri != null) {
            add(uri);
        }
        // Any REQUEST_PICK result is claimed, whether or not something was picked.
        return true;
    }

    private void add(Uri uri) {
        // The URI is resolved in the background, and the continuation runs on the UI thread.
        Task.callInBackground(new VideoMergeCallable(this, viewRef, uri))
                .continueWith(new VideoMergeContinuation(this, viewRef), Task.UI_THREAD_EXECUTOR);
    }
}
