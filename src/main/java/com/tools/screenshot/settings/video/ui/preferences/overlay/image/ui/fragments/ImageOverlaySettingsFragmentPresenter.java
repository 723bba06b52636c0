/*
 * Drives the overlay image settings by inflating the path, size and opacity preferences and
 * routing their listeners back into itself. It pushes the resulting size, opacity or image path to
 * the view. Choosing an image starts a document picker with request code 23. The returned intent
 * is parsed on a background thread with Bolts, and a continuation on the UI thread stores the path
 * and shows the image, or reports that it could not be read. intentFactory, intentParser and
 * pathPreference must be set, by injection and addPreferences, before a pick starts.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.utils.TaskUtils;
import ab.utils.ToastUtils;
import ab.utils.intents.IntentFactory;
import ab.utils.intents.IntentParser;
import ab.utils.intents.MediaHolder;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImagePathPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageSizePreference;
import com.tools.screenshot.utils.ParseUtils;
import com.tools.screenshot.utils.StringUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import timber.log.Timber;

public class ImageOverlaySettingsFragmentPresenter {

    final private Analytics analytics;

    @SuppressWarnings("WeakerAccess")
    @Inject
    IntentFactory intentFactory;
    @SuppressWarnings("WeakerAccess")
    @Inject
    IntentParser intentParser;

    /**
     * Kept so onImageParsed can write the picked path into it; null until addPreferences has run.
     */
    private ImagePathPreference pathPreference;
    /**
     * Most methods call get() without a null check and so rely on the view still being alive;
     * onImageParsed, which follows background work, checks it.
     */
    private final WeakReference<ImageOverlaySettingsFragmentView> viewReference;

    ImageOverlaySettingsFragmentPresenter(ImageOverlaySettingsFragmentView view, Analytics analytics) {
        this.viewReference = new WeakReference<>(view);
        this.analytics = analytics;
    }

    void launchImagePicker(Fragment fragment) {
        // When the factory returns null, a toast is shown instead of starting an activity.
        Intent intent = intentFactory.pickImageFromDocuments();
        if (intent != null) {
            // This code must match the one handleActivityResult checks.
            fragment.startActivityForResult(intent, 23);
        } else {
            ToastUtils.showShort(fragment.getActivity(), R.string.no_suitable_app_found);
        }
    }

    public void addPreferences(@NonNull ImageOverlaySettingsFragment fragment) {
        fragment.addPreferencesFromResource(R.xml.settings_overlay_image);

        attachPathListeners(fragment.findPreference("overlay_image_path"));
        attachSizeListener(fragment.findPreference("overlay_image_size"));
        attachOpacityListener(fragment.findPreference("overlay_image_opacity"));
    }

    void reloadImage() {
        viewReference.get().updateImage();
    }

    /**
     * Returns true for any result with request code 23 and a non-null context, whatever the result
     * code, so the fragment does not pass it on. A cancelled pick or null data shows the
     * not-picked message. An OK result with data is parsed in the background and finishes in
     * onImageParsed.
     */
    boolean handleActivityResult(Context context, int requestCode, int resultCode, @Nullable Intent data) {
        boolean handled = false;
        if (context != null && requestCode == 23) {
            handled = true;
            if (resultCode == Activity.RESULT_OK && data != null) {
                final ImageParseCallable callable = new ImageParseCallable(this, data);
                final ImageResultContinuation continuation = new ImageResultContinuation(this);

                // UI_THREAD_EXECUTOR makes the continuation run where the preference and the view
                // may be touched.
                Task.callInBackground(callable).continueWith(continuation, Task.UI_THREAD_EXECUTOR);
            } else {
                viewReference.get().showImageNotPickedMessage();
            }
        }

        return handled;
    }

    /**
     * Runs on a background thread through ImageParseCallable; an exception thrown here leaves the
     * task faulted.
     */
    final MediaHolder parseImage(@Nullable Intent data) throws Exception {
        return intentParser.getImage(data);
    }

    /**
     * opened becomes true only for a holder with a non-empty path; a null holder or an empty path
     * is logged and leads to the could-not-read message. The returned null is discarded, since the
     * continuation task is never read.
     */
    final Object onImageParsed(Task<MediaHolder> task) throws Exception {
        boolean opened = false;

        MediaHolder holder = TaskUtils.getResult(task);
        if (holder != null) {
            if (TextUtils.isEmpty(holder.getPath())) {
                Timber.e("Path is empty");
            } else {
                opened = true;

                // Written before the view update, so the preference holds the new path even if the
                // view is gone.
                pathPreference.set(holder.getPath());

                if (viewReference.get() != null) {
                    viewReference.get().updateImage(holder.getPath());
                }
            }
        } else {
            Timber.e("media holder is null");
        }

        if (!opened && viewReference.get() != null) {
            viewReference.get().showCouldNotReadImageMessage();
        }

        return null;
    }

    private void attachPathListeners(Preference preference) {
        pathPreference = (ImagePathPreference) preference;
        preference.setOnPreferenceClickListener(new PickImageClickListener(this));
        preference.setOnPreferenceChangeListener(new ImagePathChangeListener(this));
    }

    /**
     * Returning false reports the click as unhandled, so the preference's own click behaviour
     * still runs.
     */
    final boolean onPathClick(Preference preference) {
        viewReference.get().pickImage();
        return false;
    }

    /**
     * Only logs and accepts the path; the image itself is shown by onImageParsed.
     */
    final boolean onPathChanged(Preference preference, Object newValue) {
        analytics.logSettingChanged("overlay_image_path", newValue.toString());
        return true;
    }

    private void attachSizeListener(Preference preference) {
        preference.setOnPreferenceChangeListener(new ImageSizeChangeListener(this));
    }

    /**
     * The view size comes from ImageSizePreference.getSize on the raw value. Analytics logs the
     * summary, so updateSummary must run before it. Always returns true.
     */
    final boolean onSizeChanged(Preference preference, Object newValue) {
        final ImageSizePreference sizePreference = (ImageSizePreference) preference;
        sizePreference.updateSummary(newValue.toString());

        viewReference.get().updateSize(ImageSizePreference.getSize(preference.getContext(), newValue.toString()));
        analytics.logSettingChanged("overlay_image_size", String.valueOf(sizePreference.getSummary()));

        return true;
    }

    private void attachOpacityListener(Preference preference) {
        preference.setOnPreferenceChangeListener(new ImageOpacityChangeListener(this));
    }

    /**
     * An empty value is accepted but changes nothing. Otherwise the value is parsed with 100 as
     * ParseUtils' second argument, the summary is set from the percentage, and getOpacity turns it
     * into the view's alpha between 0.01 and 1.
     */
    final boolean onOpacityChanged(Preference preference, Object newValue) {
        String strValue = newValue.toString();
        boolean changed = !StringUtils.isEmpty(strValue);

        if (changed) {
            final ImageOpacityPreference opacityPreference = (ImageOpacityPreference) preference;

            int percentage = ParseUtils.parseInt(strValue, 100);
            opacityPreference.updateSummary(percentage);

            viewReference.get().updateOpacity(ImageOpacityPreference.getOpacity(percentage));
            analytics.logSettingChanged("overlay_image_opacity", String.valueOf(opacityPreference.getSummary()));
        }

        return true;
    }
}
