/*
 * Drives the screen that shows several images combined into one preview and saves the result.
 * setup injects the domain model, reads the image paths from saved state or else from the
 * launching intent, picks a horizontal or vertical layout, and starts a Bolts task that runs in
 * the background, with onBitmapsLoaded handing the bitmaps to the view on the UI thread.
 * saveBitmap takes the merged bitmap from the view and runs a save behind a progress dialog;
 * saveImage stores it through the domain model and reports the new path as the activity result.
 * The paths array set in setup is read later by rendering, logging and saveState.
 */
package com.tools.screenshot.editing.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import bolts.Task;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.utils.ArrayUtils;
import com.tools.screenshot.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The view is held only through a WeakReference, so a load that ends after the activity is gone
 * does not keep it reachable; onBitmapsLoaded checks it for null before use.
 */
public class MergedImagesPreviewActivityPresenter {

    private final WeakReference<MergedImagesPreviewView> viewRef;

    @Inject
    DomainModel domainModel;

    /**
     * Image paths to combine; null until setup runs, and setup finishes the activity when none are
     * found.
     */
    private String[] paths;

    @Nullable
    static Intent createIntent(Context context, String[] paths) {
        if (context != null && paths != null && paths.length != 0) {
            return new Intent(context, MergedImagesPreviewActivity.class).putExtra("EXTRA_PATHS", paths);
        } else {
            Timber.d("must provide context=%s and paths=%s", context, paths);
            return null;
        }
    }

    @Nullable
    static Intent createHorizontalIntent(Context context, String[] paths) {
        Intent intent = createIntent(context, paths);
        return intent != null ? intent.putExtra("EXTRA_ORIENTATION_HORIZONTAL", true) : null;
    }

    MergedImagesPreviewActivityPresenter(MergedImagesPreviewView view) {
        viewRef = new WeakReference<>(view);
    }

    void setup(Activity activity, @Nullable Bundle savedInstanceState) {
        // Injection comes first so domainModel is set before any later save reaches saveImage.
        AppComponentFactory.create(activity).inject(this);
        Intent intent = activity.getIntent();
        // Saved state takes priority over the intent, so the paths survive activity recreation.
        paths = readPaths(savedInstanceState, intent);
        if (ArrayUtils.isEmpty(paths)) {
            Timber.e("merge preview called with no images");
            ToastUtils.showShortToast(activity, R.string.no_images_found);
            activity.finish();
        } else {
            boolean horizontal = intent.getBooleanExtra("EXTRA_ORIENTATION_HORIZONTAL", false);
            activity.setContentView(
                    horizontal ? R.layout.activity_merge_images_preview_horizontal
                            : R.layout.activity_merge_images_preview_vertical);

            // Binding has to follow setContentView because the views being bound come from the
            // layout chosen just above.
            ButterKnife.bind(activity);

            loadBitmaps(activity, horizontal);
        }
    }

    void saveState(@Nullable Bundle outState) {
        // Nothing is stored when paths are empty, so a later readPaths falls back to the intent
        // extra.
        if (outState != null && !ArrayUtils.isEmpty(paths)) {
            outState.putStringArray("EXTRA_PATHS", paths);
        } else {
            Timber.d("did not save paths=%s into outState=%s", paths, outState);
        }
    }

    void saveBitmap(Activity activity, MergedBitmapsView mediaView) {
        Bitmap bitmap = mediaView.getBitmap();
        if (bitmap != null) {
            final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            // The activity is passed through a WeakReference, and saveImage skips setResult if it
            // has been collected by the time the save ends.
            TaskExecutorDialog.execute(activity, new MergedPreviewCallable(this, bitmap, activityWeakReference));
        } else {
            // A null bitmap from the view means there is nothing to save, so the user only sees a
            // failure toast.
            ToastUtils.showShortToast(activity, R.string.failed_to_save_image);
        }
    }

    /**
     * Saves through the domain model, and only when an image comes back and the activity still
     * exists is its absolute path set as a RESULT_OK result under EXTRA_IMAGES_ADDED;
     * createImageResult is called with the image whether or not it is null.
     */
    final TaskExecutorDialog.OperationResult saveImage(Bitmap bitmap, WeakReference<Activity> activityWeakReference) throws Exception {
        Image image = domainModel.save(bitmap);
        if (image != null) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_IMAGES_ADDED", image.getAbsolutePath()));
            } else {
                Timber.d("activity got GC'ed");
            }
        }
        return TaskExecutorDialog.createImageResult(image);
    }

    private void loadBitmaps(Activity activity, boolean landscape) {
        // The target size is the full screen in pixels, e.g. 1080 x 1920, and is passed to the
        // callable along with the weakly held activity.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WeakReference<Activity> reference = new WeakReference<>(activity);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        MergedBitmapsCallable callable = new MergedBitmapsCallable(this, reference, width, height);
        MergedPreviewContinuation continuation = new MergedPreviewContinuation(this, landscape);
        // The callable runs on a background thread and the continuation on the UI thread, so the
        // view is only touched from the UI thread.
        Task.callInBackground(callable).continueWith(continuation, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Loads each path through Glide at width x height; get() blocks until the bitmap is ready, so
     * this must not run on the UI thread. Null bitmaps are logged and dropped, so the array can be
     * shorter than paths, e.g. three paths with one failed load give two bitmaps in their original
     * order.
     */
    final Bitmap[] renderBitmaps(WeakReference<Activity> reference, int width, int height) throws Exception {
        List<Bitmap> list = new ArrayList<>(paths.length);
        for (String path : paths) {
            Bitmap bitmap = Glide.with(reference.get())
                    .load(path)
                    .asBitmap()
                    .into(width, height)
                    .get();
            if (bitmap != null) {
                list.add(bitmap);
            } else {
                Timber.e("bitmap is null for path=%s", path);
            }
        }

        return list.toArray(new Bitmap[list.size()]);
    }

    final Void onBitmapsLoaded(boolean landscape, Task<Bitmap[]> task) throws Exception {
        // Only a completed task's result is used; otherwise bitmaps stay null and the failure is
        // logged along with the paths.
        Bitmap[] bitmaps = task.isCompleted() ? task.getResult() : null;
        if (bitmaps != null) {
            // If the view was collected before loading finished, the bitmaps are silently dropped.
            if (viewRef.get() != null) {
                viewRef.get().add(bitmaps, landscape);
            }
        } else {
            Timber.e("could not load bitmaps for paths=%s", Arrays.toString(paths));
        }
        return null;
    }

    /**
     * Prefers the saved-state array and falls back to the intent extra when that array is null or
     * empty; returns null when neither has paths, which setup treats as no images.
     */
    private String[] readPaths(@Nullable Bundle savedInstanceState, @Nullable Intent intent) {
        String[] paths = savedInstanceState != null ? savedInstanceState.getStringArray("EXTRA_PATHS") : null;
        if (ArrayUtils.isEmpty(paths) && intent != null) {
            paths = intent.getStringArrayExtra("EXTRA_PATHS");
        }
        return paths;
    }
}
