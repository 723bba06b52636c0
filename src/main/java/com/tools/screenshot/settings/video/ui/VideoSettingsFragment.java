/*
 * Video settings preference screen that hands all wiring to a VideoSettingsPresenter created in
 * onCreate. No field holds the presenter; the listeners it registers on the preferences refer to
 * it, and it reaches this fragment through a weak reference. Camera permission is requested
 * through the host activity, and a grant comes back via CameraGrantedCallback to
 * refreshCameraPreference.
 */
package com.tools.screenshot.settings.video.ui;

import ab.utils.FragmentUtils;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonPreference;
import com.tools.screenshot.ui.common.Function;

public class VideoSettingsFragment extends PreferenceFragment implements VideoSettingsView {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Analytics analytics = AnalyticsFactory.create(getActivity());

		VideoSettingsPresenter presenter = new VideoSettingsPresenter(this, analytics);
		// Injection must come before setupPreferences, whose camera setup reads the injected
		// SharedPreferences.
		AppComponentFactory.create(getActivity()).inject(presenter);
		presenter.setupPreferences(this);
	}

	/**
	 * The host activity must implement CameraPermissionProvider, or this cast throws
	 * ClassCastException.
	 */
	@Override
	public void enableCameraPreferenceWithPermissionCheck() {
		((CameraPermissionProvider) getActivity()).whenCameraPermissionGranted(new
				CameraGrantedCallback(this));
	}

	final void refreshCameraPreference() {
		// Skipped when detached, since getString needs the fragment attached to its activity.
		if (FragmentUtils.isAttached(this)) {
			((CameraPreference) findPreference(getString(R.string.pref_show_camera))).setChecked(true);
		}
	}

	@Override
	public void onDestroy() {
		((MagicButtonPreference) findPreference("magic_button")).destroy();
		super.onDestroy();
	}

	public interface CameraPermissionProvider {
		void whenCameraPermissionGranted(Function function);
	}
}
