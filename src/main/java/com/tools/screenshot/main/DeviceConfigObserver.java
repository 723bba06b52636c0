/*
 * Builds and drives the main screen's navigation drawer once a device config arrives from the view
 * model. The constructor reads the home arguments from the launch intent and the saved selected
 * item, binds views, injects fields and wires up the share dialog. onChanged then creates the
 * drawer toggle, sets which menu entries are visible, applies the tint, attaches the item
 * listener, shows the first fragment and asks for the header to be inflated asynchronously.
 * MainActivity calls back into it for options items, saved state, activity results and billing
 * updates. The fragment in R.id.content is shared state: selections replace it and saving reads it
 * back.
 */
package com.tools.screenshot.main;

import ab.dialogs.ShareDialogBuilder;
import ab.utils.PackageUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.AsyncLayoutInflater;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.doodle.common.fragment.FragmentTransactionManager;
import app.doodle.common.intent.IntentFactory;
import app.doodle.common.utils.ContextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.browser.BrowserActivity;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.helpers.ui.fragments.FaqFragment;
import com.tools.screenshot.localize.TranslateActivity;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.monetization.GoPremiumActivity;
import com.tools.screenshot.settings.ui.SettingsActivity;
import com.tools.screenshot.triggers.TriggersFragment;
import com.tools.screenshot.ui.promotion.OtherAppsActivity;
import com.tools.screenshot.utils.GoogleApiUtils;
import com.tools.screenshot.viewer.image.ImagesFragment;
import com.tools.screenshot.viewer.video.VideosFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class DeviceConfigObserver implements Observer<DeviceConfig> {

    /**
     * Bundle key under which the checked drawer item id is saved and restored across recreation.
     */
    private static final String SELECTED_ITEM = "SELECTED_ITEM";

    /**
     * Request code for the premium purchase screen; handleActivityResult matches on it.
     */
    private static final int REQUEST_BUY = 1001;

    /**
     * Request code passed along with the app invite sent from the share dialog.
     */
    private static final int REQUEST_INVITATION = 1002;

    /**
     * Companion app package names; the "other apps" drawer entry is hidden only when all four are
     * installed.
     */
    private static final String BARCODE_READER = "ab.barcodereader";

    private static final String TEXT_IMAGE = "ab.teximage";

    private static final String E_PHOTO = "ab.ephoto";

    private static final String SYSTEM_SETTINGS = "ab.system.settings";

    /**
     * Social pages opened from drawer items through intentFactory.openWebPage.
     */
    private static final String TWITTER_PAGE = "https://twitter.com/ExampleStudio";

    private static final String FACEBOOK_PAGE = "https://www.facebook.com/example.studio";

    private static final String GOOGLE_PLUS_PAGE = "https://plus.google.com/u/2/+ExampleStudio";

    private final MainActivity activity;

    private final FragmentTransactionManager transactionManager;

    /**
     * Optional pair from the launch intent: first is the drawer item id to open, second is the
     * flag passed to TriggersFragment.newInstance; null when the intent carries none.
     */
    @Nullable
    private final Pair<Integer, Boolean> homeArgs;

    /**
     * Defaults to R.id.triggers on a fresh start or when the saved bundle lacks the key.
     */
    private final int selectedItemId;

    private final Analytics analytics;

    private final AsyncLayoutInflater layoutInflater;

    /**
     * Injected fields stay null until appComponent.inject runs in the constructor, so the share
     * listener can only be attached after that call.
     */
    @Inject
    ShareDialogBuilder shareDialogBuilder;

    @Inject
    IntentFactory intentFactory;

    @Inject
    @Named("SHARE")
    String shareAppMessage;

    /**
     * Bound against the activity's view hierarchy, so the activity must call setContentView before
     * it constructs this observer.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigation)
    NavigationView navigationView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays null until onChanged receives a non-null config; handleOptionsItem relies on it being
     * set.
     */
    private ActionBarDrawerToggle actionBarToggle;

    DeviceConfigObserver(MainActivity activity,
                         FragmentTransactionManager transactionManager,
                         @Nullable Bundle savedInstanceState,
                         Analytics analytics) {

        this.activity = activity;
        this.transactionManager = transactionManager;
        this.analytics = analytics;
        this.layoutInflater = new AsyncLayoutInflater(activity);

        // The component supplies both the intent-extras reader used here and the field injection
        // below.
        AppComponent appComponent = AppComponentFactory.create(activity);
        this.homeArgs = appComponent.extrasGetter().getHomeArgs(activity.getIntent());

        this.selectedItemId = savedInstanceState != null ?
                savedInstanceState.getInt(SELECTED_ITEM, R.id.triggers) :
                R.id.triggers;

        // Binding and injection must come before withListener, because shareDialogBuilder is an
        // injected field.
        ButterKnife.bind(this, activity);
        appComponent.inject(this);

        // Invite and share both reuse the injected share message and log different analytics
        // events.
        shareDialogBuilder.withListener(
                new ShareDialogBuilder.Listener() {
                    @Override
                    public void onInvite() {
                        GoogleApiUtils.sendAppInvite(activity, shareAppMessage, REQUEST_INVITATION);
                        analytics.logEvent("invite_friends");
                    }

                    @Override
                    public void onShare() {
                        activity.startActivity(intentFactory.shareText(shareAppMessage));
                        analytics.logEvent("share_app");
                    }
                });
    }

    @SuppressLint("InflateParams")
    @Override
    public void onChanged(@Nullable DeviceConfig deviceConfig) {
        // A null config is ignored. Each non-null emission creates a new toggle and adds it as
        // another drawer listener, replaces the content fragment again and inflates another
        // header.
        if (deviceConfig != null) {
            actionBarToggle =
                    new ActionBarDrawerToggle(
                            activity,
                            drawerLayout,
                            toolbar,
                            R.string.open,
                            R.string.string_close) {
                        /**
                         * Called when a drawer has settled in a completely open state.
                         */
                        @Override
                        public void onDrawerOpened(View drawerView) {
                            super.onDrawerOpened(drawerView);
                            // Checks the companion apps again each time the drawer opens, so the
                            // entry reflects apps installed since setup.
                            updateOtherAppsVisibility();
                        }
                    };

            drawerLayout.addDrawerListener(actionBarToggle);
            actionBarToggle.syncState();

            // The videos and FAQ entries are shown only when the device can record.
            navigationView.getMenu().findItem(R.id.videos).setVisible(deviceConfig.canRecord());
            navigationView.getMenu().findItem(R.id.faq).setVisible(deviceConfig.canRecord());
            updateOtherAppsVisibility();

            // One tint list serves both icons and text, so a checked item shows its icon and label
            // in the same accent color.
            ColorStateList tintList = createNavigationTintList();
            navigationView.setItemIconTintList(tintList);
            navigationView.setItemTextColor(tintList);
            navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

            // Launch-intent arguments win over the saved selection. For example, if homeArgs is
            // (R.id.images, false), the images screen opens even after a rotation that had saved
            // videos.
            int itemId = getInitialItemId();
            navigationView.setCheckedItem(itemId);

            // createFragment maps the id to a fragment; any id other than videos, images or faq
            // gives the triggers fragment.
            transactionManager.replace(R.id.content, createFragment(itemId));

            // The header is inflated off the main thread with no parent; HeaderInflateListener
            // calls addHeader when it is done.
            layoutInflater.inflate(
                    R.layout.navigation_header_view,
                    null,
                    new HeaderInflateListener(this));
        }
    }

    /**
     * resId and parent are ignored; only the inflated view is attached as a header.
     */
    final void addHeader(View inflated, int resId, ViewGroup parent) {
        navigationView.addHeaderView(inflated);
    }

    private void updateOtherAppsVisibility() {
        boolean allInstalled = allCompanionAppsInstalled();
        navigationView.getMenu().findItem(R.id.other_apps).setVisible(!allInstalled);
    }

    /**
     * The && chain stops at the first package that is not installed.
     */
    private boolean allCompanionAppsInstalled() {
        return PackageUtils.isPackageInstalled(activity, BARCODE_READER) &&
                PackageUtils.isPackageInstalled(activity, TEXT_IMAGE) &&
                PackageUtils.isPackageInstalled(activity, E_PHOTO) &&
                PackageUtils.isPackageInstalled(activity, SYSTEM_SETTINGS);

    }

    /**
     * Saves the id derived from the fragment actually shown, not the last tapped item, so drawer
     * entries that only launch activities don't change what is restored.
     */
    void saveSelectedItem(@NonNull Bundle outState) {
        outState.putInt(SELECTED_ITEM, getCurrentItemId());
    }

    boolean handleOptionsItem(MenuItem item) {
        // The toggle consumes the home button click to open or close the drawer; for any other
        // item it returns false, so the activity's default handling runs.
        return actionBarToggle.onOptionsItemSelected(item);
    }

    /**
     * Any REQUEST_BUY result returns true, whatever the result code. On RESULT_OK the activity
     * finishes and a fresh MainActivity starts, so the screen is rebuilt with the new purchase
     * state. Other request codes return false.
     */
    boolean handleActivityResult(int requestCode, int resultCode) {
        boolean result = false;

        if (requestCode == REQUEST_BUY) {
            if (resultCode == Activity.RESULT_OK) {
                Application application = activity.getApplication();
                // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
                // application context, not an activity.
                Intent mainIntent =
                        new Intent(application, MainActivity.class).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.finish();
                application.startActivity(mainIntent);
            }
            result = true;
        }

        return result;
    }

    /**
     * The checks run in this order: videos, images, faq. Anything else, including triggers and
     * unknown ids, gives a TriggersFragment whose flag is homeArgs.second, or false when homeArgs
     * is null.
     */
    private Fragment createFragment(@IdRes int itemId) {
        return itemId == R.id.videos ?
                new VideosFragment() :
                itemId == R.id.images ?
                        new ImagesFragment() :
                        itemId == R.id.faq ?
                                new FaqFragment() :
                                TriggersFragment.newInstance(
                                        homeArgs != null && homeArgs.second);
    }

    /**
     * Returns true for every known item so the NavigationView marks it selected, and false for
     * unknown ids. Content items swap the fragment, close the drawer and record a screen name. The
     * others start activities, show the share dialog or open web pages and log a select event, and
     * they leave the drawer open.
     */
    private boolean selectDrawerItem(@NonNull MenuItem item) {
        boolean result = true;

        int itemId = item.getItemId();
        if (itemId == R.id.triggers) {
            TriggersFragment fragment = TriggersFragment.newInstance(homeArgs != null && homeArgs.second);
            transactionManager.replace(R.id.content, fragment);
            drawerLayout.closeDrawers();
            analytics.setCurrentScreen(activity, "triggers");
        } else if (itemId == R.id.videos) {
            transactionManager.replace(R.id.content, new VideosFragment());
            drawerLayout.closeDrawers();
            analytics.setCurrentScreen(activity, "videos");
        } else if (itemId == R.id.images) {
            transactionManager.replace(R.id.content, new ImagesFragment());
            drawerLayout.closeDrawers();
            analytics.setCurrentScreen(activity, "images");
        } else if (itemId == R.id.faq) {
            transactionManager.replace(R.id.content, new FaqFragment());
            drawerLayout.closeDrawers();
            analytics.setCurrentScreen(activity, "faq");
        } else if (itemId == R.id.go_premium) {
            Intent intent = new Intent(activity, GoPremiumActivity.class);
            // Started for a result so that handleActivityResult can rebuild the screen after a
            // purchase.
            activity.startActivityForResult(intent, REQUEST_BUY);
            analytics.logSelectEvent("drawer_menu_item", "go_premium");
        } else if (itemId == R.id.other_apps) {
            Intent intent = new Intent(activity, OtherAppsActivity.class);
            activity.startActivity(intent);
            analytics.logSelectEvent("drawer_menu_item", "our_other_apps");
        } else if (itemId == R.id.browser) {
            Intent intent = new Intent(activity, BrowserActivity.class);
            activity.startActivity(intent);
            analytics.logSelectEvent("drawer_menu_item", "browser");
        } else if (itemId == R.id.settings) {
            Intent intent = new Intent(activity, SettingsActivity.class);
            activity.startActivity(intent);
            analytics.logSelectEvent("drawer_menu_item", "settings");
        } else if (itemId == R.id.translate) {
            Intent intent = new Intent(activity, TranslateActivity.class);
            activity.startActivity(intent);
            analytics.logSelectEvent("drawer_menu_item", "translate");
        } else if (itemId == R.id.share) {
            shareDialogBuilder.show(activity);
            analytics.logSelectEvent("drawer_menu_item", "share_app");
        } else if (itemId == R.id.twitter) {
            ContextUtils.startActivity(
                    activity,
                    intentFactory.openWebPage(TWITTER_PAGE));
            analytics.logSelectEvent("drawer_menu_item", "twitter");
        } else if (itemId == R.id.facebook) {
            ContextUtils.startActivity(
                    activity,
                    intentFactory.openWebPage(FACEBOOK_PAGE));
            analytics.logSelectEvent("drawer_menu_item", "facebook");
        } else if (itemId == R.id.google_plus) {
            ContextUtils.startActivity(
                    activity,
                    intentFactory.openWebPage(GOOGLE_PLUS_PAGE));
            analytics.logSelectEvent("drawer_menu_item", "google_plus");
        } else {
            result = false;
        }

        return result;
    }

    @IdRes
    private int getInitialItemId() {
        // Example: with no home arguments and a saved R.id.videos, the videos item is checked and
        // shown.
        return homeArgs != null ? homeArgs.first : selectedItemId;
    }

    /**
     * The reverse of createFragment: the fragment in R.id.content maps back to its item id, and a
     * null or any other fragment counts as triggers.
     */
    private int getCurrentItemId() {
        Fragment currentFragment = transactionManager.findFragment(R.id.content);

        return currentFragment instanceof VideosFragment ?
                R.id.videos :
                currentFragment instanceof ImagesFragment ?
                        R.id.images :
                        currentFragment instanceof FaqFragment ?
                                R.id.faq :
                                R.id.triggers;
    }

    /**
     * Checked items use the theme's colorAccent. Unchecked items use the default color of the
     * theme's textColorSecondary, or R.color.md_light_secondary when that attribute does not
     * resolve.
     */
    private ColorStateList createNavigationTintList() {
        int defaultNavigationItemColor;
        TypedValue typedValue = new TypedValue();
        if (activity.getTheme()
                .resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)) {
            ColorStateList colorStateList =
                    AppCompatResources.getColorStateList(activity, typedValue.resourceId);
            defaultNavigationItemColor = colorStateList.getDefaultColor();
        } else {
            defaultNavigationItemColor = ContextCompat.getColor(activity, R.color.md_light_secondary);
        }

        // ColorStateList takes the first state set that matches, so the checked entry comes before
        // the "not checked" entry.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked}
                },
                new int[]{
                        UIUtils.getThemeColor(activity, R.attr.colorAccent),
                        defaultNavigationItemColor
                });
    }

    /**
     * The premium entry is shown only for a known non-premium user; a null config hides it, and so
     * does a premium user.
     */
    void updatePremiumVisibility(@Nullable BillingConfig billingConfig) {
        navigationView.getMenu().findItem(R.id.go_premium)
                .setVisible(billingConfig != null && !billingConfig.isPremiumUser());
    }

    /**
     * Entry point used by NavigationItemListener.
     */
    final boolean onNavigationItemSelected(MenuItem item) {
        return selectDrawerItem(item);
    }
}
