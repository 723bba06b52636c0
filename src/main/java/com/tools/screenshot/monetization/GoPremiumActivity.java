package com.tools.screenshot.monetization;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import com.tools.screenshot.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Lists what premium gives and buys it. The buy button works once billing says purchases are
 * supported and the user is not premium yet.
 */
public class GoPremiumActivity extends BillingActivity {

    @BindView(R.id.buy)
    Button buyButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_premium);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.buy)
    void onBuyClick() {
        purchase();
    }

    @Override
    public void onBillingInitialized(@NonNull BillingConfig billingConfig) {
        buyButton.setEnabled(billingConfig.isPurchaseSupported() && !billingConfig.isPremiumUser());
    }
}
