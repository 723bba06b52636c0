/*
 * Runs ExtrasGetter.loadImage for one Uri as the body of a background task; the loaded Image, or
 * any exception from DomainModel, becomes the task's outcome.
 */
package com.tools.screenshot.navigation;

import android.net.Uri;

import java.util.concurrent.Callable;

final class ImageExtrasCallable implements Callable {

    private final ExtrasGetter extrasGetter;
    private final Uri uri;

    ImageExtrasCallable(ExtrasGetter extrasGetter, Uri uri) {
        this.extrasGetter = extrasGetter;
        this.uri = uri;
    }

    @Override
    public final Object call() throws Exception {
        return this.extrasGetter.loadImage(uri);
    }
}
