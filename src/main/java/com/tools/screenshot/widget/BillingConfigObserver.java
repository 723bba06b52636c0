/*
 * Holds the activity, its presenter and a start-or-stop choice fixed at construction, and acts on
 * them only from onChanged.
 */
package com.tools.screenshot.widget;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.tools.screenshot.monetization.BillingConfig;

/**
 * On the first billing value: loads the ads it allows, then starts or stops the service. Later
 * values are ignored.
 */
final class BillingConfigObserver implements Observer<BillingConfig> {

    private final ToggleScreenshotServiceActivity activity;
    private final ToggleScreenshotServiceActivityPresenter presenter;
    private final boolean startService;
    /**
     * Set by the first onChanged call, even one with a null config. Ads therefore load, and the
     * toggle runs, once per observer.
     */
    private boolean handled;

    BillingConfigObserver(ToggleScreenshotServiceActivity activity,
                          ToggleScreenshotServiceActivityPresenter presenter, boolean startService) {
        this.activity = activity;
        this.presenter = presenter;
        this.startService = startService;
    }

    @Override
    public void onChanged(@Nullable BillingConfig config) {
        if (!handled) {
            handled = true;
            // Ads are requested before the toggle. A null config makes loadAds treat the user as
            // non-premium.
            presenter.loadAds(config);
            ScreenshotPermissionHelper.toggleWithPermission(activity, startService);
        }
    }
}
