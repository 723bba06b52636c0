/*
 * Dagger module that provides the navigation helpers. Each provider is marked @Singleton, so a
 * component with that scope creates one Navigator, one IntentFactory and one ExtrasGetter and
 * reuses them. Navigator is built on the IntentFactory provided here, which in turn is given the
 * library ab.utils.intents.IntentFactory.
 */
package com.tools.screenshot.navigation;

import android.content.Context;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NavigationModule {

    @Provides
    @Singleton
    Navigator provideNavigator(IntentFactory intentFactory, VideoPlayerIntentFactory playerIntentFactory) {
        return new Navigator(intentFactory, playerIntentFactory);
    }

    @Provides
    @Singleton
    IntentFactory provideIntentFactory(Context context, ScreenshotSettings screenshotSettings, ab.utils.intents.IntentFactory intentFactory) {
        return new IntentFactory(context, screenshotSettings,intentFactory);
    }

    @Provides
    @Singleton
    ExtrasGetter provideExtrasGetter(DomainModel domainModel) {
        return new ExtrasGetter(domainModel);
    }
}
