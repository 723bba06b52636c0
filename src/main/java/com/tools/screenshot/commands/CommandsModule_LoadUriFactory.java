/*
 * Supplies a Command that maps a Uri to a single Image, built by CommandsModule.loadUri from a
 * DomainModel obtained through a provider.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.net.Uri;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_LoadUriFactory implements Factory<Command<Uri, Void, Image>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  public CommandsModule_LoadUriFactory(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    this.module = module;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<Uri, Void, Image> get() {
    // Each call resolves the DomainModel provider anew and hands it to the module. A null command
    // is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNull(
        module.loadUri(domainModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommandsModule_LoadUriFactory create(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    return new CommandsModule_LoadUriFactory(module, domainModelProvider);
  }

  /**
   * Static route for a caller that already holds the module and a DomainModel, under the same null
   * check as get.
   */
  public static Command<Uri, Void, Image> proxyLoadUri(
      CommandsModule instance, DomainModel domainModel) {
    return Preconditions.checkNotNull(
        instance.loadUri(domainModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
