package com.tools.screenshot.monetization;

import com.tools.screenshot.main.DeviceConfig;

import dagger.Module;
import dagger.Provides;

/**
 * The in-app product that makes a user premium. One id for every device, so a purchase is never
 * lost when the device's capabilities change.
 */
@Module
public class MonetizationModule {

    static final String SKU_PREMIUM = "premium";

    @Provides
    String provideSku(DeviceConfig deviceConfig) {
        return SKU_PREMIUM;
    }
}
