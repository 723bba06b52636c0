/*
 * Presenter for the video options screen. setupPreferences loads the XML and wires listeners on
 * record_audio, video size, orientation, pause and save location; it also registers a
 * shared-preference listener that logs bit-rate and frame-rate changes. Turning record_audio on
 * without the microphone permission is rejected and handed to the view, which asks the host
 * activity and ticks the box later. A click on the save location opens a directory picker behind
 * the storage check, and the picker's result returns through handleFilePickerResult, which checks
 * and stores the path. The @Inject fields must be set before setupPreferences runs.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.NonNull;

import app.doodle.common.utils.Toaster;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.picker.file.FilePicker;
import com.tools.screenshot.picker.file.FilePickerResult;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoBitRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoFrameRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSizesPreference;
import com.tools.screenshot.settings.video.ui.presenters.AbstactSettingsPresenter;
import com.tools.screenshot.utils.ParseUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

public class VideoOptionsSettingsPresenter extends AbstactSettingsPresenter<VideoOptionsSettingsFragment> implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Held weakly so the presenter does not keep the view alive.
     */
    private final WeakReference<VideoSettingsView> viewRef;
    private final Analytics analytics;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    FilePicker filePicker;

    @Inject
    Toaster toaster;

    /**
     * Kept in a field because SharedPreferences holds registered listeners weakly, and because
     * detachPreferenceListener must unregister this same instance.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    VideoOptionsSettingsPresenter(VideoSettingsView videoOptionsSettingsFragment, Analytics analytics) {
        super(videoOptionsSettingsFragment);
        viewRef = new WeakReference<>(videoOptionsSettingsFragment);
        this.analytics = analytics;
    }

    void setupPreferences(VideoOptionsSettingsFragment settingsFragment) {
        // Load the preferences from an XML resource
        settingsFragment.addPreferencesFromResource(R.xml.settings_video_options);

        // Reads the injected sharedPreferences, so injection has to be done before this point.
        bindRecordAudio(settingsFragment);

        Preference videoSizePref = findPreference(R.string.pref_video_size_percentage);
        bindVideoSizeListener(videoSizePref);

        Preference orientationPref = settingsFragment.findPreference("pref_video_orientation");
        bindOrientationListener(orientationPref);

        Preference pauseRecordingPref = settingsFragment.findPreference("pause_recording");
        bindPauseListener(pauseRecordingPref);

        Preference saveLocationPref = findPreference(R.string.pref_save_location);
        // The presenter itself handles the click; onPreferenceClick picks out this key.
        saveLocationPref.setOnPreferenceClickListener(this);

        // The application context is passed so the registered listener does not hold the activity.
        Context applicationContext = settingsFragment.getActivity().getApplicationContext();
        preferenceChangeListener = new SettingsPrefsListener(this, applicationContext);
        SharedPreferences preferencesToWatch = settingsFragment.getPreferenceScreen().getSharedPreferences();
        // Stays registered until detachPreferenceListener, which the fragment calls from
        // onDestroy.
        preferencesToWatch.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    final void onSettingsChanged(Context context, SharedPreferences sharedPreferences, String key) {
        logMediaSettingChange(context, sharedPreferences, key);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean handled = false;
        String key = preference.getKey();
        // Only the save-location preference is handled; for any other key the method returns
        // false.
        if (key.equals(preference.getContext().getString(R.string.pref_save_location))) {
            File saveLocationFile = ((VideoSaveLocationPreference) preference).getSaveLocationFile();
            // The view runs the storage permission check before the picker opens.
            viewRef.get().chooseDirectory(saveLocationFile);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();

        // Only record_audio is handled; any other key falls through to false, which rejects the
        // change.
        if("record_audio".equals(key)) {
            // The value is parsed with false as the default; switching the option off is accepted
            // and logged with no permission check.
            if(ParseUtils.parseBoolean(newValue.toString(), false)) {
                Context context = preference.getContext();
                String[] permissions = new String[]{ Manifest.permission.RECORD_AUDIO };
                // With the microphone permission held, the change is accepted. Without it, the
                // method falls through to false, so the box stays unchecked while the view asks
                // for permission and ticks the box itself once it is granted. For example, a first
                // tick on a fresh install returns false here and logs
                // grant_record_audio_permission instead of a setting change.
                if(PermissionUtils.hasSelfPermissions(context, permissions)) {
                    analytics.logSettingChanged("record_audio", newValue.toString());
                    return true;
                } else {
                    viewRef.get().enableRecordAudioWithPermissionCheck();
                    analytics.logEvent("grant_record_audio_permission");
                }
            } else {
                analytics.logSettingChanged("record_audio", newValue.toString());
                return true;
            }
        }

        return false;
    }

    void saveLocation(@NonNull VideoSaveLocationPreference videoSaveLocationPreference, @NonNull String saveFilePath) {

        File saveFile = new File(saveFilePath);
        // mkdirs also returns false when the directory already exists, so a false result is only
        // logged and the location is saved regardless.
        if (!saveFile.mkdirs()) {
            Timber.d("mkdirs failed for file=%s", saveFile);
        }

        videoSaveLocationPreference.setSaveLocation(saveFilePath);
        analytics.logSettingChanged("video_save_location", saveFilePath);
    }

    @SuppressLint("MissingPermission")
    void pickDirectory(VideoOptionsSettingsFragment fragment, String fileName) {
        filePicker.pickDirectory(fragment, fileName);
    }

    void handleFilePickerResult(PreferenceFragment fragment, int requestCode, int resultCode, Intent data) {
        FilePickerResult filePickerResult = filePicker.handleActivityResult(requestCode, resultCode, data);
        // Results the picker does not report as handled are ignored.
        if (filePickerResult.isHandled()) {
            File pickedDirectory = filePickerResult.getPicked();
            // A null pick is ignored.
            if (pickedDirectory != null) {
                // Only a directory that is both readable and writable is stored; otherwise a long
                // toast shows the quoted path followed by the path_not_accessible text, in the
                // form "'<path>' <message>".
                if (pickedDirectory.canRead() && pickedDirectory.canWrite()) {
                    VideoSaveLocationPreference videoSaveFilePref = (VideoSaveLocationPreference) fragment.findPreference(fragment.getString(R.string.pref_save_location));
                    saveLocation(videoSaveFilePref, pickedDirectory.getAbsolutePath());
                } else {
                    String message = String.format(Locale.getDefault(), "'%s' %s", pickedDirectory.getAbsolutePath(), fragment.getString(R.string.path_not_accessible));
                    toaster.showLongMessage(message);
                }
            }
        }
    }

    void detachPreferenceListener(PreferenceFragment fragment) {
        // Must get the same SharedPreferences that setupPreferences registered on, since
        // unregistering on another instance would leave the listener in place.
        SharedPreferences preferencesToWatch = fragment.getPreferenceScreen().getSharedPreferences();
        preferencesToWatch.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    private void logMediaSettingChange(Context context, SharedPreferences sharedPreferences, String key) {
        // Only the bit-rate and frame-rate keys are logged, and any other key is ignored. Values
        // are read back from storage because shared-preference listeners run after the change is
        // written.
        if (VideoBitRatePreference.PROVIDER.key().equals(key)) {
            String videoBitRate = VideoBitRatePreference.PROVIDER.valueString(context, sharedPreferences);
            analytics.logSettingChanged("video_bit_rate", videoBitRate);
        } else if (VideoFrameRatePreference.PROVIDER.key().equals(key)) {
            String videoFrameRate = VideoFrameRatePreference.PROVIDER.valueString(context, sharedPreferences);
            analytics.logSettingChanged("video_frame_rate", videoFrameRate);
        }
    }

    private void bindRecordAudio(PreferenceFragment settingsFragment) {
        // The listener is attached here, and the initial checked state comes from
        // RecordAudioPreference.recordAudio using the activity and the injected sharedPreferences;
        // if this ran before injection, null would be passed.
        RecordAudioPreference recordAudioPreference = (RecordAudioPreference) settingsFragment.findPreference("record_audio");
        recordAudioPreference.setOnPreferenceChangeListener(this);
        Activity activity = settingsFragment.getActivity();
        boolean recordAudio = RecordAudioPreference.recordAudio(activity, sharedPreferences);
        recordAudioPreference.setChecked(recordAudio);
    }

    private void bindPauseListener(Preference pauseRecordingPref) {
        pauseRecordingPref.setOnPreferenceChangeListener(new PauseRecordingListener(this));
    }

    final boolean onPauseRecordingChanged(Preference preference, Object newValue) {
        // Every pause_recording change is accepted; the handler only logs it.
        analytics.logSettingChanged("pause_recording", newValue.toString());
        return true;
    }

    private void bindVideoSizeListener(Preference videoSizePref) {
        // Chained rather than replaced, so any listener the preference already had keeps running
        // and decides whether the value is stored.
        chainPreferenceListener(videoSizePref, new VideoSizeChangeListener(this));
    }

    final boolean onVideoSizeChanged(Preference preference, Object newValue) {
        // The cast limits this handler to a VideoSizesPreference; it logs the size that the
        // preference derives from the raw value, not the raw value itself.
        VideoSizesPreference videoSizesPreference = (VideoSizesPreference) preference;
        String videoSize = videoSizesPreference.getVideoSize(newValue.toString());
        analytics.logSettingChanged("video_size", videoSize);
        return true;
    }

    private void bindOrientationListener(Preference orientationPref) {
        orientationPref.setOnPreferenceChangeListener(new OrientationChangeListener(this));
    }

    final boolean onOrientationChanged(Preference preference, Object newValue) {
        VideoOrientationPreference videoOrientationPreference = (VideoOrientationPreference) preference;
        // The summary is derived from the new value and shown at once, because the stored value
        // has not changed yet when this runs; analytics logs that same summary text.
        String orientationSummary = videoOrientationPreference.getSummary(newValue.toString());
        videoOrientationPreference.setSummary(orientationSummary);
        analytics.logSettingChanged("video_orientation", orientationSummary);
        return true;
    }

    /**
     * oldListener is whatever listener the preference already had and may be null. The wrapper
     * runs newListener and then oldListener.
     */
    private void chainPreferenceListener(Preference preference, Preference.OnPreferenceChangeListener newListener) {
        // Read before replacing so the previous listener is kept; it is null when none was set.
        Preference.OnPreferenceChangeListener oldListener = preference.getOnPreferenceChangeListener();
        preference.setOnPreferenceChangeListener(new ChainedPreferenceChangeListener(newListener, oldListener));
    }

    // The previously set listener, if any, decides the result
    static final boolean dispatchChained(Preference.OnPreferenceChangeListener newListener, Preference.OnPreferenceChangeListener oldListener, Preference preference, Object value) {
        // newListener always runs first. Its result counts only when there is no oldListener. For
        // example, if newListener returns true and oldListener returns false, the result is false
        // and the value is not stored.
        boolean handled = newListener.onPreferenceChange(preference, value);
        // oldListener runs even when newListener returned false.
        return oldListener != null ? oldListener.onPreferenceChange(preference, value) : handled;
    }
}
