/*
 * Holds what the save needs so RecordingSession can run it in the background: call hands the path
 * and context to DomainModel.createVideo and returns its Video, which SaveVideoContinuation then
 * reads as the task result.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;

import java.util.concurrent.Callable;

/**
 * Registers a finished recording with the domain model.
 */
final class SaveVideoCallable implements Callable<Video> {

    private final DomainModel domainModel;
    private final Context context;
    private final String path;

    SaveVideoCallable(DomainModel domainModel, Context context, String path) {
        this.domainModel = domainModel;
        this.context = context;
        this.path = path;
    }

    @Override
    public Video call() {
        return domainModel.createVideo(context, path);
    }
}
