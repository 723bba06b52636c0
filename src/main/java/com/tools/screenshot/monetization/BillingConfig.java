package com.tools.screenshot.monetization;

/**
 * What billing reported once it was ready: whether the user bought premium and whether in-app
 * purchases work on this device.
 */
public class BillingConfig {

    private final boolean premiumUser;
    private final boolean purchaseSupported;

    public BillingConfig(boolean premiumUser, boolean purchaseSupported) {
        this.premiumUser = premiumUser;
        this.purchaseSupported = purchaseSupported;
    }

    public boolean isPremiumUser() {
        return premiumUser;
    }

    public boolean isPurchaseSupported() {
        return purchaseSupported;
    }

    @Override
    public String toString() {
        return "BillingConfig{premiumUser=" + premiumUser + ", purchaseSupported=" + purchaseSupported + "}";
    }
}
