/*
 * Starts and stops ScreenshotTriggersService and tracks whether it is running. start asks for
 * screen-capture consent through whichever host is set. handleActivityResult, fed the host's
 * result, then starts the service with the granted data. Without a projection manager, the service
 * starts right away. The service reports itself through setService, which updates isEnabled and
 * posts a start or stop Event on the default EventBus. The Listener hears the outcome of start and
 * stop calls.
 */
package com.tools.screenshot.screenshot.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.tools.screenshot.triggers.ScreenshotTriggersService;
import com.tools.screenshot.triggers.StartServiceActivity;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts and stops the screenshot service. On Lollipop and later the user's consent to capture
 * the screen is asked first, through the fragment or activity given as host.
 */
public class ScreenshotManager {

    /**
     * The only request code that handleActivityResult accepts.
     */
    private static final int RC_CAPTURE = 1001;

    private final Context context;
    @Nullable private final MediaProjectionManager mediaProjectionManager;
    /**
     * Weak references keep the manager from holding a host alive. At most one of the two hosts is
     * set at a time.
     */
    private WeakReference<Fragment> fragment = new WeakReference<>(null);
    private WeakReference<Activity> activity = new WeakReference<>(null);
    @Nullable private Listener listener;
    @Nullable private ScreenshotTriggersService service;

    public ScreenshotManager(Context context, @Nullable MediaProjectionManager mediaProjectionManager) {
        // Only the application context is kept, so no activity is held through this field.
        this.context = context.getApplicationContext();
        this.mediaProjectionManager = mediaProjectionManager;
    }

    public void withFragment(Fragment fragment) {
        this.fragment = new WeakReference<>(fragment);
        // Setting one host clears the other, so start never picks up a stale second host.
        this.activity = new WeakReference<>(null);
    }

    public void withActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(null);
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Clears the listener only while it is still the given one.
     */
    public void removeListener(Listener listener) {
        // The comparison is by identity, so a screen that goes away removes only its own listener
        // and leaves one set later by another screen.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /**
     * Called by the service when it starts and stops; the screens follow through the event.
     */
    public void setService(@Nullable ScreenshotTriggersService service) {
        this.service = service;
        EventBus.getDefault().post(new Event(service != null ? Event.Type.SERVICE_STARTED : Event.Type.SERVICE_STOPPED));
    }

    /**
     * Tells the running service that the app itself wrote the file.
     */
    public void onFileWritten(File file) {
        // The field is read once, so a setService(null) between the check and the call cannot make
        // the call hit null.
        ScreenshotTriggersService current = service;
        if (current != null) {
            current.onFileWritten(file);
        }
    }

    public boolean isEnabled() {
        return service != null;
    }

    /**
     * Without a host the consent is asked by StartServiceActivity.
     */
    public void start() {
        // With no projection manager, the service starts without consent and the listener is told
        // it succeeded.
        if (mediaProjectionManager == null) {
            startService(new Intent(context, ScreenshotTriggersService.class));
            return;
        }
        Intent consent = mediaProjectionManager.createScreenCaptureIntent();
        Fragment hostFragment = fragment.get();
        Activity hostActivity = activity.get();
        // A host is used only while it can still receive a result: the fragment while it is added,
        // the activity while it is not finishing.
        if (hostFragment != null && hostFragment.isAdded()) {
            hostFragment.startActivityForResult(consent, RC_CAPTURE);
        } else if (hostActivity != null && !hostActivity.isFinishing()) {
            hostActivity.startActivityForResult(consent, RC_CAPTURE);
        } else {
            // NEW_TASK is needed because context is the application context, not an activity.
            context.startActivity(new Intent(context, StartServiceActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void stop() {
        context.stopService(new Intent(context, ScreenshotTriggersService.class));
        if (listener != null) {
            // Reports true whether or not the service was running.
            listener.onStop(true);
        }
    }

    /**
     * Handles the consent result only; false for any other request code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE) {
            return false;
        }
        // A refusal, or RESULT_OK without data, reports onStart(false) and starts nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            startService(new Intent(context, ScreenshotTriggersService.class)
                    .putExtra(ScreenshotTriggersService.EXTRA_RESULT_CODE, resultCode)
                    .putExtra(ScreenshotTriggersService.EXTRA_RESULT_DATA, data));
        } else if (listener != null) {
            listener.onStart(false);
        }
        // Returns true even on refusal, so callers know the request code was consumed.
        return true;
    }

    private void startService(Intent intent) {
        // ContextCompat calls startForegroundService on Android O and later, and startService
        // before that.
        ContextCompat.startForegroundService(context, intent);
        if (listener != null) {
            listener.onStart(true);
        }
    }

    public interface Listener {
        void onStart(boolean status);

        void onStop(boolean status);
    }

    /**
     * Posted by setService; its type says whether the service has just started or stopped.
     */
    public static final class Event {
        public final Type event;

        public Event(Type event) {
            this.event = event;
        }

        public enum Type {
            SERVICE_STARTED,
            SERVICE_STOPPED
        }
    }
}
