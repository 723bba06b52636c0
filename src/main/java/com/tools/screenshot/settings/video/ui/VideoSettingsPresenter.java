/*
 * Wires the video settings preferences and reacts to them. setupPreferences inflates the screen,
 * then attaches click and change listeners, most of them small classes that call back into methods
 * here, and each logs the change to analytics. The camera toggle is handled here directly: turning
 * it on is accepted only while the camera permission is held. Otherwise the view is asked to
 * request the permission, and the toggle stays off until the fragment checks it after the grant.
 * sharedPreferences must be injected before setupPreferences runs.
 */
package com.tools.screenshot.settings.video.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.annotation.NonNull;

import app.doodle.common.utils.ContextUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSettingsPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.PackageUtils;
import com.tools.screenshot.utils.ParseUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

public class VideoSettingsPresenter implements Preference.OnPreferenceChangeListener,
		Preference.OnPreferenceClickListener {

	private final WeakReference<VideoSettingsView> viewRef;
	private final Analytics analytics;

	@Inject SharedPreferences sharedPreferences;

	VideoSettingsPresenter(VideoSettingsView view, Analytics analytics) {
		viewRef = new WeakReference<>(view);

		this.analytics = analytics;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object o) {
		boolean handled = true;
		Context context = preference.getContext();
		final String key = preference.getKey();
		// Only the camera key is handled; any other key returns false, which makes Android reject
		// the change.
		if (key.equals(context.getString(R.string.pref_show_camera))) {
			boolean newValue = ParseUtils.parseBoolean(o.toString(), false);
			if (newValue) {
				if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.CAMERA)) {
					analytics.logSettingChanged("show_camera", o.toString());
				} else {
					viewRef.get().enableCameraPreferenceWithPermissionCheck();
					analytics.logEvent("grant_camera_permission");
					// Returning false keeps the box unchecked;
					// VideoSettingsFragment.refreshCameraPreference checks it once permission
					// arrives.
					handled = false;
				}
			} else {
				// Turning the camera off needs no permission and is always accepted.
				analytics.logSettingChanged("show_camera", o.toString());
			}
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if ("show_touches".equals(preference.getKey())) {
			Context context = preference.getContext();
			// An installed package is started through its launch intent; otherwise its store page
			// opens, and each path logs its own event.
			if (PackageUtils.isPackageInstalled(context, "ab.system.settings")) {
				ContextUtils.startActivity(context, context.getPackageManager()
						.getLaunchIntentForPackage("ab.system.settings"));
				analytics.logEvent("open_app", "ab.system.settings");
			} else {
				IntentUtils.viewAndroidAppInPlayStore(context, "ab.system.settings");
				analytics.logEvent("download", "ab.system.settings");
			}
		}
		// Returning false leaves the default click handling in place after the launch or store
		// link.
		return false;
	}

	void setupPreferences(@NonNull VideoSettingsFragment fragment) {
		Context context = fragment.getActivity();

		// Must come first: every findPreference below looks up keys defined in this XML resource.
		fragment.addPreferencesFromResource(R.xml.settings_video);

		Preference showTouches = fragment.findPreference("show_touches");
		showTouches.setOnPreferenceClickListener(this);

		bindRecordingDuration(fragment.findPreference("show_recording_duration"));
		setupCameraPreference(fragment);

		// Both countdown bindings wrap any listener the preference already carries instead of
		// replacing it.
		bindCountdownTimer(fragment.findPreference("pref_countdown_secs"));
		bindCountdownToggle(fragment.findPreference(context.getString(R.string.pref_enable_countdown)));

		setupMagicButton(fragment);
	}

	private void setupMagicButton(VideoSettingsFragment fragment) {
		fragment.findPreference("magic_button").setOnPreferenceChangeListener
				(new ShowMagicButtonListener(this));
		Preference magicButtonBorder = fragment.findPreference("magic_button_border");
		// Ties the border preference's enabled state to the magic_button preference through
		// Android's dependency mechanism.
		magicButtonBorder.setDependency("magic_button");
		magicButtonBorder.setOnPreferenceChangeListener(new
				MagicButtonBorderListener(this));
	}

	final boolean onShowMagicButtonChanged(Preference preference, Object o) {
		analytics.logSettingChanged("show_magic_button", o.toString());
		return true;
	}

	final boolean onMagicButtonBorderChanged(Preference preference, Object o) {
		analytics.logSettingChanged("show_magic_button_border", o.toString());
		return true;
	}

	private void setupCameraPreference(VideoSettingsFragment fragment) {
		CameraPreference camera = (CameraPreference) fragment.findPreference(fragment.getString(R
				.string.pref_show_camera));
		CameraSettingsPreference cameraSettings = (CameraSettingsPreference) fragment
				.findPreference("camera_settings");
		Context context = fragment.getActivity();
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			// The initial checked state is read from stored preferences via
			// CameraPreference.showCamera.
			camera.setChecked(CameraPreference.showCamera(context, sharedPreferences));
			camera.setOnPreferenceChangeListener(this);

			// Joins the two strings with one space, e.g. "Camera" and "Settings" give "Camera
			// Settings".
			cameraSettings.setTitle(String.format(Locale.getDefault(), "%s %s", fragment.getString
					(R.string.camera), fragment.getString(R.string.settings)));
			cameraSettings.setIntent(new Intent(context, CameraSettingsActivity.class));
		} else {
			PreferenceScreen screen = fragment.getPreferenceScreen();
			screen.removePreference(camera);
			screen.removePreference(cameraSettings);
			analytics.logEvent("camera_not_supported");
		}
	}

	private void bindCountdownToggle(Preference togglePref) {
		chainPreferenceListener(togglePref, new CountdownToggleListener(this));
	}

	final boolean onCountdownChanged(Preference preference, Object o) {
		analytics.logSettingChanged("show_countdown", o.toString());
		return true;
	}

	private void bindCountdownTimer(Preference timerPref) {
		chainPreferenceListener(timerPref, new CountdownTimerListener(this));
	}

	final boolean onCountdownTimerChanged(Preference preference, Object o) {
		// 3 is the fallback passed to ParseUtils. A value parsed as 5 is accepted; one parsed as 0
		// or below rejects the change.
		int seconds = ParseUtils.parseInt(o.toString(), 3);
		// Logged before the check, so rejected values are logged too.
		analytics.logSettingChanged("countdown_timer_secs", o.toString());
		return seconds > 0;
	}

	private void chainPreferenceListener(Preference preference,
			Preference.OnPreferenceChangeListener listener) {

		Preference.OnPreferenceChangeListener oldListener = preference
				.getOnPreferenceChangeListener();
		preference.setOnPreferenceChangeListener(new ChainedChangeListener(listener, oldListener));
	}

	static final boolean chainedChangeResult(
			Preference.OnPreferenceChangeListener newListener,
			Preference.OnPreferenceChangeListener oldListener,
			Preference preference,
			Object newValue) {
		// The new listener always runs first. Example: a timer value of 0 makes it return false,
		// but if an old listener exists and returns true, the result is true and the change is
		// kept.
		boolean handled = newListener.onPreferenceChange(preference, newValue);
		return oldListener != null ? oldListener.onPreferenceChange(preference, newValue) : handled;
	}

	private void bindRecordingDuration(Preference pref) {
		// Replaces any existing listener rather than chaining onto it.
		pref.setOnPreferenceChangeListener(new RecordingDurationListener(this));
	}

	final boolean onRecordingDurationChanged(Preference preference, Object o) {
		analytics.logSettingChanged("show_recording_duration", o.toString());
		return true;
	}

}
