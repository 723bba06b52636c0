package com.tools.screenshot.notification;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * One notification factory for the app; it also serves as the ScreenshotNotificationFactory.
 */
@Module
public class NotificationModule {

    @Provides
    @Singleton
    MiscNotificationFactory notificationProvider(Context context, PendingIntentProvider pendingIntentProvider) {
        return new MiscNotificationFactory(context, pendingIntentProvider);
    }
}
