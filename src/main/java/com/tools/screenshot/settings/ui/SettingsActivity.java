/*
 * Settings screen whose tabs and pager are set up by an injected TabsPresenter. As the video
 * fragment's CameraPermissionProvider, it hands camera permission requests and their results to
 * CameraPermissionHelper. onCameraPermissionGranted runs the waiting function.
 */
package com.tools.screenshot.settings.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.ui.common.Function;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Tabbed settings: app, screenshot and, when the device can record, video.
 */
public class SettingsActivity extends BackNavigableActivity implements
		VideoSettingsFragment.CameraPermissionProvider {

	@BindView(R.id.tabs) TabLayout tabs;
	@BindView(R.id.view_pager) ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// Views must be bound before the presenter receives tabs and pager, which are null until
		// then.
		ButterKnife.bind(this);

		TabsPresenter presenter = new TabsPresenter();
		AppComponentFactory.create(this).inject(presenter);
		presenter.setupTabs(this, tabs, pager);
	}

	@Override
	public void whenCameraPermissionGranted(Function function) {
		CameraPermissionHelper.requestCameraPermission(this, function);
	}

	void onCameraPermissionGranted(Function function) {
		// Package-private, so it can be reached only from this package.
		function.doIt();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Every permission result goes to the helper together with its request code.
		CameraPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
	}
}
