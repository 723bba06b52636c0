/*
 * Stand-in for the in-house `ab` library class ab.utils.intents.MediaHolder, written from its
 * callers in this app.
 */
package ab.utils.intents;

import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * A picked media item: the URI it came as and the file path resolved from it (null when unknown).
 */
public class MediaHolder {

    @Nullable
    private final Uri uri;
    @Nullable
    private final String path;

    public MediaHolder(@Nullable Uri uri, @Nullable String path) {
        this.uri = uri;
        this.path = path;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "MediaHolder{uri=" + uri + ", path=" + path + '}';
    }
}
