/*
 * Adds the app tab's preferences from XML to the fragment passed in.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.R;
import com.tools.screenshot.main.DeviceConfig;

import javax.inject.Inject;

/**
 * Loads the app tab's preferences.
 */
public class AppSettingsFragmentPresenter {

	@Inject DeviceConfig deviceConfig;

	/**
	 * Package-private; called from AppSettingsFragment.onCreate.
	 */
	void setupPreferences(AppSettingsFragment fragment) {
		fragment.addPreferencesFromResource(R.xml.settings_app);
	}
}
