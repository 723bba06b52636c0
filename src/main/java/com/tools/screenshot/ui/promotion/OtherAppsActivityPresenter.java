/*
 * Backs the other-apps screen. It lists a fixed set of promoted apps with uninstalled ones first,
 * chooses an open or download icon per app, and on tap either launches the app or opens its web
 * page, logging an analytics event. injectDependencies must run before openOrDownloadApp, because
 * intentFactory stays null until then.
 */
package com.tools.screenshot.ui.promotion;

import ab.utils.DrawableUtils;
import ab.utils.intents.IntentFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.utils.PackageUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import javax.inject.Inject;

public class OtherAppsActivityPresenter {

    /**
     * Held weakly, so get() returns null once the activity has been collected.
     */
    private final WeakReference<OtherAppsActivity> view;
    Analytics analytics;

    @Inject
    IntentFactory intentFactory;


    /**
     * Fills intentFactory from the component built for the current view. It needs the view to be
     * alive.
     */
    void injectDependencies() {
       AppComponentFactory.create(view.get()).inject(this);
    }

    OtherAppsActivityPresenter(OtherAppsActivity view) {
        this.view = new WeakReference<>(view);
        analytics = AnalyticsFactory.create(view);
    }

    PromotionApp[] getPromotedApps(Context context){
        final Context appContext = context.getApplicationContext();
        PromotionApp[] apps = {
                new TeximageFragment(),
                new DigimageFragment(),
                new BarcodeFragment(),
                new SystemSettingsFragment()
        };

        // Object sorting is stable, so apps with the same install state keep their listed order.
        // For example, if only the second app is installed, it moves to the end.
        Arrays.sort(apps, new AppInstalledComparator(appContext));

        return apps;
    }

    // Installed apps are sorted after the ones that are not installed
    static final int compareInstalled(Context context, PromotionApp p1, PromotionApp p2){
        final boolean installed1 = PackageUtils.isPackageInstalled(context, p1.getPackageName());
        final boolean installed2 = PackageUtils.isPackageInstalled(context, p2.getPackageName());

        // The result is 0 when the states match. With p1 installed and p2 not, it is 1. With p2
        // installed and p1 not, it is -1.
        return installed1 == installed2 ? 0 : installed1 ? 1 : -1;
    }

    Drawable getStatusIcon(Context context, String packageName){
        return DrawableUtils.getColoredWithActualColor(context,
                PackageUtils.isPackageInstalled(context, packageName) ? R.drawable.ic_open_black_24dp : R.drawable.ic_file_download_white_24dp,
                Color.WHITE);
    }

    void openOrDownloadApp(Activity context, String packageName){
        if(PackageUtils.isPackageInstalled(context, packageName)){
            context.startActivity(intentFactory.openAppOnDevice(packageName));
            analytics.logEventWithItemName("open_app", packageName);
        }
        else{
            Intent intent = intentFactory.openAndroidAppWebPage(packageName);

            // A null intent means there is no page to open. The view is told, and nothing is
            // started or logged.
            if(intent == null){
                view.get().onDownloadUnavailable();
                return;
            }

            context.startActivity(intent);
            analytics.logEventWithItemName("download", packageName);
        }
    }


}
