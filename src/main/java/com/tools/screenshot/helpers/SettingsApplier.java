/*
 * Finishes a captured screenshot according to the user's settings. If the image already lies under
 * the configured save location, the follow-up runs at once. Otherwise an asynchronous move command
 * relocates it to a generated file, and a listener runs the follow-up when the move ends.
 * Depending on the settings, the follow-up vibrates, shows a saved notification, plays a shutter
 * sound, posts a toast to the main thread or opens the image editor.
 */
package com.tools.screenshot.helpers;

import ab.commands.Command;
import ab.commands.CommandListener;
import ab.utils.SafeVibrator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.notification.ScreenshotNotificationFactory;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SoundUtils;
import com.tools.screenshot.utils.ToastUtils;

import timber.log.Timber;

public class SettingsApplier {
    private final Context appContext;
    private final FileGenerator fileGenerator;
    private final ScreenshotSettings settings;
    private final ScreenshotNotificationFactory notificationFactory;
    private final IntentFactory intentFactory;
    private final Command<MoveImageInput, Void, Boolean> moveCommand;
    private final SafeVibrator vibrator;
    private final Handler mainHandler;

    SettingsApplier(Context context,
                    FileGenerator fileGenerator,
                    ScreenshotSettings settings,
                    ScreenshotNotificationFactory notificationFactory,
                    IntentFactory intentFactory,
                    Command<MoveImageInput, Void, Boolean> moveCommand,
                    SafeVibrator safeVibrator) {
        // Keeps only the application context, which is used for toasts, sounds and starting the
        // editor.
        this.appContext = context.getApplicationContext();
        // Bound to the main looper, so the toast posted from afterScreenshotSaved runs on the main
        // thread whichever thread the move listener calls back on.
        this.mainHandler = new Handler(context.getMainLooper());
        this.fileGenerator = fileGenerator;
        this.settings = settings;
        this.notificationFactory = notificationFactory;
        this.intentFactory = intentFactory;
        this.moveCommand = moveCommand;
        this.vibrator = safeVibrator;
    }

    public void apply(Screenshoter.Screenshot screenshot) {
        // Exceptions thrown while saving, including the missing-image check below, are logged and
        // kept from the caller.
        try {
            saveScreenshot(screenshot);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void saveScreenshot(Screenshoter.Screenshot screenshot) throws Exception {
        Image image = screenshot.image;
        if (image == null) {
            throw new IllegalArgumentException("screenshot is null");
        }

        // Plain prefix test on absolute paths: with a save location of /storage/shots and the
        // image at /storage/shots/s.png, the file counts as already in place and no move runs.
        if (image.getAbsolutePath().startsWith(settings.saveLocation().getAbsolutePath())) {
            afterScreenshotSaved(screenshot.trigger, screenshot.image);
        } else {
            // The command model and a listener of this move's own are set before executeAsync, so
            // that onEnd finds this screenshot and input even when another move has started since.
            MoveImageInput input = new MoveImageInput(image, fileGenerator.generateImageFile());
            MoveImageListener listener = new MoveImageListener();
            moveCommand.setModel(input);
            listener.setMoveInput(input);
            listener.setScreenshot(screenshot);
            moveCommand.setListener(listener);
            moveCommand.executeAsync();
        }
    }

    private void afterScreenshotSaved(String trigger, Image file) {
        // Vibration errors are caught here alone, so the rest of the follow-up still runs.
        if (settings.vibrate()) {
            try {
                vibrator.vibrate(100L);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        // In silent mode the notification replaces sound, toast and editor.
        if (settings.saveSilently()) {
            notificationFactory.showImageSavedNotification(file.getAbsolutePath());
        } else {
            try {
                playShutterSound(trigger);
            } catch (Exception e) {
                Timber.e(e);
            }

            // Posted through mainHandler because this method can run from the move listener as
            // well as from apply().
            if (settings.displayMessage()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showSavedToast();
                    }
                });
            }

            // Runs whenever saving is not silent, even when displayMessage is off.
            openImageEditor(file);
        }
    }

    final void showSavedToast() {
        ToastUtils.showShortToast(appContext, R.string.screenshot_saved);
    }

    private void playShutterSound(String trigger) {
        if (settings.playSound()) {
            // No click for the "buttons_combo" trigger even with sound on; any other trigger,
            // including null, plays it.
            if (!"buttons_combo".equals(trigger)) {
                //noinspection ResourceType
                SoundUtils.playSound(appContext, R.raw.click);
            }
        }
    }

    private void openImageEditor(Image file) {
        Intent intent = intentFactory.edit(file);
        // NEW_TASK is required to start an activity from the application context; together with
        // CLEAR_TASK it clears any existing task for the editor before the editor starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        try {
            // If the editor cannot be started, the saved notification is shown instead.
            appContext.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
            notificationFactory.showImageSavedNotification(file.getAbsolutePath());
        }
    }


    /**
     * Non-static, so it reaches afterScreenshotSaved through the enclosing SettingsApplier.
     */
    @SuppressLint("StaticFieldLeak")
    private class MoveImageListener extends CommandListener {

        private Screenshoter.Screenshot screenshot;
        private MoveImageInput moveInput;

        @Override
        public void onEnd(@Nullable Object result) {
            // The result is cast to Boolean; any other type throws ClassCastException here.
            handleMoveResult((Boolean) result);
        }

        private void setScreenshot(Screenshoter.Screenshot screenshot) {
            this.screenshot = screenshot;
        }

        private void setMoveInput(MoveImageInput moveInput) {
            this.moveInput = moveInput;
        }

        public void handleMoveResult(@Nullable Boolean result) {
            super.onEnd(result);
            // A true result follows up on the destination file; null or false follows up on the
            // source file.
            if (result != null && result) {
                afterScreenshotSaved(screenshot.trigger, moveInput.getTo());
            } else {
                afterScreenshotSaved(screenshot.trigger, moveInput.getFrom());
            }
        }
    }
}
