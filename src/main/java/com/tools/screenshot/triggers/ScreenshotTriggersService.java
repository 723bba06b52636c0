/*
 * Hosts the capture triggers. onCreate injects its parts, enters the foreground and picks the
 * rooted screenshoter when there is no MediaProjectionManager. It then starts the overlay button,
 * the latest-screenshot observer, shake detection, the screen on/off receiver and a preference
 * listener. A start intent carries a recorder action, a projection grant that builds the
 * projection screenshoter and recorder, or ACTION_CAPTURE with a trigger name. Overlay and shake
 * events reach capture or the recorder through TriggerListener. capture shoots off the main thread
 * and hands the image to SettingsApplier on the UI thread.
 */
package com.tools.screenshot.triggers;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import bolts.Task;

import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.recorder.RecordingSession;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.ui.settings.AppSettings;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Foreground service that hosts the runtime triggers (overlay button, shake, notification,
 * buttons combo) and takes the screenshots they ask for.
 */
public class ScreenshotTriggersService extends Service implements ScreenOnOffReceiver.Listener {

    /**
     * The consent result arrives under these keys; the presence of EXTRA_RESULT_DATA alone marks
     * an intent as carrying a grant.
     */
    public static final String EXTRA_RESULT_CODE = "resultCode";
    public static final String EXTRA_RESULT_DATA = "data";
    public static final String ACTION_CAPTURE = "com.tools.screenshot.action.CAPTURE";
    /**
     * Trigger name; "notification" makes capture close the notification shade first.
     */
    public static final String EXTRA_TRIGGER = "trigger";

    @Inject ScreenshotManager screenshotManager;
    @Inject @Nullable CheckPermissionOverlayTrigger overlayTrigger;
    @Inject WindowViewManager windowViewManager;
    @Inject MiscNotificationFactory miscNotificationFactory;
    @Inject AppSettings appSettings;
    @Inject DeviceConfig deviceConfig;
    @Inject SettingsApplier settingsApplier;
    @Inject DomainModel domainModel;
    @Inject @Nullable MediaProjectionManager mediaProjectionManager;
    @Inject RootedDevicedScreenshoter rootedDevicedScreenshoter;
    @Inject SharedPreferences sharedPreferences;
    @Inject LatestScreenshotObserver latestScreenshotObserver;
    @Inject NotificationHandler notificationHandler;
    @Inject ScreenOnOffReceiver screenOnOffReceiver;
    @Inject @Nullable ScreenshotTrigger shakeTrigger;

