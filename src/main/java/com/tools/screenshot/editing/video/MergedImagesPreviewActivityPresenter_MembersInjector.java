/*
 * Sets the domain model on a MergedImagesPreviewActivityPresenter: injectMembers takes one value
 * from the provider on each call and writes it into the package-visible field through the static
 * injectDomainModel.
 */
package com.tools.screenshot.editing.video;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergedImagesPreviewActivityPresenter_MembersInjector
        implements MembersInjector<MergedImagesPreviewActivityPresenter> {
    private final Provider<DomainModel> domainModelProvider;

    public MergedImagesPreviewActivityPresenter_MembersInjector(Provider<DomainModel> domainModelProvider) {
        this.domainModelProvider = domainModelProvider;
    }

    public static MembersInjector<MergedImagesPreviewActivityPresenter> create(
            Provider<DomainModel> domainModelProvider) {
        return new MergedImagesPreviewActivityPresenter_MembersInjector(domainModelProvider);
    }

    @Override
    public void injectMembers(MergedImagesPreviewActivityPresenter instance) {
        // get() is called on every injection, so whether presenters share one domain model depends
        // on the provider's scope.
        injectDomainModel(instance, domainModelProvider.get());
    }

    public static void injectDomainModel(
            MergedImagesPreviewActivityPresenter instance, DomainModel domainModel) {
        // Assigns without a null check.
        instance.domainModel = domainModel;
    }
}
