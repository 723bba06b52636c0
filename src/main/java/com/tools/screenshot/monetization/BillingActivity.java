/*
 * Base screen for buying premium. It injects its BillingHandler and product id and registers
 * itself as a listener in onCreate. It starts billing in onPostCreate and releases the handler in
 * onDestroy. Purchase results come back through onActivityResult into the handler, which reports
 * them through the listener callbacks. A premium purchase closes the screen with RESULT_OK, while
 * an error only logs and shows a toast. Subclasses supply the layout and onBillingInitialized.
 */
package com.tools.screenshot.monetization;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.ui.common.BackNavigableActivity;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A screen that sells the premium product. It answers RESULT_OK once the product is bought.
 */
public abstract class BillingActivity extends BackNavigableActivity implements BillingListener {

    @Inject
    BillingHandler billingHandler;
    @Inject
    String sku;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentFactory.create(this).inject(this);
        billingHandler.addListener(this);
    }

    /**
     * Starts billing once the subclass has set up its views.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate, so its views are bound before initialize can call
        // back; when the billing service is missing, onBillingError fires right here.
        billingHandler.initialize();
    }

    void purchase() {
        // False when there is no processor (never initialized or already released) or the
        // processor refuses the purchase.
        if (!billingHandler.purchase(this, sku)) {
            Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The handler consumes the billing flow's own result; any other result goes to the
        // superclass.
        if (!billingHandler.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Timber.e(error, "billing error %d", errorCode);
        Toast.makeText(this, R.string.billing_unavailable, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBecomingPremiumMember() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Release clears every listener, this one included, so no billing callback reaches a
        // destroyed activity.
        billingHandler.release();
        super.onDestroy();
    }
}
