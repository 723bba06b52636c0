/*
 * Preference screen for the app tab. onCreate builds a presenter, injects it and has it add the
 * preferences to this fragment.
 */
package com.tools.screenshot.settings.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.tools.screenshot.di.AppComponentFactory;

/**
 * App-wide settings tab.
 */
public class AppSettingsFragment extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppSettingsFragmentPresenter presenter = new AppSettingsFragmentPresenter();
		AppComponentFactory.create(getActivity()).inject(presenter);
		presenter.setupPreferences(this);
	}
}
