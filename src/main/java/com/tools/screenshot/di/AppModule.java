/*
 * Supplies the bindings rooted in the application context: the default SharedPreferences, system
 * services fetched with getSystemService, wrappers built on them, and the share message string.
 * Only sharedPreferences is a singleton; every other method runs again on each request. Callers
 * get whatever the platform returns for each service, including null for media projection on older
 * releases.
 */
package com.tools.screenshot.di;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.tools.screenshot.R;

import javax.inject.Named;
import javax.inject.Singleton;

import ab.preferences.ISharedPreferences;
import ab.preferences.SharedPreferencesWrapper;
import ab.utils.NotificationUtils;
import ab.utils.intents.IntentParser;
import ab.utils.mediastore.MediaStoreDao;
import app.doodle.common.intent.IntentFactory;
import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings: the application context, its default preferences and system services.
 */
@Module
public class AppModule {

    /**
     * AppComponentFactory passes getApplicationContext(), so singletons built from this context do
     * not hold an activity.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    Context context() {
        return context;
    }

    @Provides
    @Singleton
    SharedPreferences sharedPreferences(Context context) {
        // A singleton in the component, so every binding that asks for SharedPreferences,
        // including the ISharedPreferences wrapper, shares this one instance.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Provides
    ClipboardManager clipboardManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Provides
    IntentFactory intentFactory(Context context) {
        return new IntentFactory(context);
    }

    @Provides
    IntentParser intentParser(MediaStoreDao mediaStoreDao) {
        // The MediaStoreDao comes from the component, not from this module.
        return new IntentParser(mediaStoreDao);
    }

    @Provides
    @Nullable
    MediaProjectionManager mediaProjectionManager(Context context) {
        // Null below Lollipop, where the projection service does not exist; ScreenshotManager and
        // the triggers service receive that null.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE)
                : null;
    }

    @Provides
    NotificationUtils notificationUtils(NotificationManager notificationManager) {
        return new NotificationUtils(notificationManager);
    }

    @Provides
    ISharedPreferences preferences(SharedPreferences sharedPreferences) {
        // The wrapper sits over the singleton preferences, so reads through either one see the
        // same stored values.
        return new SharedPreferencesWrapper(sharedPreferences);
    }

    @Provides
    @Named("SHARE")
    String shareAppMessage(Context context) {
        // The package name fills the format argument of share_app_message.
        return context.getString(R.string.share_app_message, context.getPackageName());
    }
}
