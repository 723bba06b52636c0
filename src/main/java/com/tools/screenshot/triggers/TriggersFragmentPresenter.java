/*
 * Holds the logic behind the triggers settings screen: it reads and toggles the buttons-combo,
 * overlay-button, notification and shake triggers, logs each setting change to analytics, and
 * starts or stops the screenshot service through ScreenshotManager. injectDependencies must run
 * before anything else, since it fills the injected fields and builds the never-show preference;
 * onResume registers the fragment and listener again later. Results reach the screen through a
 * weakly held TriggersFragmentListener, both from the service callbacks onStart and onStop and
 * from the overlay-permission round trip, which ends in handleActivityResult with request code
 * 1000. The overlay trigger, its permission requester and the shake trigger may be injected as
 * null.
 */
package com.tools.screenshot.triggers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import app.doodle.common.intent.IntentFactory;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.utils.IntentUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

/*
 * Presenter for TriggersFragment.
 */
public class TriggersFragmentPresenter implements ScreenshotManager.Listener {

    /**
     * Held weakly so the presenter does not keep the screen alive; the service callbacks do
     * nothing once it is cleared.
     */
    private final WeakReference<TriggersFragmentListener> view;
    private final Analytics analytics;

    /**
     * Built in injectDependencies from the injected SharedPreferences under
     * dont_show_triggers_message_pref with default false, and null before that call.
     */
    private BoolPreference dontShowTriggersMessage;

    @Inject ScreenshotManager screenshotManager;
    @Inject ButtonsComboTrigger buttonsComboTrigger;
    /**
     * Null when the module provides no overlay trigger; isOverlayButtonEnabled then reports false,
     * while the other overlay methods assert that it is present.
     */
    @Inject @Nullable CheckPermissionOverlayTrigger checkPermissionOverlayTrigger;
    @Inject NotificationTrigger notificationTrigger;
    /**
     * Null when the module provides none; isShakeTriggerEnabled then reports false.
     */
    @Inject @Nullable ShakeTrigger shakeTrigger;
    @Inject SharedPreferences sharedPreferences;
    @Inject DeviceConfig deviceConfig;
    @Inject IntentFactory intentFactory;
    @Inject @Nullable OverlayPermissionRequester overlayPermissionRequester;

    TriggersFragmentPresenter(@NonNull TriggersFragmentListener view, Analytics analytics) {
        this.view = new WeakReference<>(view);
        this.analytics = analytics;
    }

    @Override
    public void onStart(boolean status) {
        // If the view is gone, neither success nor failure is logged.
        final TriggersFragmentListener listener = view.get();
        if (listener != null) {
            if (status) {
                listener.onScreenshotServiceStarted();
                analytics.logScreenshotServiceStartedEvent("triggers");
            } else {
                analytics.logEvent("service_start_failed");
            }
        }
    }

    @Override
    public void onStop(boolean status) {
        final TriggersFragmentListener listener = view.get();
        if (listener != null) {
            if (status) {
                listener.onScreenshotServiceStopped();
                analytics.logScreenshotServiceStoppedEvent("triggers");
            } else {
                analytics.logEvent("service_stop_failed");
            }
        }
    }

    @SuppressLint("NewApi")
    void injectDependencies(AppComponent appComponent,
                            Fragment fragment) {
        // Fills the @Inject fields, so the rest of this method and every other method depend on
        // this running first.
        appComponent.inject(this);
        dontShowTriggersMessage =
                new BoolPreference(sharedPreferences,
                                   "dont_show_triggers_message_pref",
                                   false);

        // Registers the fragment as host and this presenter as the receiver of onStart and onStop.
        screenshotManager.withFragment(fragment);
        screenshotManager.setListener(this);

        if (checkPermissionOverlayTrigger != null) {
            // Routes the trigger's permission requests to an OverlayPermissionDialogAction that
            // holds this presenter and the fragment.
            checkPermissionOverlayTrigger.setPermissionRequestListener(new OverlayPermissionDialogAction(this, fragment));
        }
    }

    /**
     * Takes the host and the listener back from the screens that used them meanwhile (the toggle
     * screen, StartServiceActivity).
     */
    void onResume(Fragment fragment) {
        screenshotManager.withFragment(fragment);
        screenshotManager.setListener(this);
    }

