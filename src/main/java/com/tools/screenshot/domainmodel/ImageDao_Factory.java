package com.tools.screenshot.domainmodel;

import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageDao_Factory implements Factory<ImageDao> {
  private final Provider<ImageDbHelper> dbHelperProvider;

  private final Provider<ImagesMediaStoreDao> mediaStoreProvider;

  private final Provider<BitmapDao> bitmapDaoProvider;

  private final Provider<FileGenerator> fileGeneratorProvider;

  private final Provider<MediaScanner> mediaScannerProvider;

  public ImageDao_Factory(
      Provider<ImageDbHelper> dbHelperProvider,
      Provider<ImagesMediaStoreDao> mediaStoreProvider,
      Provider<BitmapDao> bitmapDaoProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<MediaScanner> mediaScannerProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.mediaStoreProvider = mediaStoreProvider;
    this.bitmapDaoProvider = bitmapDaoProvider;
    this.fileGeneratorProvider = fileGeneratorProvider;
    this.mediaScannerProvider = mediaScannerProvider;
  }

  @Override
  public ImageDao get() {
    return new ImageDao(
        dbHelperProvider.get(),
        mediaStoreProvider.get(),
        bitmapDaoProvider.get(),
        fileGeneratorProvider.get(),
        mediaScannerProvider.get());
  }

  public static ImageDao_Factory create(
      Provider<ImageDbHelper> dbHelperProvider,
      Provider<ImagesMediaStoreDao> mediaStoreProvider,
      Provider<BitmapDao> bitmapDaoProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<MediaScanner> mediaScannerProvider) {
    return new ImageDao_Factory(
        dbHelperProvider,
        mediaStoreProvider,
        bitmapDaoProvider,
        fileGeneratorProvider,
        mediaScannerProvider);
  }
}
