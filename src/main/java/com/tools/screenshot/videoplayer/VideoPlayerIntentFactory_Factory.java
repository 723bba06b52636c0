/*
 * Supplies VideoPlayerIntentFactory instances to Dagger. create() returns one shared instance of
 * this factory, while get() and the static method each build a new object through the
 * package-private injectable constructor.
 */
package com.tools.screenshot.videoplayer;

import dagger.internal.Factory;

public final class VideoPlayerIntentFactory_Factory
        implements Factory<VideoPlayerIntentFactory> {
    private static final VideoPlayerIntentFactory_Factory INSTANCE =
            new VideoPlayerIntentFactory_Factory();

    @Override
    public VideoPlayerIntentFactory get() {
        return newVideoPlayerIntentFactory();
    }

    public static VideoPlayerIntentFactory_Factory create() {
        return INSTANCE;
    }

    public static VideoPlayerIntentFactory newVideoPlayerIntentFactory() {
        return new VideoPlayerIntentFactory();
    }
}
