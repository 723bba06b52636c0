/*
 * Dagger factory for VideoActionHandler: it holds one Provider for each argument of
 * HelperModule.provideVideoActionHandler, and get() takes a value from each and calls that method.
 * Every provider is read again on each get(), and no handler is kept here. The two VideoEditor
 * providers share a type, so only their position, mp4 parser first and media muxer second, tells
 * them apart in the constructor, create and the proxy method.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_VideoActionHandlerFactory implements Factory<VideoActionHandler> {
  private final HelperModule module;

  private final Provider<DomainModel> domainModelProvider;

  /**
   * Feeds the mp4ParserEditor parameter; swapping it with the next provider would still compile
   * but would pass the editors in the wrong order.
   */
  private final Provider<VideoEditor> videoEditorMp4ParserProvider;

  private final Provider<VideoEditor> videoEditorMediaMuxerProvider;

  private final Provider<FileGenerator> fileGeneratorProvider;

  private final Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider;

  public HelperModule_VideoActionHandlerFactory(
      HelperModule module,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoEditor> videoEditorMp4ParserProvider,
      Provider<VideoEditor> videoEditorMediaMuxerProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider) {  
    this.module = module;
    this.domainModelProvider = domainModelProvider;
    this.videoEditorMp4ParserProvider = videoEditorMp4ParserProvider;
    this.videoEditorMediaMuxerProvider = videoEditorMediaMuxerProvider;
    this.fileGeneratorProvider = fileGeneratorProvider;
    this.playerIntentFactoryProvider = playerIntentFactoryProvider;
  }

  @Override 
  public VideoActionHandler get() {  
    // Providers are read in the module method's argument order; a null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVideoActionHandler(
            domainModelProvider.get(),
            videoEditorMp4ParserProvider.get(),
            videoEditorMediaMuxerProvider.get(),
            fileGeneratorProvider.get(),
            playerIntentFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes its arguments in the constructor's order.
   */
  public static HelperModule_VideoActionHandlerFactory create(
      HelperModule module,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoEditor> videoEditorMp4ParserProvider,
      Provider<VideoEditor> videoEditorMediaMuxerProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider) {  
    return new HelperModule_VideoActionHandlerFactory(
        module,
        domainModelProvider,
        videoEditorMp4ParserProvider,
        videoEditorMediaMuxerProvider,
        fileGeneratorProvider,
        playerIntentFactoryProvider);
  }

  /**
   * Calls the module method with values given directly, bypassing the providers, and applies the
   * same null check.
   */
  public static VideoActionHandler proxyVideoActionHandler(
      HelperModule instance,
      DomainModel domainModel,
      VideoEditor videoEditorMp4Parser,
      VideoEditor videoEditorMediaMuxer,
      FileGenerator fileGenerator,
      VideoPlayerIntentFactory playerIntentFactory) {  
    return Preconditions.checkNotNull(
        instance.provideVideoActionHandler(
            domainModel,
            videoEditorMp4Parser,
            videoEditorMediaMuxer,
            fileGenerator,
            playerIntentFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
