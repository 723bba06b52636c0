/*
 * Builds the settings screen's tabbed pager. Each tab is a FragmentFactory plus an icon, kept in
 * an insertion-ordered map whose integer keys double as page positions. The app and screenshot
 * tabs exist from construction. setupTabs adds the video tab only when deviceConfig allows
 * recording, so deviceConfig must be injected before that call. It then attaches an adapter to the
 * ViewPager, links the TabLayout to it and sets one icon per tab.
 */
package com.tools.screenshot.settings.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.tools.screenshot.R;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.utils.SizeUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class TabsPresenter {

	private static final int APP = 0;
	private static final int SCREENSHOT = 1;
	private static final int VIDEO = 2;
	private TabLayout tabLayout;
	private ViewPager viewPager;
	/**
	 * Keys must run 0, 1, 2 without gaps, because getItem and applyIcons look entries up by
	 * position and the map size is the page count.
	 */
	private final Map<Integer, TabItem> tabItems;

	interface FragmentFactory {
		Fragment createFragment();
	}

	private static class TabItem {

		FragmentFactory factory;
		@DrawableRes int iconRes;

		TabItem(FragmentFactory factory, @DrawableRes int iconRes) {
			this.factory = factory;
			this.iconRes = iconRes;
		}
	}

	@Inject DeviceConfig deviceConfig;

	public TabsPresenter() {
		tabItems = new LinkedHashMap<>();

		tabItems.put(APP, new TabItem(AppSettingsTab.INSTANCE, R.drawable.ic_settings_white_24dp));
		tabItems.put(SCREENSHOT, new TabItem(ScreenshotSettingsTab.INSTANCE, R
				.drawable.ic_camera_white_24dp));
	}

	void setupTabs(Activity activity, TabLayout tabLayout, ViewPager viewPager) {
		// A repeated setupTabs call reuses the VIDEO key, so no duplicate tab appears.
		if (deviceConfig.canRecord()) {
			tabItems.put(VIDEO, new TabItem(VideoSettingsTab.INSTANCE, R.drawable
					.ic_videocam_white_24dp));
		}

		TabsPagerAdapter adapter = new TabsPagerAdapter(activity.getFragmentManager());
		this.viewPager = viewPager;
		this.viewPager.setAdapter(adapter);
		this.tabLayout = tabLayout;
		// The indicator is 3 dp, converted to pixels by SizeUtils and rounded to a whole pixel
		// count.
		this.tabLayout.setSelectedTabIndicatorHeight(Math.round(SizeUtils.convertDpToPixel(3f,
				activity)));
		bindTabs();
	}

	private void bindTabs() {
		// setupWithViewPager rebuilds the tabs from the adapter's pages, so icons can only be set
		// afterwards. The adapter supplies no page titles, so the icons are the tabs' only labels.
		tabLayout.setupWithViewPager(viewPager);
		applyIcons();
	}

	private void applyIcons() {
		int tabCount = tabLayout.getTabCount();
		for (int i = 0; i < tabCount; ++i) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			if (tab != null) {
				tab.setIcon(tabItems.get(i).iconRes);
			}
		}
	}

	private class TabsPagerAdapter extends FragmentStatePagerAdapter {

		TabsPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public int getCount() {
			return tabItems.size();
		}

		@Override
		public Fragment getItem(int position) {
			// A new fragment is built whenever the pager asks for a page;
			// FragmentStatePagerAdapter keeps saved state for pages it drops.
			return tabItems.get(position).factory.createFragment();
		}
	}
}
