/*
 * Runs ExtrasGetter.loadVideo for one Uri on a background task, with the application context
 * ExtrasGetter passes in; the Video or any thrown exception becomes the task's outcome.
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Callable;

final class VideoExtrasCallable implements Callable {

	private final ExtrasGetter extrasGetter;
	private final Context context;
	private final Uri uri;

	VideoExtrasCallable(ExtrasGetter extrasGetter, Context context, Uri uri) {
		this.extrasGetter = extrasGetter;
		this.context = context;
		this.uri = uri;
	}

	@Override
	public final Object call() throws Exception {
		return this.extrasGetter.loadVideo(context, uri);
	}
}
