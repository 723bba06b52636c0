/*
 * Dagger module that builds every settings object from the Context, SharedPreferences and
 * ISharedPreferences the component binds. No method has a scope annotation, so each injection
 * point gets a new instance over the same stored preferences. FileGenerator is the one object
 * built from other provided objects: Dagger fills its VideoSettings and ScreenshotSettings
 * parameters through this module's own methods.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import ab.preferences.ISharedPreferences;

import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.TextSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.Module;
import dagger.Provides;

/**
 * Settings models over the default shared preferences that the settings screens write.
 */
@Module
public class SettingsModule {

    @Provides
    AppSettings appSettings(Context context, SharedPreferences sharedPreferences,
                            ISharedPreferences preferences) {
        return new AppSettings(context, sharedPreferences, preferences);
    }

    /**
     * VideoSettings also takes ISharedPreferences because its pause flag is read and written
     * there.
     */
    @Provides
    VideoSettings videoSettings(Context context, SharedPreferences sharedPreferences,
                                ISharedPreferences preferences) {
        return new VideoSettings(context, sharedPreferences, preferences);
    }

    @Provides
    StopRecorderSettings stopRecorderSettings(Context context, SharedPreferences sharedPreferences,
                                              ISharedPreferences preferences) {
        return new StopRecorderSettings(context, sharedPreferences, preferences);
    }

    /**
     * ImageSettings, TextSettings, ScreenshotSettings and CameraSettings need no
     * ISharedPreferences, so their methods ask only for Context and SharedPreferences.
     */
    @Provides
    ImageSettings imageSettings(Context context, SharedPreferences sharedPreferences) {
        return new ImageSettings(context, sharedPreferences);
    }

    @Provides
    TextSettings textSettings(Context context, SharedPreferences sharedPreferences) {
        return new TextSettings(context, sharedPreferences);
    }

    @Provides
    FileGenerator fileGenerator(VideoSettings videoSettings, ScreenshotSettings screenshotSettings) {
        // Because both parameters are unscoped, this FileGenerator holds its own instances rather
        // than the ones injected elsewhere.
        return new FileGenerator(videoSettings, screenshotSettings);
    }

    @Provides
    ScreenshotSettings screenshotSettings(Context context, SharedPreferences sharedPreferences) {
        return new ScreenshotSettings(context, sharedPreferences);
    }

    @Provides
    CameraSettings cameraSettings(Context context, SharedPreferences sharedPreferences) {
        return new CameraSettings(context, sharedPreferences);
    }
}
