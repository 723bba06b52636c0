/*
 * Activity-scoped view model that decodes the image being edited and saves edited bitmaps,
 * publishing each outcome through its own LiveData. Each operation starts a Bolts background task
 * whose callable calls back into a method here, and a continuation then passes the finished task
 * to a method that posts its result to bitmapData or resultData. It owns the loaded bitmap and
 * recycles it when cleared. Saving writes a new image through the domain model and, when an old
 * path is given, then tries to delete the old image.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.doodle.common.bolts.TaskUtils;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.monetization.BillingViewModel;

import javax.inject.Inject;

import timber.log.Timber;

public class EditViewModel extends BillingViewModel {

    /**
     * Observers of this data treat a null value as a failed load.
     */
    private final MutableLiveData<Bitmap> bitmapData = new MutableLiveData<>();
    private final MutableLiveData<SaveResult> resultData = new MutableLiveData<>();
    private final DomainModel domainModel;
    private RequestManager glideRequests;

    @Inject
    EditViewModel(Context context, BillingHandler billingHandler, DomainModel domainModel) {
        super(context, billingHandler);
        this.domainModel = domainModel;
        // The application context is used so the Glide requests are not tied to any one activity.
        this.glideRequests = Glide.with(context.getApplicationContext());
    }

    @Override
    protected void onCleared() {
        // Only the latest value is recycled; it is the bitmap this view model decoded with the
        // memory cache skipped.
        if (bitmapData.getValue() != null) {
            bitmapData.getValue().recycle();
        }
        glideRequests = null;
        super.onCleared();
    }

    LiveData<Bitmap> getBitmapData() {
        return bitmapData;
    }

    LiveData<SaveResult> getResultData() {
        return resultData;
    }

    /**
     * Must be given a measured size; EditFragment calls this from its first global layout.
     */
    void loadBitmap(String path, int width, int height) {
        Task.callInBackground(new LoadBitmapCallable(this, path, width, height))
            .continueWith(new BitmapLoadContinuation(this));
    }

    /**
     * Blocks until Glide has decoded the image fitted into width by height, so it must run off the
     * main thread. The cast expects a bitmap-backed drawable; any other kind throws and fails the
     * load task. The memory cache is skipped, so the bitmap is this view model's own to recycle.
     */
    final Bitmap loadBitmapSync(String path, int width, int height) throws Exception {
        return ((GlideBitmapDrawable) glideRequests.load(path)
            .skipMemoryCache(true)
            .fitCenter()
            .into(width, height)
            .get())
            .getBitmap();
    }

    final Void onBitmapLoaded(Task<Bitmap> task) throws Exception {
        // postValue rather than setValue, because the continuation is not bound to the main
        // thread.
        bitmapData.postValue(TaskUtils.getResult(task));
        return null;
    }

    void saveBitmap(Bitmap bitmap) {
        // A null old path means saving deletes nothing.
        saveBitmapAsync(bitmap, null);
    }

    void saveBitmapAsync(Bitmap bitmap, String oldPath) {
        Task.callInBackground(new SaveBitmapCallable(this, bitmap, oldPath))
            .continueWith(new SaveBitmapContinuation(this));
    }

    /**
     * Runs on the background thread of SaveBitmapCallable. The result keeps a null path when the
     * domain model returns no image, and records the deleted path only when deletion returned
     * true. An exception from delete is logged and counted as not deleted, so a successful save is
     * still reported.
     */
    final SaveResult saveBitmapAndDeleteOld(Bitmap bitmap, String oldPath)
            throws Exception {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null.");
        }
        SaveResult result = new SaveResult();
        Image newImage = domainModel.save(bitmap);
        if (newImage != null) {
            result.setPath(newImage.getAbsolutePath());
            // Both null and empty old paths skip deletion.
            if (!TextUtils.isEmpty(oldPath)) {
                boolean deleted = false;
                try {
                    deleted = domainModel.delete(new Image(oldPath));
                } catch (Throwable throwable) {
                    Timber.e(throwable);
                }
                if (deleted) {
                    result.setDeletedPath(oldPath);
                }
            }
        }
        return result;
    }

    final Void onImageSaved(Task<SaveResult> imageTask) throws Exception {
        // Uses postValue for the same reason as onBitmapLoaded: this runs in a continuation that
        // is not tied to the main thread.
        resultData.postValue(TaskUtils.getResult(imageTask));
        return null;
    }
}
