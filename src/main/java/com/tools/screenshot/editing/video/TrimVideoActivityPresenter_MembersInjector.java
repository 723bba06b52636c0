/*
 * Sets the video action handler and the domain model on a TrimVideoActivityPresenter.
 * injectMembers asks each provider in turn and writes each value through the matching static
 * setter, which assigns the package-visible field directly.
 */
package com.tools.screenshot.editing.video;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.video.VideoActionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrimVideoActivityPresenter_MembersInjector
        implements MembersInjector<TrimVideoActivityPresenter> {
    /**
     * Both providers are queried again on every injectMembers call, so sharing of instances
     * depends on how they are scoped.
     */
    private final Provider<VideoActionHandler> videoActionHandlerProvider;

    private final Provider<DomainModel> domainModelProvider;

    public TrimVideoActivityPresenter_MembersInjector(
            Provider<VideoActionHandler> videoActionHandlerProvider,
            Provider<DomainModel> domainModelProvider) {
        this.videoActionHandlerProvider = videoActionHandlerProvider;
        this.domainModelProvider = domainModelProvider;
    }

    public static MembersInjector<TrimVideoActivityPresenter> create(
            Provider<VideoActionHandler> videoActionHandlerProvider, Provider<DomainModel> domainModelProvider) {
        return new TrimVideoActivityPresenter_MembersInjector(videoActionHandlerProvider, domainModelProvider);
    }

    @Override
    public void injectMembers(TrimVideoActivityPresenter instance) {
        // The action handler is injected first; if either provider throws, the fields after it
        // stay unset.
        injectVideoActionHandler(instance, videoActionHandlerProvider.get());
        injectDomainModel(instance, domainModelProvider.get());
    }

    /**
     * Each setter can replace a single dependency without using the providers, and does no null
     * check on the value.
     */
    public static void injectVideoActionHandler(
            TrimVideoActivityPresenter instance, VideoActionHandler videoActionHandler) {
        instance.videoActionHandler = videoActionHandler;
    }

    public static void injectDomainModel(
            TrimVideoActivityPresenter instance, DomainModel domainModel) {
        instance.domainModel = domainModel;
    }
}
