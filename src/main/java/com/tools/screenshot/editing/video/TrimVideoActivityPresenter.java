/*
 * Holds the trim logic behind TrimVideoActivity. initialize either starts an asynchronous video
 * lookup from the intent URI, handled on the UI thread through onVideoLoaded, or restores the
 * video and pin indices from a bundle; both paths end in setupView or a not-found message. trim
 * converts pin milliseconds to whole seconds, checks the span and runs trimVideo behind a progress
 * dialog; trimVideo trims through the video action handler and, unless a new copy is being saved,
 * deletes the source. The loaded video is kept so that saveState can write it back out.
 */
package com.tools.screenshot.editing.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import bolts.Task;

import com.appyvet.materialrangebar.RangeBar;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class TrimVideoActivityPresenter {
	private final Analytics analytics;
    /**
     * onVideoLoaded, which runs after an asynchronous load, checks this reference for null before
     * using it.
     */
    private final WeakReference<TrimVideoActivityView> viewRef;

    @Inject
    VideoActionHandler videoActionHandler;

    @Inject
    DomainModel domainModel;

    /**
     * Set from the bundle or by onVideoLoaded; until then it is null, and saveState writes nothing
     * while it is null.
     */
    @Nullable
    private Video video;

    public TrimVideoActivityPresenter(TrimVideoActivityView view, Analytics analytics) {
        viewRef = new WeakReference<>(view);
        this.analytics = analytics;
    }

    /**
     * Must run before initialize, which needs videoActionHandler to load a video from a URI.
     */
    void injectComponent(AppComponent component) {
        component.inject(this);
    }

    void initialize(Activity activity, Bundle delivered) {
        int start = 0;
        int stop = 0;

        // A null bundle means a fresh start, so the video comes from the intent data; otherwise
        // the parcelled video and pin indices are restored, with 0 standing for any index that was
        // not saved.
        if (delivered == null) {
            Intent intent = activity.getIntent();
            Uri uri = intent != null ? intent.getData() : null;
            if (uri == null) {
                viewRef.get().showVideoNotFoundMessage();
            } else {
                loadVideo(activity, uri);
            }
        } else {
            video = delivered.getParcelable("EXTRA_VIDEO");

            if (video == null) {
                viewRef.get().showVideoNotFoundMessage();
            } else {
                start = delivered.getInt("EXTRA_START", 0);
                stop = delivered.getInt("EXTRA_STOP", 0);

                viewRef.get().setupView(video, start, stop);
            }

            Timber.d("restored video=%s start=%d stop=%d", video, start, stop);
        }
    }

    void saveState(Bundle outState, RangeBar rangeBar) {
        if (outState != null && video != null) {
            outState.putParcelable("EXTRA_VIDEO", video);

            // Only indices strictly between 0 and the tick count are saved; 0 is left out because
            // restore defaults to it, and the activity treats a stop of 0 as the last tick.
            int start = rangeBar.getLeftIndex();
            if (start > 0 && start < rangeBar.getTickCount()) {
                outState.putInt("EXTRA_START", start);
            } else {
                Timber.d("did not save start=%d", start);
            }

            int stop = rangeBar.getRightIndex();
            if (stop > 0 && stop < rangeBar.getTickCount()) {
                outState.putInt("EXTRA_STOP", stop);
            } else {
                Timber.d("did not save stop=%d", stop);
            }
        } else {
            Timber.e("outState or video is null");
        }
    }

    public void trim(Activity activity, Video video, int startMillis, int stopMillis, boolean saveNew) {
        // Seconds are truncated and anything under one second becomes 1, e.g. 400 ms and 900 ms
        // both give 1 s, so a start pin at 0 ms still trims from second 1.
        long startSeconds = TimeUnit.MILLISECONDS.toSeconds(startMillis);
        startSeconds = startSeconds > 0 ? startSeconds : 1L;

        long stopSeconds = TimeUnit.MILLISECONDS.toSeconds(stopMillis);
        stopSeconds = stopSeconds > 0 ? stopSeconds : 1L;

        // Equal seconds are rejected too, e.g. 2100 ms and 2900 ms both truncate to 2 s.
        if (stopSeconds <= startSeconds) {
            viewRef.get().showStartCantBeLessThanStop();
        } else {
            Context context = activity.getApplicationContext();
            TaskExecutorDialog.execute(activity, new TrimVideoCallable(this, context, video, startSeconds, stopSeconds, saveNew));
            // The event is logged when the trim is started, before its outcome is known.
            analytics.logEvent("trim","video");
        }
    }

    /**
     * Runs the handler's trim callable synchronously on the calling thread. The original is
     * deleted only when saveNew is false and a trimmed video came back, so a trim that returns
     * null or throws leaves the source in place.
     */
    final TaskExecutorDialog.OperationResult trimVideo(Context context, Video video, long startSeconds, long stopSeconds, boolean saveNew) throws Exception {
        Video trimmed = videoActionHandler.trimCallable(context, video, startSeconds, stopSeconds).call();

        if (!saveNew && trimmed != null) {
            domainModel.delete(video);
        }

        return TaskExecutorDialog.createVideoResult(trimmed);
    }

    /**
     * Returns 1 ms for durations up to 1 ms and 1000 ms for videos longer than a second; otherwise
     * it halves 1000 until the value is below the duration, with a floor of 1 ms. E.g. 300 ms goes
     * 1000, 500, 250 and gives 250; exactly 1000 ms gives 500.
     */
    public long getTickInterval(long durationMillis) {
        long base = 1L;
        if (durationMillis <= base) {
            return base;
        }

        long result = TimeUnit.SECONDS.toMillis(base);
        if (result >= durationMillis) {
            result /= 2L;
            while (result >= durationMillis) {
                result /= 2L;
            }

            // 1 millisecond is the smallest interval we can go with
            return result >= base ? result : base;
        } else {
            return result;
        }
    }

    private void loadVideo(Activity activity, Uri uri) {
        // The lookup result is handled on the UI thread by a continuation built around this
        // presenter.
        videoActionHandler.getVideo(activity, uri).continueWith(new TrimVideoContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    final Void onVideoLoaded(Task<Video> task) throws Exception {
        if (viewRef.get() != null) {
            // Only a completed task's result is taken; any other outcome leaves video null and
            // shows the not-found message. Nothing happens if the view was already collected.
            video = task.isCompleted() ? task.getResult() : null;
            if (video != null) {
                viewRef.get().setupView(video, 0, 0);
            } else {
                viewRef.get().showVideoNotFoundMessage();
            }
        }

        return null;
    }
}
