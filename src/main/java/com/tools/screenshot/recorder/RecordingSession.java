/*
 * Drives a screen recording through IDLE, COUNTDOWN, RECORDING and PAUSED. record, handleAction
 * and the magic button's callbacks all lead to start, stop, pause, resume or draw, and each checks
 * the state before acting. start hides the trigger overlay and may run a countdown. begin attaches
 * overlays and starts a ScreenRecorder. stop tears these down and saves the file in the
 * background. end returns to IDLE and shows the trigger overlay again.
 */
package com.tools.screenshot.recorder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.recorder.ui.widgets.CameraOverlay;
import com.tools.screenshot.recorder.ui.widgets.DurationOverlay;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay;
import com.tools.screenshot.recorder.ui.widgets.MagicButtonOverlay;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.triggers.Recorder;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import bolts.Task;
import timber.log.Timber;

/**
 * One screen recording at a time, run inside the screenshot service on its MediaProjection:
 * countdown, the overlays the settings turn on, the recorder, pause/resume, drawing and the save.
 */
public class RecordingSession implements Recorder, ScreenRecorder.Listener, MagicButtonOverlay.Listener {

    public static final String ACTION_STOP = "com.tools.screenshot.recorder.STOP";
    public static final String ACTION_PAUSE = "com.tools.screenshot.recorder.PAUSE";
    public static final String ACTION_RESUME = "com.tools.screenshot.recorder.RESUME";
    public static final String ACTION_DRAW = "com.tools.screenshot.recorder.DRAW";

    /**
     * COUNTDOWN lasts until begin either reaches RECORDING or, on failure, returns to IDLE; PAUSED
     * is entered only from RECORDING.
     */
    enum State { IDLE, COUNTDOWN, RECORDING, PAUSED }

    /**
     * Package-visible rather than private so the member injector in this package can assign them;
     * they are set during the constructor.
     */
    @Inject VideoSettings videoSettings;
    @Inject CameraSettings cameraSettings;
    @Inject FileGenerator fileGenerator;
    @Inject DomainModel domainModel;
    @Inject WindowViewManager windowViewManager;
    @Inject MiscNotificationFactory notificationFactory;
    @Inject CameraViewWrapper cameraViewWrapper;

    private final Service service;
    private final MediaProjection projection;
    @Nullable private final AbstractOverlayManager triggerOverlay;
    private final AppComponent component;
    final DrawingController drawing;

    State state = State.IDLE;
    /**
     * Every overlay begin attached, so destroyOverlays can remove them all; duration and magic
     * point into this list too.
     */
    private final List<AbstractOverlayManager> overlays = new ArrayList<>();
    @Nullable private DurationOverlay duration;
    @Nullable private MagicButtonOverlay magic;
    @Nullable private CountDownTimer countDown;
    @Nullable private Toast toast;
    @Nullable private ScreenRecorder recorder;
    @Nullable private File out;

    public RecordingSession(@NonNull Service service, @NonNull MediaProjection projection,
                            @Nullable AbstractOverlayManager triggerOverlay) {
        this.service = service;
        this.projection = projection;
        this.triggerOverlay = triggerOverlay;
        // Injection has to come before the DrawingController is built, because that reads
        // windowViewManager and notificationFactory, which are null until then.
        component = AppComponentFactory.create(service);
        component.inject(this);
        drawing = new DrawingController(service, windowViewManager, notificationFactory);
    }

    @Override
    public void record() {
        toggle();
    }

    public void toggle() {
        // COUNTDOWN counts as running, so toggling during a countdown cancels it through stop.
        if (state == State.IDLE) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public boolean isActive() {
        return state != State.IDLE;
    }

    /**
     * Runs the recording notification's actions; false for any other action.
     */
    @Override
    public boolean handleAction(@Nullable String action) {
        // A null or unrelated action returns false and nothing happens.
        if (!Arrays.asList(ACTION_STOP, ACTION_PAUSE, ACTION_RESUME, ACTION_DRAW).contains(action)) {
            return false;
        }
        // Closes the notification shade before acting on the tapped action.
        service.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        if (ACTION_STOP.equals(action)) {
            stop();
        } else if (ACTION_PAUSE.equals(action)) {
            pause();
        } else if (ACTION_RESUME.equals(action)) {
            resume();
        } else {
            draw();
        }
        return true;
    }

    void start() {
        if (triggerOverlay != null) {
            // The trigger icon stays hidden for the countdown and the recording; end puts it back.
            triggerOverlay.detach();
        }
        if (!videoSettings.countdownEnabled()) {
            begin();
            return;
        }
        state = State.COUNTDOWN;
        // Each tick shows the seconds left rounded up, because a tick arrives a little under a
        // whole second: 1995 ms left gives (1995 + 999) / 1000 = 2, not 1.
        countDown = new CountDownTimer(videoSettings.countdownSeconds() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showCount(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                cancelToast();
                countDown = null;
                begin();
            }
        }.start();
    }

    private void begin() {
        // The file is chosen before any overlay exists; it is deleted again if the recorder fails
        // to start or stops without usable output.
        out = fileGenerator.generateVideoFile();
        if (cameraSettings.showCamera()) {
            attach(new CameraOverlay(service, windowViewManager, notificationFactory, cameraViewWrapper));
        }
        // Image and text overlays get their fields from the component before hasContent is asked,
        // and are attached only when they have something to show.
        ImageOverlay image = new ImageOverlay(service, windowViewManager, notificationFactory);
        component.inject(image);
        if (image.hasContent()) {
            attach(image);
        }
        TextOverlay text = new TextOverlay(service, windowViewManager, notificationFactory);
        component.inject(text);
        if (text.hasContent()) {
            attach(text);
        }
        if (videoSettings.showRecordingDuration()) {
            // attach returns the overlay with its own type, so duration and magic can be kept for
            // pause, resume and teardown.
            duration = attach(new DurationOverlay(service, windowViewManager, notificationFactory));
        }
        if (videoSettings.showMagicButton()) {
            magic = attach(new MagicButtonOverlay(service, windowViewManager, notificationFactory,
                    videoSettings.magicButtonBorder(), videoSettings.pauseRecording(), this));
        }
        // On failure ScreenRecorder has already released its own resources; here the overlays and
        // file are removed and the session returns to idle with a failure toast.
        try {
            recorder = new ScreenRecorder(projection, windowViewManager.getRealMetrics(), videoSettings, this);
            recorder.start(out);
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "recording failed to start");
            recorder = null;
            destroyOverlays();
            out.delete();
            end(R.string.recording_failed);
            return;
        }
        // The state changes only once the recorder is running, so a failed start never leaves
        // RECORDING set.
        state = State.RECORDING;
        notificationFactory.showRecordingNotification(false, videoSettings.pauseRecording());
        if (duration != null) {
            duration.start();
        }
    }

