/*
 * Supplies a Command that takes a MoveImageInput and reports a Boolean, built by
 * CommandsModule.moveImage from a DomainModel taken from a provider.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_MoveImageFactory
    implements Factory<Command<MoveImageInput, Void, Boolean>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  public CommandsModule_MoveImageFactory(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    this.module = module;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<MoveImageInput, Void, Boolean> get() {
    // The DomainModel comes from its provider at call time. A null command from the module throws
    // NullPointerException with the message below instead of being passed on.
    return Preconditions.checkNotNull(
        module.moveImage(domainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommandsModule_MoveImageFactory create(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    return new CommandsModule_MoveImageFactory(module, domainModelProvider);
  }

  /**
   * Same construction without a factory instance, for callers holding the module and DomainModel
   * directly. Null is still rejected.
   */
  public static Command<MoveImageInput, Void, Boolean> proxyMoveImage(
      CommandsModule instance, DomainModel domainModel) {
    return Preconditions.checkNotNull(
        instance.moveImage(domainModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
