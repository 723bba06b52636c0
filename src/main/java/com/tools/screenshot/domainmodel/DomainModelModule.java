package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class DomainModelModule {

    @Provides
    BitmapDao bitmapDao(ScreenshotSettings screenshotSettings) {
        return new BitmapDao(screenshotSettings);
    }

    @Provides
    @Singleton
    ImageDbHelper imageDbHelper(Context context) {
        return new ImageDbHelper(context);
    }

    @Provides
    @Singleton
    DomainModel domainModel(ImageDao imageDao, VideoDao videoDao) {
        return new DefaultDomainModel(imageDao, videoDao);
    }

    @Provides
    ImagesMediaStoreDao imagesMediaStoreDao(Context context) {
        return new ImagesMediaStoreDao(context);
    }

    @Provides
    VideoMediaStoreDao videoMediaStoreDao(Context context) {
        return new VideoMediaStoreDao(context);
    }

    @Provides
    MediaScanner mediaScanner(Context context, ScreenshotManager screenshotManager) {
        return new MediaScanner(context, screenshotManager);
    }
}
