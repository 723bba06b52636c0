/*
 * Checks the promotion screen, which pages through other apps and acts on the current one through
 * a floating button. setUp installs one listed package in the shadow package manager, so the tests
 * can tell the installed case from a missing one. The expected order puts missing apps first. A
 * click sends a missing app to the store page and an installed app to its settings page. Pages are
 * read through the pager's FragmentPagerAdapter, and every click goes through a helper that drains
 * the main looper.
 */
package com.tools.screenshot.ui.promotion;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.tools.screenshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowResolveInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsActivityTest {
    /**
     * Shadow of the application's package manager, used by setUp and the tests to install
     * packages, register intent handlers and remove activities.
     */
    private ShadowPackageManager packageManager;

    @Before
    public void setUp() {
        // Installing this package makes it the installed app. The test expects it at page 3,
        // behind the apps that are missing.
        packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "ab.teximage";
        packageManager.installPackage(installed);
    }

    /**
     * Returns the package name of the fragment at a pager position. The casts hold only while the
     * adapter is a FragmentPagerAdapter whose items are PromotionApp.
     */
    private static String page(OtherAppsActivity activity, int position) {
        return ((PromotionApp) ((FragmentPagerAdapter) activity.pager.getAdapter()).getItem(position))
                .getPackageName();
    }

    /** ButterKnife re-enables clicks through the main looper. */
    private static void click(OtherAppsActivity activity) {
        activity.fab.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsMissingAppsFirstAndOpensStorePageOrInstalledApp() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ab.ephoto"));
        // Registering a handler makes this store intent resolvable. The first click, on the
        // missing app at page 0, is then expected to start exactly this market URI.
        packageManager.addResolveInfoForIntent(market, ShadowResolveInfo.newResolveInfo("store", "store", "store.Main"));
        OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
        assertEquals("ab.ephoto", page(activity, 0));
        assertEquals("ab.teximage", page(activity, 3));

        click(activity);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());

        // Passing false switches pages without animation, so the next click acts on the installed
        // app straight away.
        activity.pager.setCurrentItem(3, false);
        click(activity);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // For an installed app, the expected intent opens the system app-details screen, with the
        // package name as the scheme-specific part of its data.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("ab.teximage", open.getData().getSchemeSpecificPart());
    }

    @Test
    public void withoutStoreSaysDownloadUnavailable() {
        // Removing this activity leaves nothing to handle the download. No activity may start, and
        // the snackbar must show the download_unavailable text.
        packageManager.removeActivity(new ComponentName(RuntimeEnvironment.getApplication(),
                "com.tools.screenshot.browser.BrowserActivity"));
        OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
        click(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The snackbar's text view is found by id in the activity's view tree.
        TextView message = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.download_unavailable), message.getText().toString());
    }
}
