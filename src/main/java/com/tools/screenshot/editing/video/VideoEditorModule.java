/*
 * Provides two application-wide VideoEditor instances, distinguished by name, one backed by
 * isoparser and one by MediaMuxerVideoEditor.
 */
package com.tools.screenshot.editing.video;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The two VideoEditor bindings VideoActionHandler picks between.
 */
@Module
public class VideoEditorModule {

    @Provides
    @Singleton
    @Named("MP4_PARSER")
    public VideoEditor mp4ParserEditor() {
        return new Mp4ParserVideoEditor();
    }

    @Provides
    @Singleton
    @Named("MEDIA_MUXER")
    public VideoEditor mediaMuxerEditor() {
        return new MediaMuxerVideoEditor();
    }
}
