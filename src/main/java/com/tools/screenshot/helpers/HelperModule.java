/*
 * Dagger module that supplies helpers: handlers for video and image actions, the SettingsApplier
 * that finishes each screenshot, a text entry dialog and a window view manager. The video, image
 * and window providers are @Singleton, so a component with that scope builds each of them once;
 * SettingsApplier and EnterTextDialog are built anew on each request.
 */
package com.tools.screenshot.helpers;

import ab.commands.Command;
import ab.utils.SafeVibrator;
import ab.utils.VersionUtils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.notification.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class HelperModule {

    @Provides
    @Singleton
    VideoActionHandler provideVideoActionHandler(DomainModel domainModel, 
            @Named("MP4_PARSER") VideoEditor mp4ParserEditor,
            @Named("MEDIA_MUXER") VideoEditor mediaMuxerEditor,
            FileGenerator fileGenerator, 
            VideoPlayerIntentFactory factory) {
        // Dagger tells the two editors apart only by their @Named qualifiers, so each name needs
        // its own VideoEditor binding in the graph.
        return new VideoActionHandler(domainModel, mp4ParserEditor, mediaMuxerEditor,
                fileGenerator, factory);
    }

    @Provides
    @Singleton
    ImageActionHandler provideImageActionHandler(DomainModel domainModel) {
        return new ImageActionHandler(domainModel);
    }

    /**
     * Unscoped, so each injection gets a new SettingsApplier; the move command is chosen by the
     * MOVE_IMAGE qualifier.
     */
    @Provides
    SettingsApplier provideSettingsApplier(Context appContext,
               FileGenerator fileGenerator,
               ScreenshotSettings settings,
               ScreenshotNotificationFactory factory,
               IntentFactory intentFactory,
               @Named("MOVE_IMAGE") Command<MoveImageInput, Void, Boolean> moveCommand,
               SafeVibrator safeVibrator) {
        return new SettingsApplier(appContext, fileGenerator, settings, factory,
                                   intentFactory, moveCommand, safeVibrator);
    }

    @Provides
    @NonNull
    EnterTextDialog provideEnterTextDialog() {
        return new EnterTextDialog();
    }

    @Provides
    @Singleton
    WindowViewManager provideWindowViewManager(Context context, WindowManager windowManager,
                                               MiscNotificationFactory factory) {
        // The version check runs once, when the singleton is first built; from Marshmallow on, the
        // subtype also gets the context.
        return VersionUtils.isMarshmallowOrAbove() ?
                new MarshmallowWindowViewManager(context, windowManager, factory) :
                new WindowViewManager(windowManager, factory);
    }
}
