/*
 * Watches the media store's external images and reports each new image that sits directly in one
 * of four screenshot folders to the service as a screenshot tagged with the buttons-combo trigger
 * id. The service drives the lifecycle: start registers the observer only while the buttons-combo
 * trigger is enabled, stop detaches it from the trigger and unregisters it, and setObserving
 * toggles registration on its own. Every change queries the domain model for an image newer than
 * lastSeenTime. That timestamp is shared under one lock with updateLastSeenTime, which moves the
 * threshold forward.
 */
package com.tools.screenshot.triggers;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Observes the media store and reports the latest image
 * found in one of the known screenshot folders.
 */
public class LatestScreenshotObserver extends ContentObserver {

    /**
     * Identifier of current trigger which used when notification that screenshot
     * will be posted.
     */
    public static final String TRIGGER = "buttons_combo";
    /**
     * Path to the external root.
     */
    private static final String externalRootPath = Environment
            .getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * Path to the "pictures" folder.
     */
    private static final String picturesPath = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath();
    /**
     * Path to the "DCIM" folder.
     */
    private static final String dcimPath = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath();
    /**
     * Set of all folders in which new images are taken as screenshots.
     */
    private static final Set<String> screenshotFolders = new HashSet<>();
    // Static code block
    // which inits list of possible folders.
    static {
        // Matching compares the image's parent path as an exact string, so an image directly in
        // one of these folders matches. One in a nested subfolder does not.
        screenshotFolders.add(externalRootPath);
        screenshotFolders.add(externalRootPath
                + File.separatorChar + "Screenshots");
        screenshotFolders.add(dcimPath
                + File.separatorChar + "Screenshots");
        screenshotFolders.add(picturesPath
                + File.separatorChar + "Screenshots");
    }

    final ScreenshotTriggersService service;
    private final ButtonsComboTrigger                buttonsComboTrigger;
    private final DomainModel                                     domainModel;

    /**
     * Guards lastSeenTime, because onChange runs on the handler's thread while updateLastSeenTime
     * can be called from elsewhere.
     */
    private final Object lock = new Object();
    /**
     * Starts at construction time, so images added before the observer was built are never
     * reported.
     */
    private Long lastSeenTime = System.currentTimeMillis();

    LatestScreenshotObserver(
            @NonNull final ScreenshotTriggersService service,
            @NonNull final ButtonsComboTrigger buttonsComboTrigger,
            @NonNull final DomainModel domainModel
    ) {
        // A Handler built with no arguments uses the looper of the constructing thread, so this
        // must be created on a thread with a looper, and onChange is delivered there.
        super(new Handler());
        this.service = service;
        this.buttonsComboTrigger = buttonsComboTrigger;
        // The trigger gets a listener that holds this observer; stop clears it again with null.
        this.buttonsComboTrigger.setObserver(new LatestScreenshotStatusListener(this));
        this.domainModel = domainModel;
    }

    @Override
    public void onChange(final boolean selfChange, final Uri uri) {
        // Thread-safe.
        synchronized (lock) {
            // The uri is ignored: each notification queries for the image added after the current
            // threshold.
            final Image image = domainModel.findImageAddedAfter(
                    service,
                    lastSeenTime
            );
            if (image != null && screenshotFolders.contains(image.getParent())) {
                // Only a reported image advances the threshold. An image outside the screenshot
                // folders leaves it unchanged, so the next query uses the same time.
                lastSeenTime = image.lastModified();
                service.onScreenshotTaken(new Screenshoter.Screenshot(
                        image,
                        TRIGGER
                ));
            } else {
                Timber.d("found image=%s", image);
            }
        }
    }

    @Override
    public void onChange(final boolean selfChange) {
        // Older callback form; it delegates with a null uri, which the two-argument form does not
        // read anyway.
        onChange(selfChange, null);
    }

    void updateLastSeenTime(@NonNull final File file) {
        // Example: a file last modified at 5000 ms sets the threshold to 6000 ms.
        synchronized (lock) {
            // Only images modified more than one second after this file are reported.
            lastSeenTime = file.lastModified() + TimeUnit.SECONDS.toMillis(1);
        }
    }

    void start() {
        // Nothing is registered when the trigger is disabled, yet the status is logged in both
        // cases.
        if (buttonsComboTrigger.isEnabled()) {
            registerContentObserver(true);
        }
        Timber.d("buttons combo trigger is %s", buttonsComboTrigger.isEnabled() ? "enabled" : "not enabled");
    }

    void stop() {
        // Detaching the trigger's listener first means its status changes can no longer
        // re-register this observer while it is being unregistered.
        buttonsComboTrigger.setObserver(null);
        registerContentObserver(false);
    }

    private void registerContentObserver(final boolean isEnabled) {
        final ContentResolver contentResolver = service.getContentResolver();
        if (isEnabled) {
            // Passing true also reports changes to URIs below the external images URI.
            contentResolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true,
                    this
            );
        } else {
            contentResolver.unregisterContentObserver(this);
        }
    }

    /**
     * Skips the enabled check in start, so a caller can register or unregister directly, for
     * instance when the trigger's status changes.
     */
    @SuppressWarnings("WeakerAccess")
    final void setObserving(final boolean isEnabled) {
        registerContentObserver(isEnabled);
    }
}
