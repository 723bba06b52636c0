/*
 * Hosts the main screen. After injection and layout it obtains MainViewModel and subscribes
 * observers to its busy state, device config and billing config. All drawer work goes to a
 * DeviceConfigObserver, which the activity also asks about options items, saved state and activity
 * results.
 */
package com.tools.screenshot.main;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import app.doodle.common.fragment.FragmentTransactionManager;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.ui.common.ToolbarActivity;

import javax.inject.Inject;

public class MainActivity extends ToolbarActivity {

    @Inject
    ViewModelProvider.Factory factory;

    private DeviceConfigObserver deviceConfigObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that factory is set before ViewModelProviders uses it.
        AppComponentFactory.create(this).inject(this);
        // The layout must be set before DeviceConfigObserver is built, because its constructor
        // binds views from this activity.
        setContentView(R.layout.main_activity);
        FragmentTransactionManager transactionManager =
                new FragmentTransactionManager(getSupportFragmentManager());
        MainViewModel viewModel = ViewModelProviders.of(this, factory).get(MainViewModel.class);
        viewModel.getBusyState().observe(this, new BusyStateObserver(transactionManager));
        Analytics analytics = AnalyticsFactory.create(this);
        deviceConfigObserver =
                new DeviceConfigObserver(this,
                                         transactionManager,
                                         savedInstanceState, analytics);
        // The first observe call on the device config starts its loading in the view model; the
        // observer field set just above is used by every callback below.
        viewModel.getDeviceConfig().observe(this, deviceConfigObserver);
        viewModel.getBillingConfig().observe(this, new BillingConfigObserver(this));
    }

    final void onBillingConfigChanged(BillingConfig billingConfig) {
        deviceConfigObserver.updatePremiumVisibility(billingConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return deviceConfigObserver.handleOptionsItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The selected item goes into the bundle before super saves, so it comes back in
        // onCreate's savedInstanceState.
        deviceConfigObserver.saveSelectedItem(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase results are consumed by the observer; all others go to super, which also passes
        // results on to fragments.
        if (!deviceConfigObserver.handleActivityResult(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
