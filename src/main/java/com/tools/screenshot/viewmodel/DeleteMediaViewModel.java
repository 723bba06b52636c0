/*
 * Deletes an image off the main thread and posts to a LiveData field whether the domain model
 * reported success.
 */
package com.tools.screenshot.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.doodle.common.bolts.ExceptionLoggerContinuation;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import javax.inject.Inject;

public class DeleteMediaViewModel extends ViewModel {

    private final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    private final DomainModel domainModel;

    @Inject
    DeleteMediaViewModel(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    public void delete(Image image) {
        // An exception from the deletion goes to ExceptionLoggerContinuation, and in that case no
        // result is posted.
        Task.callInBackground(new DeleteCallable(this, image))
                .continueWith(new ExceptionLoggerContinuation());
    }

    final Boolean deleteImage(Image image) throws Exception {
        boolean deletion = domainModel.delete(image);
        // postValue is used because this runs on a background thread rather than the main thread.
        deleteResult.postValue(deletion);
        return deletion;
    }
}