    final void showOverlayPermissionDialog(Fragment fragment) {
        // The dialog has only a positive button, so closing it any other way requests nothing.
        new AlertDialog
                .Builder(fragment.getActivity())
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.app_needs_overlay_permission)
                .setPositiveButton(R.string.grant_permission,
                        new GrantOverlayPermissionClickListener(this, fragment))
                .create()
                .show();
    }

    final void onGrantOverlayPermissionClicked(Fragment fragment, DialogInterface dialog, int which) {
        assert overlayPermissionRequester != null;
        // Request code 1000 is the one handleActivityResult checks for the overlay case.
        overlayPermissionRequester.requestPermission(fragment, 1000);
    }

    /*
     * Screenshot
     */

    boolean isScreenshotServiceEnabled() {
        return screenshotManager.isEnabled();
    }

    void startScreenshotService() {
        screenshotManager.start();
    }

    void stopScreenshotService() {
        screenshotManager.stop();
    }

    /*
     * Activity result handlers
     */

    boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // ScreenshotManager gets the first chance, and only results it does not claim reach the
        // switch.
        boolean handled = screenshotManager.handleActivityResult(requestCode, resultCode, data);

        if (!handled) {
            switch (requestCode) {
                // Overlay permission request
                case 1000:
                    assert checkPermissionOverlayTrigger != null;
                    // The permission is checked directly rather than through resultCode. Example:
                    // code 1000 with the permission now granted activates the trigger and returns
                    // true; with the permission still missing it returns true and changes nothing;
                    // any other unclaimed code returns false.
                    if (checkPermissionOverlayTrigger.hasOverlayPermission()) {
                        activateOverlayButton();
                    }
                    return true;
            }
        }

        return handled;
    }

    /*
     * Notification icon
     */

    boolean isNotificationIconHidden() {
        return notificationTrigger.shouldHideNotificationIcon();
    }

    void hideNotificationIcon() {
        notificationTrigger.setHideNotificationIcon(true);
        analytics.logSettingChanged("hide_notification_trigger_icon", "true");
    }

    void showNotificationIcon() {
        notificationTrigger.setHideNotificationIcon(false);
        analytics.logSettingChanged("hide_notification_trigger_icon", "false");
    }

    /*
     * Buttons combo trigger
     */

    void viewButtonsComboTutorial(@NonNull Context context) {
        IntentUtils.viewWebPage(context, buttonsComboTrigger.getVideoTutorial());
    }

    void toggleButtonsCombo() {
        // Flips the stored state, then logs the value read back, so the log shows what the trigger
        // actually holds.
        buttonsComboTrigger.setEnabled(!buttonsComboTrigger.isEnabled());
        analytics.logSettingChanged("buttons_combo", String.valueOf(buttonsComboTrigger.isEnabled()));
    }

    boolean isButtonsComboEnabled() {
        return buttonsComboTrigger.isEnabled();
    }

    /*
     * Overlay button trigger
     */

    void toggleOverlayButton() {
        // Turning off sets the trigger directly; turning on goes through activateOverlayButton,
        // which can leave it off.
        if (isOverlayButtonEnabled()) {
            // Turn off
            assert checkPermissionOverlayTrigger != null;
            checkPermissionOverlayTrigger.setEnabled(false);
            view.get().onOverlayButtonTriggerDisabled();
            analytics.logSettingChanged("overlay", String.valueOf(false));
        } else {
            // Turn on
            enableOverlayButtonTrigger();
        }
    }

    boolean isOverlayButtonEnabled() {
        return checkPermissionOverlayTrigger != null && checkPermissionOverlayTrigger.isEnabled();
    }

    void viewOverlayTutorial(@NonNull Context context) {
        assert checkPermissionOverlayTrigger != null;
        IntentUtils.viewWebPage(context, checkPermissionOverlayTrigger.getVideoTutorial());
        analytics.logEvent("watch_video_tutorial", "overlay");
    }

    @IntRange(from = 0, to = 100)
    int getOverlayButtonSize() {
        assert checkPermissionOverlayTrigger != null;
        // A percentage from 0 to 100, separate from the pixel value returned by
        // getOverlayButtonSizePixels.
        return checkPermissionOverlayTrigger.getSizePercentage();
    }

    void setOverlayButtonSize(@IntRange(from = 0, to = 100) int size) {
        assert checkPermissionOverlayTrigger != null;
        checkPermissionOverlayTrigger.setSizePercentage(size);
        analytics.logSettingChanged("overlay_button_size_percentage", String.valueOf(size));
    }

    int getOverlayButtonSizePixels(@NonNull Context context) {
        assert checkPermissionOverlayTrigger != null;
        return checkPermissionOverlayTrigger.getSize().asPixel(context);
    }

    @IntRange(from = 0, to = 100)
    int getOverlayButtonOpacity() {
        assert checkPermissionOverlayTrigger != null;
        // Opacity is one stored value read two ways: as a 0 to 100 percentage here and as an alpha
        // from 0.1 to 1.0 in getOverlayButtonAlpha.
        return checkPermissionOverlayTrigger.getOpacity().getPercentage();
    }

    void setOverlayButtonOpacity(@IntRange(from = 0, to = 100) int opacity) {
        assert checkPermissionOverlayTrigger != null;
        checkPermissionOverlayTrigger.setOpacityPercentage(opacity);
        analytics.logSettingChanged("overlay_button_opacity_percentage", String.valueOf(opacity));
    }

    @FloatRange(from = 0.1, to = 1.0)
    float getOverlayButtonAlpha() {
        assert checkPermissionOverlayTrigger != null;
        return checkPermissionOverlayTrigger.getOpacity().getAlpha();
    }

    /*
     * Notification trigger
     */

    boolean isNotificationTriggerEnabled() {
        return notificationTrigger.isEnabled();
    }

    void toggleNotificationTrigger() {
        // Uses the same flip-then-read-back pattern as toggleButtonsCombo.
        notificationTrigger.setEnabled(!notificationTrigger.isEnabled());
        analytics.logSettingChanged("notification", String.valueOf(notificationTrigger.isEnabled()));
    }

    void viewNotificationTutorial(@NonNull Context context) {
        IntentUtils.viewWebPage(context, notificationTrigger.getVideoTutorial());
        analytics.logEvent("watch_video_tutorial", "notification");
    }

    /*
     * Shake trigger
     */

    boolean isShakeTriggerEnabled() {
        return shakeTrigger != null && shakeTrigger.isEnabled();
    }

    void toggleShakeTrigger() {
        assert shakeTrigger != null;
        // Flips and reads back like the other toggles, and needs a shake trigger to have been
        // injected.
        shakeTrigger.setEnabled(!shakeTrigger.isEnabled());
        analytics.logSettingChanged("shake", String.valueOf(shakeTrigger.isEnabled()));
    }

    void viewShakeTutorial(@NonNull Context context) {
        assert shakeTrigger != null;
        IntentUtils.viewWebPage(context, shakeTrigger.getVideoTutorial());
        analytics.logEvent("watch_video_tutorial", "shake");
    }

    /**
     * Whether the message about missing triggers should be shown: the device can't capture
     * and the user hasn't asked to hide the message.
     */
    boolean shouldShowMissingTriggersMessage() {
        return !deviceConfig.canCapture() && !this.dontShowTriggersMessage.get();
    }

    void showNeverShowMessageDialog(@NonNull Context context) {
        // The message is the localized dont_show_again text followed by a question mark, and the
        // no button only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(String.format(Locale.getDefault(),"%s?",
                            context.getString(R.string.dont_show_again)))
                .setPositiveButton(android.R.string.yes, new NeverShowConfirmListener(this))
                .setNegativeButton(android.R.string.no, null)
                .create()
                .show();
        // Logged when the dialog is shown, whether or not the user then confirms.
        analytics.logEvent("never_show_missing_triggers_message");
    }

    final void onNeverShowConfirmed(DialogInterface dialog, int which) {
        // Saves the choice first, so shouldShowMissingTriggersMessage returns false from now on,
        // then removes the message from the screen.
        dontShowTriggersMessage.set(true);
        view.get().removeMissingTriggersMessage();
    }

    void openGoogleRootSearch(@NonNull Context context) {
        // Appends manufacturer and model joined by a plus sign, so manufacturer Maker and model X1
        // make the query end in how+to+root+Maker+X1; Locale.ENGLISH keeps the formatting
        // independent of the device locale.
        Uri uri = Uri.parse(String.format(Locale.ENGLISH, "%s%s+%s",
                "https://www.google.com/#q=how+to+root+",
                Build.MANUFACTURER,
                Build.MODEL));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivityInfo returns null when no activity handles the view intent.
        ActivityInfo info = intent.resolveActivityInfo(context.getPackageManager(),
                intent.getFlags());

        // Only start the intent when an exported activity can handle it.
        if (info != null && info.exported) {
            context.startActivity(intent);
        } else {
            view.get().showNoAppFoundToViewWebPageMessage();
        }
    }

    CharSequence getButtonsComboDescription(Context context) {
        return buttonsComboTrigger.getDescription(context);
    }

    /*
     * Convenience methods
     */

    private void enableOverlayButtonTrigger() {
        activateOverlayButton();
        // The analytics event is sent after every enable attempt, whatever state the trigger ends
        // in.
        analytics.logSettingChanged("overlay_button_trigger", "true");
    }

    /**
     * Enables the trigger first, then tells the view only if the trigger really is enabled (a
     * missing permission leaves it off).
     */
    private void activateOverlayButton() {
        assert checkPermissionOverlayTrigger != null;
        checkPermissionOverlayTrigger.setEnabled(true);
        if (checkPermissionOverlayTrigger.isEnabled()) {
            view.get().onOverlayButtonTriggerEnabled();
        }
    }
}
