/*
 * Presenter for the image variant of the merge list. Items come from the launching intent or from
 * a document picker, and each URI is resolved in the background into a MergeableItem added to the
 * view. Merging sends the file paths to the merged-image preview under REQUEST_PREVIEW, and a
 * saved preview result is passed straight back to this activity's caller. domainModel stays null
 * until loadItems injects it, so loadItem depends on that call coming first.
 */
package com.tools.screenshot.editing.video;

import ab.utils.CollectionUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import bolts.Task;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Merge list of images: the merge opens the preview, whose saved image goes back to the caller.
 */
public class MergeImagesActivityPresenter extends BaseMergePresenter {

    /**
     * Distinct request codes let handleActivityResult tell a picker result from a preview result.
     */
    private static final int REQUEST_PICK = 21;
    private static final int REQUEST_PREVIEW = 22;

    @Inject
    DomainModel domainModel;

    MergeImagesActivityPresenter(MergeListView view, Analytics analytics) {
        super(view, analytics);
    }

    static Object mapItem(MergeableItem item) {
        return new Image(item.getFile());
    }

    static String mapImageItem(MergeableItem item) {
        return item.getFile().getAbsolutePath();
    }

    static boolean isValidItem(MergeableItem item) {
        return item != null && item.getFile().exists();
    }

    static Object newArray(int size) {
        return new String[size];
    }

    Object loadItem(Uri uri) throws Exception {
        Image image = domainModel.getImage(uri);
        // A URI the domain model cannot resolve yields null rather than an item.
        return image != null ? new MergeableItem(image) : null;
    }

    @Override
    public void mergeImages(Activity activity, FastItemAdapter<MergeableItem> adapter, boolean horizontally) {
        // The list is copied so that filtering cannot alter the adapter's own list.
        List<MergeableItem> items = new ArrayList<>(adapter.getAdapterItems());
        CollectionUtils.filter(items, MergeImagesItemPredicate.INSTANCE);
        String[] paths = (String[]) CollectionUtils.toArray(
                CollectionUtils.map(items, MergeImagesItemMapper.INSTANCE), ObjectArrayGenerator.INSTANCE);
        // The count is taken after filtering, so items dropped by the predicate do not count
        // toward the two needed.
        if (paths.length < 2) {
            ToastUtils.showShortToast(activity, R.string.select_at_least_two);
        } else {
            activity.startActivityForResult(horizontally
                    ? MergedImagesPreviewActivityPresenter.createHorizontalIntent(activity, paths)
                    : MergedImagesPreviewActivityPresenter.createIntent(activity, paths), REQUEST_PREVIEW);
        }
        // Logged whether or not the preview was opened.
        analytics.logEvent("merge_images", horizontally ? "horizontal" : "vertical");
    }

    @Override
    public void loadItems(Activity activity, Intent intent, @Nullable Bundle savedInstanceState) {
        AppComponent component = AppComponentFactory.create(activity);
        component.inject(this);
        // After a restart the activity has already rebuilt the list from saved paths, so only
        // injection is needed here.
        if (savedInstanceState != null) {
            return;
        }
        // Images passed in the extras take precedence, and the single data URI is used only when
        // there are none.
        Image[] images = component.extrasGetter().getMergeableImages(intent);
        if (images != null) {
            for (Image image : images) {
                viewRef.get().add(new MergeableItem(image));
            }
        } else if (intent.getData() != null) {
            add(intent.getData());
        }
    }

    @Override
    public void pickItem(Activity activity) {
        // A null intent means no picker could be built, which is reported by a toast instead.
        Intent pick = new ab.utils.intents.IntentFactory(activity).pickImageFromDocuments();
        if (pick != null) {
            activity.startActivityForResult(pick, REQUEST_PICK);
        } else {
            ToastUtils.showShortToast(activity, R.string.failed_to_add_item);
        }
    }

    @Override
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                add(data.getData());
            }
            // The request is claimed as handled even when it was cancelled, so the activity does
            // not pass it to super.
            return true;
        }
        if (requestCode == REQUEST_PREVIEW) {
            // The preview's result (EXTRA_IMAGES_ADDED) goes on to whoever opened this list.
            if (resultCode == Activity.RESULT_OK) {
                activity.setResult(Activity.RESULT_OK, data);
                // Finishing only on RESULT_OK leaves the list open when the preview is cancelled.
                activity.finish();
            }
            return true;
        }
        return false;
    }

    private void add(Uri uri) {
        // The URI is resolved off the main thread, and the continuation runs on the UI thread.
        Task.callInBackground(new ImageMergeCallable(this, uri))
                .continueWith(new ImageMergeContinuation(this, viewRef), Task.UI_THREAD_EXECUTOR);
    }
}
