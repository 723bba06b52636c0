/*
 * Renames an image on a background thread and publishes a Boolean outcome through LiveData. It
 * remembers the latest source and destination so observers can tell which request finished. rename
 * records both images, runs the move and chains RenameResultContinuation, which turns the finished
 * task into true or false.
 */
package com.tools.screenshot.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import app.doodle.common.bolts.TaskUtils;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import javax.inject.Inject;

public class RenameFileViewModel extends ViewModel {

    private final MutableLiveData<Boolean> renameResult = new MutableLiveData<>();
    private final DomainModel domainModel;

    @Nullable
    private Image source;
    @Nullable
    private Image destination;

    @Inject
    RenameFileViewModel(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    public LiveData<Boolean> getRenameLiveData() {
        return renameResult;
    }

    /**
     * @return Source image of latest renaming request.
     */
    @Nullable
    public Image getSource() {
        return source;
    }

    @Nullable
    public Image getDestination() {
        return destination;
    }

    public void rename(Image source, Image destination) {
        // These are stored before the work starts, so a later call overwrites them even while an
        // earlier rename is still running.
        this.source = source;
        this.destination = destination;
        Task.callInBackground(new RenameCallable(this, source, destination))
                .continueWith(new RenameResultContinuation(this));
    }

    final Boolean moveImage(Image source, Image destination) throws Exception {
        // Success is inferred from move returning normally; if it throws, the task fails instead.
        domainModel.move(source, destination);
        return true;
    }

    final Object onRenameResult(Task task) throws Exception {
        Boolean result = (Boolean) TaskUtils.getResult(task);
        // A null result is posted as false, so observers always receive a non-null Boolean.
        renameResult.postValue(result != null && result);
        return null;
    }
}
