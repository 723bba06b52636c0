/*
 * Loads the images of a folder on a background task and keeps them in a list, which later
 * additions and removals edit. After each change, show either calls the view's empty-state method
 * or gives it a copy of the list. The view is held through a weak reference, so a presenter that
 * outlives the fragment does not keep it alive, and its updates are then dropped. Opening the
 * slider, merging and deleting start here, using request codes that the fragment routes back
 * through onActivityResult and handleMergeResult.
 */
package com.tools.screenshot.viewer.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import bolts.Task;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.views.LoadImagesView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the image list. It keeps the listed images and hands the view a fresh copy after
 * every change.
 */
public class ImagesFragmentPresenter {
    /**
     * Used in the fragment's onActivityResult to tell slider results from merge results, so the
     * two values must differ.
     */
    static final int REQUEST_SLIDER = 1;
    static final int REQUEST_MERGE = 2;

    @Inject DomainModel domainModel;
    @Inject ImageActionHandler imageActionHandler;
    @Inject Navigator navigator;
    @Inject ExtrasGetter extrasGetter;
    @Inject IntentFactory intentFactory;

    private final WeakReference<LoadImagesView> viewRef;
    private final Analytics analytics;
    /**
     * Delete and merge results post their list edits through this main-looper handler, and the
     * load continuation also runs on the UI thread, so all edits to images shown here happen on
     * that thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Image> images = new ArrayList<>();

    ImagesFragmentPresenter(LoadImagesView view, Analytics analytics) {
        this.viewRef = new WeakReference<>(view);
        this.analytics = analytics;
    }

    void loadImages(String directory) {
        // The query runs on a background thread, while the continuation runs on the UI thread and
        // replaces the whole list. A failed or null result therefore shows the empty view, not the
        // old images.
        Task.callInBackground(() -> domainModel.getImages(directory))
                .continueWith(task -> {
                    images.clear();
                    if (task.isFaulted()) {
                        Timber.e(task.getError());
                    } else if (task.getResult() != null) {
                        images.addAll(task.getResult());
                    }
                    show();
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    void addImages(Collection<Image> added) {
        // Added images go to the front, so a merged image appears first.
        images.addAll(0, added);
        show();
    }

    void removeImages(Collection<Image> removed) {
        // removeAll matches by Image equality, and images not in the list are ignored.
        images.removeAll(removed);
        show();
    }

    void openImage(Fragment fragment, Image image) {
        fragment.startActivityForResult(intentFactory.slider(image), REQUEST_SLIDER);
    }

    void mergeImages(Fragment fragment, Collection<Image> selected) {
        navigator.mergeImages(fragment, selected.toArray(new Image[0]), REQUEST_MERGE);
        analytics.logEvent("merge", "images");
    }

    void delete(Collection<Image> selected) {
        for (Image image : selected) {
            imageActionHandler.delete(image);
        }
        // The selection is copied before posting, so the removal works on a fixed list. It runs on
        // a later main-thread turn, after all the delete calls.
        handler.post(new PresenterCollectionRemoveRunnable(this, new ArrayList<>(selected)));
        analytics.logEvent("delete", "images");
    }

    /**
     * Only the merge result is read here: the merged image is put first in the list.
     */
    void handleMergeResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_MERGE && resultCode == Activity.RESULT_OK) {
            // A result without a merged image adds nothing.
            Image merged = extrasGetter.getMergedImage(data);
            if (merged != null) {
                handler.post(new PresenterCollectionAddRunnable(this,
                        Collections.singletonList(merged)));
            }
        }
    }

    private void show() {
        // If the view has been garbage-collected, the change stays in images but nothing is shown.
        LoadImagesView view = viewRef.get();
        if (view != null) {
            if (images.isEmpty()) {
                view.showNoImagesView();
            } else {
                // The view gets a copy, so it cannot change the presenter's list.
                view.showImages(new ArrayList<>(images));
            }
        }
    }
}
