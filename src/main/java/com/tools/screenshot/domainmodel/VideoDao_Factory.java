package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDao_Factory implements Factory<VideoDao> {
  private final Provider<VideoMediaStoreDao> mediaStoreProvider;

  public VideoDao_Factory(Provider<VideoMediaStoreDao> mediaStoreProvider) {
    this.mediaStoreProvider = mediaStoreProvider;
  }

  @Override
  public VideoDao get() {
    return new VideoDao(mediaStoreProvider.get());
  }

  public static VideoDao_Factory create(Provider<VideoMediaStoreDao> mediaStoreProvider) {
    return new VideoDao_Factory(mediaStoreProvider);
  }
}
