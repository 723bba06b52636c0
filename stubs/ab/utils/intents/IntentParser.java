/*
 * Stand-in for the in-house `ab` library class ab.utils.intents.IntentParser, written from its
 * callers in this app.
 */
package ab.utils.intents;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import ab.utils.mediastore.MediaStoreDao;
import timber.log.Timber;

/**
 * Reads what a picker activity returned.
 */
public class IntentParser {

    private final MediaStoreDao mediaStoreDao;

    public IntentParser(@NonNull MediaStoreDao mediaStoreDao) {
        this.mediaStoreDao = mediaStoreDao;
    }

    /**
     * Resolves the image URI of a picker result to a file path: {@code file:} URIs directly,
     * {@code content:} URIs through the media store. May query a content provider, so call it off
     * the main thread.
     *
     * @return null when the intent carries no URI; otherwise a holder whose path is null when the
     * URI could not be resolved to a file
     */
    @WorkerThread
    @Nullable
    public MediaHolder getImage(@Nullable Intent data) throws Exception {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            Timber.w("no uri in %s", data);
            return null;
        }

        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            path = mediaStoreDao.getPath(uri);
        } else {
            Timber.w("unsupported uri %s", uri);
        }
        return new MediaHolder(uri, path);
    }
}
