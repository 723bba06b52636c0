/*
 * Pages through promotion fragments in a ViewPager under one floating button whose icon and click
 * follow the visible page. onCreate builds the presenter and takes the page array from it. The
 * adapter and currentPackage share that array, so a pager position indexes it directly. The icon
 * is recomputed on each page change and on resume, and a click passes the visible package to the
 * presenter.
 */
package com.tools.screenshot.ui.promotion;

import ab.utils.intents.IntentFactory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.ui.common.BackNavigableActivity;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Pages through the maker's other apps, those not installed first; the button opens the shown app
 * or its store page.
 */
public class OtherAppsActivity extends BackNavigableActivity {

    @Inject
    IntentFactory intentFactory;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private OtherAppsActivityPresenter presenter;
    private PromotionApp[] apps;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentFactory.create(this).inject(this);
        setContentView(R.layout.activity_other_apps);
        // Binding must follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        presenter = new OtherAppsActivityPresenter(this);
        presenter.injectDependencies();
        apps = presenter.getPromotedApps(this);
        pager.setAdapter(new AppsPagerAdapter(getSupportFragmentManager(), apps));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateFab();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so the first page gets its icon here, since no
        // page-selected event fires for it; it also refreshes the icon whenever the activity
        // returns to the foreground.
        updateFab();
    }

    @OnClick(R.id.fab)
    void onFabClick() {
        presenter.openOrDownloadApp(this, currentPackage());
    }

    void onDownloadUnavailable() {
        Snackbar.make(coordinatorLayout, R.string.download_unavailable, Snackbar.LENGTH_LONG).show();
    }

    private void updateFab() {
        fab.setImageDrawable(presenter.getStatusIcon(this, currentPackage()));
    }

    private String currentPackage() {
        // Needs a non-empty array: with no pages getCurrentItem() is 0 and apps[0] throws
        // ArrayIndexOutOfBoundsException.
        return apps[pager.getCurrentItem()].getPackageName();
    }

    /**
     * Serves the existing fragment objects from the array rather than creating new ones;
     * FragmentPagerAdapter calls getItem only for a position whose fragment is not already held by
     * the FragmentManager.
     */
    private static final class AppsPagerAdapter extends FragmentPagerAdapter {
        private final PromotionApp[] apps;

        AppsPagerAdapter(FragmentManager fragmentManager, PromotionApp[] apps) {
            super(fragmentManager);
            this.apps = apps;
        }

        @Override
        public Fragment getItem(int position) {
            return apps[position];
        }

        @Override
        public int getCount() {
            return apps.length;
        }
    }
}