    /**
     * Made with the media projection; RECORD actions go to it.
     */
    @Nullable Recorder recorder;
    /**
     * Null until a grant arrives, unless onCreate installed the rooted one; while it is null,
     * capture only logs.
     */
    @Nullable private Screenshoter screenshoter;
    @Nullable private TriggerOverlayManager overlayManager;
    private final TriggerListener shakeListener = new TriggerListener("shake");
    /**
     * Passes each changed key to the overlay button and skips a null key.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener settingsListener = (prefs, key) -> {
        if (overlayManager != null && key != null) {
            overlayManager.onSettingChanged(key);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: every @Inject field is null until this line.
        AppComponentFactory.create(this).inject(this);
        screenshotManager.setService(this);
        notificationHandler.start();

        // The rooted screenshoter is set here, so the null check in onStartCommand keeps a
        // projection screenshoter from being built on this path.
        if (mediaProjectionManager == null) {
            screenshoter = rootedDevicedScreenshoter;
        }
        if (overlayTrigger != null) {
            overlayManager = new TriggerOverlayManager(this, windowViewManager, miscNotificationFactory,
                    overlayTrigger, appSettings, deviceConfig.canRecord());
            overlayManager.setListener(new TriggerListener("overlay"));
            overlayManager.attach();
        }
        latestScreenshotObserver.start();
        if (shakeTrigger != null) {
            shakeTrigger.start(shakeListener);
        }
        screenOnOffReceiver.setListener(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on/off broadcasts reach only receivers registered at runtime, which is why this
        // is done here rather than in the manifest.
        registerReceiver(screenOnOffReceiver, filter);
        sharedPreferences.registerOnSharedPreferenceChangeListener(settingsListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Checked first and returning early, so a recorder intent neither installs a
            // screenshoter nor captures.
            if (recorder != null && recorder.handleAction(intent.getAction())) {
                return START_NOT_STICKY;
            }
            // Only the first working grant is used; later grants are ignored while a screenshoter
            // exists.
            if (screenshoter == null && intent.hasExtra(EXTRA_RESULT_DATA)) {
                // On failure this stays null, so a later intent with a grant can try again.
                screenshoter = createProjectionScreenshoter(intent);
            }
            if (ACTION_CAPTURE.equals(intent.getAction())) {
                capture(intent.getStringExtra(EXTRA_TRIGGER));
            }
        }
        return START_NOT_STICKY;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    private Screenshoter createProjectionScreenshoter(Intent intent) {
        try {
            // A missing result code reads as 0; any exception here is logged and gives null.
            MediaProjection projection = mediaProjectionManager.getMediaProjection(
                    intent.getIntExtra(EXTRA_RESULT_CODE, 0), intent.getParcelableExtra(EXTRA_RESULT_DATA));
            if (projection != null) {
                // The recorder shares the projection and gets overlayManager, which is null when
                // there is no overlay trigger.
                recorder = new RecordingSession(this, projection, overlayManager);
                return new MediaProjectionScreenshoter(this, projection, domainModel);
            }
            Timber.e("cannot capture: no media projection");
        } catch (Exception e) {
            Timber.e(e, "cannot capture: media projection failed");
        }
        return null;
    }

    /**
     * Hides the overlay button, takes the screenshot in the background, shows the button again
     * and hands the image to the settings.
     */
    void capture(final String trigger) {
        // Final local, so the background task uses this screenshoter even if the field changes
        // meanwhile.
        final Screenshoter current = screenshoter;
        if (current == null) {
            Timber.e("cannot capture: no screenshoter (%s)", trigger);
            return;
        }
        if (overlayManager != null) {
            overlayManager.detach();
        }
        // For the notification trigger the close-system-dialogs broadcast shuts the shade, and the
        // task waits 500 ms before shooting so the shade is gone.
        final boolean closeShade = "notification".equals(trigger);
        if (closeShade) {
            sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
        Task.callInBackground(() -> {
            if (closeShade) {
                Thread.sleep(500);
            }
            return current.takeScreenshot();
        }).continueWith(task -> {
            // Runs on the UI thread, where window views may be changed; the button comes back only
            // when no recording is active.
            if (overlayManager != null && (recorder == null || !recorder.isActive())) {
                overlayManager.attach();
            }
            // getResult is null both when the task failed and when the screenshoter returned null;
            // in the latter case getError is null and the log has no exception.
            Image image = task.getResult();
            if (image == null) {
                Timber.e(task.getError(), "cannot capture (%s)", trigger);
            } else {
                latestScreenshotObserver.updateLastSeenTime(image);
                onScreenshotTaken(new Screenshoter.Screenshot(image, trigger));
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * A file the app wrote itself, on any thread: its media store row is no system screenshot.
     */
    public void onFileWritten(File file) {
        latestScreenshotObserver.updateLastSeenTime(file);
    }

    void onScreenshotTaken(Screenshoter.Screenshot screenshot) {
        settingsApplier.apply(screenshot);
    }

    @Override
    public void onScreenOn() {
        // Shake detection runs only while the screen is on, restarted with the same listener each
        // time.
        if (shakeTrigger != null) {
            shakeTrigger.start(shakeListener);
        }
    }

    @Override
    public void onScreenOff() {
        if (shakeTrigger != null) {
            shakeTrigger.stop();
        }
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            recorder.stop();
        }
        // Unregistered before the overlay manager is destroyed, so no setting change reaches a
        // destroyed manager.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(settingsListener);
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(screenOnOffReceiver);
        if (shakeTrigger != null) {
            shakeTrigger.stop();
        }
        if (overlayManager != null) {
            overlayManager.destroy();
        }
        latestScreenshotObserver.stop();
        if (screenshoter != null) {
            screenshoter.destroy();
        }
        notificationHandler.stop();
        screenshotManager.setService(null);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Tells the service which trigger asked for a screenshot.
     */
    private final class TriggerListener implements TriggerOverlayManager.Listener {
        /**
         * Passed to capture as the trigger name, so "shake" or "overlay" labels the screenshot.
         */
        private final String trigger;

        TriggerListener(String trigger) {
            this.trigger = trigger;
        }

        @Override
        public void onRecord() {
            // Recording needs a projection; before a grant, or on the rooted path, the request is
            // only logged.
            if (recorder != null) {
                recorder.record();
            } else {
                Timber.w("no recorder for %s", trigger);
            }
        }

        @Override
        public void onScreenshot() {
            capture(trigger);
        }
    }
}