    /**
     * Idempotent; a recording is saved, a countdown just ends.
     */
    @Override
    public void stop() {
        if (state == State.COUNTDOWN) {
            // A countdown has only a timer and a toast to clear and no file yet, so end gets no
            // message.
            countDown.cancel();
            countDown = null;
            cancelToast();
            end(0);
            return;
        }
        if (state == State.IDLE) {
            return;
        }
        // Teardown order: drawing overlays, then the recorder, which releases its display and
        // callback, then the session overlays and the notification.
        drawing.stop();
        boolean ok = recorder.stop();
        recorder = null;
        destroyOverlays();
        notificationFactory.cancelRecordingNotification();
        // An empty file counts as a failure even when the recorder stopped cleanly. end runs
        // before the save, so the session is already idle while the file is registered off the
        // main thread; the result toast comes later on the UI thread.
        if (ok && out.length() > 0) {
            end(0);
            Task.callInBackground(new SaveVideoCallable(domainModel, service.getApplicationContext(), out.getAbsolutePath()))
                    .continueWith(new SaveVideoContinuation(service.getApplicationContext()), Task.UI_THREAD_EXECUTOR);
        } else {
            out.delete();
            end(R.string.recording_failed);
        }
    }

    void pause() {
        if (state != State.RECORDING) {
            return;
        }
        // If pausing fails, as it always does below API 24, the state stays RECORDING and an error
        // activity is started instead.
        if (!recorder.pause()) {
            service.startActivity(PauseableRecoderErrorHandlerActivity.createIntent(service));
            return;
        }
        state = State.PAUSED;
        if (duration != null) {
            duration.pause();
        }
        onPausedChanged(true);
    }

    void resume() {
        if (state != State.PAUSED) {
            return;
        }
        // As with pause, a failed resume leaves the state PAUSED and opens the error activity.
        if (!recorder.resume()) {
            service.startActivity(PauseableRecoderErrorHandlerActivity.createIntent(service));
            return;
        }
        state = State.RECORDING;
        if (duration != null) {
            duration.resume();
        }
        onPausedChanged(false);
    }

    void draw() {
        // Drawing is only offered while a recorder exists; in IDLE or COUNTDOWN the action is
        // ignored.
        if (state == State.RECORDING || state == State.PAUSED) {
            drawing.start();
        }
    }

    @Override
    public void onRecorderStopped() {
        stop();
    }

    @Override
    public void onStopClicked() {
        stop();
    }

    @Override
    public void onPauseResumeClicked() {
        // Any state other than PAUSED means pause, and pause ignores every state but RECORDING.
        if (state == State.PAUSED) {
            resume();
        } else {
            pause();
        }
    }

    @Override
    public void onDrawClicked() {
        draw();
    }

    private void onPausedChanged(boolean paused) {
        if (magic != null) {
            magic.setPaused(paused);
        }
        // Only reached after a successful pause or resume; the second argument is fixed true here,
        // while begin passes the pauseRecording setting.
        notificationFactory.showRecordingNotification(paused, true);
    }

    private <T extends AbstractOverlayManager> T attach(T overlay) {
        overlay.attach();
        overlays.add(overlay);
        return overlay;
    }

    private void destroyOverlays() {
        // duration and magic are in this list, so they are destroyed here and only their
        // references need clearing.
        for (AbstractOverlayManager overlay : overlays) {
            overlay.destroy();
        }
        overlays.clear();
        duration = null;
        magic = null;
    }

    /**
     * Back to idle with the trigger icon shown again, and a toast when given one.
     */
    private void end(int message) {
        if (triggerOverlay != null) {
            triggerOverlay.attach();
        }
        // A message of 0 means no toast, as a cancelled countdown and a successful stop pass.
        state = State.IDLE;
        if (message != 0) {
            ToastUtils.showShortToast(service, message);
        }
    }

    private void showCount(String count) {
        // Cancelling the previous toast first keeps count toasts from queueing behind each other.
        cancelToast();
        toast = Toast.makeText(service, count, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
