/*
 * Fills the three injectable fields of a MergeVideosActivityPresenter from Dagger providers.
 * injectMembers asks each provider for a value in turn (domain model, video picker, action
 * handler) and hands it to a static setter that writes the package-visible field directly. The
 * static setters can also be called on their own to set a single field without going through the
 * providers.
 */
package com.tools.screenshot.editing.video;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.picker.media.MediaPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is captured once and queried again on every injectMembers call, so whether
 * instances are shared between presenters depends on how each provider is scoped.
 */
public final class MergeVideosActivityPresenter_MembersInjector implements MembersInjector<MergeVideosActivityPresenter> {
    private final Provider<DomainModel> domainModelProvider;

    private final Provider<MediaPicker> videoPickerProvider;

    private final Provider<VideoActionHandler> videoActionHandlerProvider;

    public MergeVideosActivityPresenter_MembersInjector(Provider<DomainModel> domainModelProvider, Provider<MediaPicker> videoPickerProvider, Provider<VideoActionHandler> videoActionHandlerProvider) {
        this.domainModelProvider = domainModelProvider;
        this.videoPickerProvider = videoPickerProvider;
        this.videoActionHandlerProvider = videoActionHandlerProvider;
    }

    /**
     * Same as calling the constructor, but returns the injector typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<MergeVideosActivityPresenter> create(Provider<DomainModel> domainModelProvider, Provider<MediaPicker> videoPickerProvider, Provider<VideoActionHandler> videoActionHandlerProvider) {
        return new MergeVideosActivityPresenter_MembersInjector(domainModelProvider, videoPickerProvider, videoActionHandlerProvider);
    }

    @Override
    public void injectMembers(MergeVideosActivityPresenter instance) {
        // The order of the get() calls fixes the order in which dependencies are created; if one
        // provider throws, the fields after it stay unset.
        injectDomainModel(instance, domainModelProvider.get());
        injectVideoPicker(instance, videoPickerProvider.get());
        injectVideoActionHandler(instance, videoActionHandlerProvider.get());
    }

    /**
     * Assigns without a null check, so passing null leaves the presenter with no domain model.
     */
    public static void injectDomainModel(MergeVideosActivityPresenter instance, DomainModel domainModel) {
        instance.domainModel = domainModel;
    }

    public static void injectVideoPicker(MergeVideosActivityPresenter instance, MediaPicker videoPicker) {
        instance.videoPicker = videoPicker;
    }

    public static void injectVideoActionHandler(MergeVideosActivityPresenter instance, VideoActionHandler videoActionHandler) {
        instance.videoActionHandler = videoActionHandler;
    }
}
