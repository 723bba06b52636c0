/*
 * Supplies a Command that maps a Uri to a Bitmap, built by CommandsModule.getBitmap from a
 * SafeMediaMetadataRetriever.Factory. The factory keeps the module and a provider of that
 * retriever factory, and get resolves the provider before passing its value to the module.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_GetBitmapFactory
    implements Factory<Command<Uri, Void, Bitmap>> {
  private final CommandsModule module;

  private final Provider<SafeMediaMetadataRetriever.Factory>
      safeMediaMetadataRetrieverFactoryProvider;

  public CommandsModule_GetBitmapFactory(
      CommandsModule module,
      Provider<SafeMediaMetadataRetriever.Factory> safeMediaMetadataRetrieverFactoryProvider) {
    this.module = module;
    this.safeMediaMetadataRetrieverFactoryProvider = safeMediaMetadataRetrieverFactoryProvider;
  }

  @Override
  public Command<Uri, Void, Bitmap> get() {
    // A null command from the module throws NullPointerException here, so every consumer of this
    // binding receives a non-null Command.
    return Preconditions.checkNotNull(
        module.getBitmap(safeMediaMetadataRetrieverFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommandsModule_GetBitmapFactory create(
      CommandsModule module,
      Provider<SafeMediaMetadataRetriever.Factory> safeMediaMetadataRetrieverFactoryProvider) {
    return new CommandsModule_GetBitmapFactory(
        module, safeMediaMetadataRetrieverFactoryProvider);
  }

  /**
   * Static route for callers that already hold the module and the retriever factory, skipping the
   * provider, with the same null rule as get.
   */
  public static Command<Uri, Void, Bitmap> proxyGetBitmap(
      CommandsModule instance, SafeMediaMetadataRetriever.Factory safeMediaMetadataRetrieverFactory) {
    return Preconditions.checkNotNull(
        instance.getBitmap(safeMediaMetadataRetrieverFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
