/*
 * Supplies a Command that takes a String and yields a List of Image, built by
 * CommandsModule.loadDirectory from a DomainModel. get pulls the DomainModel from its provider,
 * passes it to the module and checks that the result is not null.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CommandsModule_LoadDirectoryFactory
    implements Factory<Command<String, Void, List<Image>>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  public CommandsModule_LoadDirectoryFactory(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    this.module = module;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<String, Void, List<Image>> get() {
    // The DomainModel provider is resolved again on every call before the module is asked. A null
    // command throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.loadDirectory(domainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommandsModule_LoadDirectoryFactory create(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    return new CommandsModule_LoadDirectoryFactory(module, domainModelProvider);
  }

  /**
   * Static entry that takes the DomainModel directly instead of through a provider, with the same
   * non-null rule as get.
   */
  public static Command<String, Void, List<Image>> proxyLoadDirectory(
      CommandsModule instance, DomainModel domainModel) {
    return Preconditions.checkNotNull(
        instance.loadDirectory(domainModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
