/*
 * Turns changes to three camera preferences (facing, opacity and size) into view updates. Each
 * change listener calls back into this presenter, which checks the new value, refreshes the
 * preference summary, logs to analytics and posts a reusable task to a Handler. addPreferences
 * must run first, because it inflates the preferences and attaches the listeners. The three tasks
 * share one WeakReference to the view, so a task that runs after the view is collected does
 * nothing.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.os.Handler;
import android.preference.Preference;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;
import com.tools.screenshot.utils.ParseUtils;
import com.tools.screenshot.utils.StringUtils;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class CameraSettingsFragmentPresenter {
    /**
     * Bound to the Looper of the thread that builds the presenter, so posted tasks run on that
     * thread; building it on a thread without a Looper throws.
     */
    private final Handler handler = new Handler();

    /**
     * Each task is created once and reused. A new change overwrites its stored value, so two
     * changes posted before the task runs both deliver the latest value.
     */
    private final OpacityUpdateTask opacityTask;
    private final FacingUpdateTask facingTask;
    private final SizeUpdateTask sizeTask;
    private final Analytics analytics;

    CameraSettingsFragmentPresenter(CameraSettingsFragmentView view, Analytics analytics) {
        final WeakReference<CameraSettingsFragmentView> weakView = new WeakReference<>(view);

        this.opacityTask = new OpacityUpdateTask(weakView);
        this.facingTask = new FacingUpdateTask(weakView);
        this.sizeTask = new SizeUpdateTask(weakView);
        this.analytics = analytics;
    }

    /**
     * The three keys must exist in R.xml.settings_camera, since each attach helper calls
     * setOnPreferenceChangeListener on the lookup result without a null check.
     */
    void addPreferences(@NonNull CameraSettingsFragment fragment) {
        fragment.addPreferencesFromResource(R.xml.settings_camera);

        attachFacingListener(fragment.findPreference("pref_camera_facing"));
        attachOpacityListener(fragment.findPreference("pref_camera_opacity"));
        attachSizeListener(fragment.findPreference("pref_camera_size"));
    }

    private void attachFacingListener(Preference preference) {
        preference.setOnPreferenceChangeListener(new FacingChangeListener(this));
    }

    /**
     * Always accepts the change. Analytics logs the summary text from the preference's getSummary
     * lookup, not the raw value, and the facing posted to the view is parsed separately from the
     * raw value.
     */
    final boolean onFacingChanged(Preference preference, Object newValue) {
        String strValue = newValue.toString();
        final CameraFacingPreference facingPreference = (CameraFacingPreference) preference;

        String entry = facingPreference.getSummary(strValue);
        facingPreference.setSummary(entry);

        analytics.logSettingChanged("camera_facing", entry);

        int facing = ParseUtils.parseInt(newValue.toString(), 1);
        facingTask.setFacing(facing);
        handler.post(facingTask);

        return true;
    }

    private void attachOpacityListener(Preference preference) {
        preference.setOnPreferenceChangeListener(new OpacityChangeListener(this));
    }

    /**
     * Returns false, so the preference keeps its old value, for an empty string or one
     * Integer.parseInt rejects, such as "12a". Only an accepted value updates the summary and
     * posts to the view, but analytics logs the raw string in both cases.
     */
    final boolean onOpacityChanged(Preference preference, Object newValue) {
        String strValue = newValue.toString();

        // This placeholder is never posted, because update is false whenever parsing was skipped
        // or failed.
        int opacity = -1;
        boolean update = !StringUtils.isEmpty(strValue);

        if (update) {
            try {
                opacity = Integer.parseInt(strValue);
            } catch (NumberFormatException ex) {
                Timber.e(ex, "Failed to convert %s to integer", strValue);
                update = false;
            }
        }

        if (update) {
            final CameraOpacityPreference opacityPreference = (CameraOpacityPreference) preference;
            opacityPreference.updateSummary(strValue);

            opacityTask.setOpacity(opacity);
            handler.post(opacityTask);
        }

        analytics.logSettingChanged("camera_opacity", strValue);
        return update;
    }

    private void attachSizeListener(Preference preference) {
        preference.setOnPreferenceChangeListener(new SizeChangeListener(this));
    }

    /**
     * Accepts only a positive percentage; zero, negatives, or -1 (the second argument given to
     * ParseUtils) return false and leave the stored value unchanged. For an accepted value,
     * getSize converts the percentage, and that size rather than the percentage reaches the view.
     * Analytics logs the raw string either way.
     */
    final boolean onSizeChanged(Preference preference, Object newValue) {
        String strValue = newValue.toString();
        int percentage = ParseUtils.parseInt(strValue, -1);
        boolean changed = percentage > 0;

        if (changed) {
            CameraSizePreference sizePreference = (CameraSizePreference) preference;
            sizePreference.updateSummary(strValue);

            int resultSize = sizePreference.getSize(percentage);
            sizeTask.setSize(resultSize);
            handler.post(sizeTask);
        }

        analytics.logSettingChanged("camera_size", strValue);
        return changed;
    }

    /**
     * Base class for tasks that reach the view only through a weak reference, so a queued task
     * does not pin the view. A task that runs after the view is gone does nothing.
     */
    private static abstract class WeakViewTask implements Runnable {
        final WeakReference<CameraSettingsFragmentView> viewReference;

        WeakViewTask(@NonNull WeakReference<CameraSettingsFragmentView> viewReference) {
            this.viewReference = viewReference;
        }
    }

    private static class FacingUpdateTask extends WeakViewTask {
        private int facing;

        FacingUpdateTask(@NonNull WeakReference<CameraSettingsFragmentView> viewReference) {
            super(viewReference);
        }

        void setFacing(int facing) {
            this.facing = facing;
        }

        @Override
        public void run() {
            // Read once into a local, so the null check and the call see the same object.
            CameraSettingsFragmentView view = viewReference.get();
            if (view != null) {
                view.updateCameraFacing(facing);
            }
        }
    }

    private static class OpacityUpdateTask extends WeakViewTask {
        private int opacity;

        OpacityUpdateTask(@NonNull WeakReference<CameraSettingsFragmentView> viewReference) {
            super(viewReference);
        }

        void setOpacity(int opacity) {
            this.opacity = opacity;
        }

        @Override
        public void run() {
            CameraSettingsFragmentView view = viewReference.get();
            if (view != null) {
                view.updateCameraOpacity(opacity);
            }
        }
    }

    private static class SizeUpdateTask extends WeakViewTask {
        private int size;

        SizeUpdateTask(@NonNull WeakReference<CameraSettingsFragmentView> viewReference) {
            super(viewReference);
        }

        void setSize(int size) {
            this.size = size;
        }

        @Override
        public void run() {
            CameraSettingsFragmentView view = viewReference.get();
            if (view != null) {
                view.updateCameraSize(size);
            }
        }
    }
}
