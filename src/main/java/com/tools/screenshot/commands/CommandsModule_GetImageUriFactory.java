/*
 * Supplies a Command that turns a File into a Uri, produced by CommandsModule.getImageUri from a
 * Context that comes through a provider.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CommandsModule_GetImageUriFactory implements Factory<Command<File, Void, Uri>> {
  private final CommandsModule module;

  private final Provider<Context> contextProvider;

  public CommandsModule_GetImageUriFactory(
      CommandsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Command<File, Void, Uri> get() {
    // The Context is fetched from its provider on each call. If the module hands back null, the
    // call ends in NullPointerException carrying the message below rather than returning null.
    return Preconditions.checkNotNull(
        module.getImageUri(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommandsModule_GetImageUriFactory create(
      CommandsModule module, Provider<Context> contextProvider) {
    return new CommandsModule_GetImageUriFactory(module, contextProvider);
  }

  /**
   * Builds the same command without a factory object, for callers that already have the module and
   * a Context.
   */
  public static Command<File, Void, Uri> proxyGetImageUri(
      CommandsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.getImageUri(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
