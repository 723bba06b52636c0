/*
 * Dagger factory that builds an ImageActionHandler by calling the module's provider method with a
 * DomainModel taken from its Provider. The class keeps no handler of its own, so each get() reads
 * the provider and calls the module method again.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ImageActionHandlerFactory implements Factory<ImageActionHandler> {
  private final HelperModule module;

  private final Provider<DomainModel> domainModelProvider;

  public HelperModule_ImageActionHandlerFactory(HelperModule module, Provider<DomainModel> domainModelProvider) {  
    this.module = module;
    this.domainModelProvider = domainModelProvider;
  }

  @Override 
  public ImageActionHandler get() {  
    // A null from the module method fails here with a NullPointerException carrying this message
    // instead of entering the graph.
    return Preconditions.checkNotNull(
        module.provideImageActionHandler(domainModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static HelperModule_ImageActionHandlerFactory create(HelperModule module, Provider<DomainModel> domainModelProvider) {  
    return new HelperModule_ImageActionHandlerFactory(module, domainModelProvider);
  }

  /**
   * Builds the handler from a module and a DomainModel given directly, with no providers, under
   * the same null check.
   */
  public static ImageActionHandler proxyImageActionHandler(HelperModule instance, DomainModel domainModel) {  
    return Preconditions.checkNotNull(
        instance.provideImageActionHandler(domainModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
