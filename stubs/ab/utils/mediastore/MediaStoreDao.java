/*
 * Stand-in for the in-house `ab` library class ab.utils.mediastore.MediaStoreDao, written from its
 * callers in this app.
 */
package ab.utils.mediastore;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Reads the media store.
 */
public class MediaStoreDao {

    private static final String MEDIA_DOCUMENTS = "com.android.providers.media.documents";
    private static final String EXTERNAL_DOCUMENTS = "com.android.externalstorage.documents";
    private static final String DOWNLOAD_DOCUMENTS = "com.android.providers.downloads.documents";

    private final Context context;

    @Inject
    public MediaStoreDao(@NonNull Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * Resolves a content URI to a file path: a media store item, a document of the media, external
     * storage or downloads providers, or any provider exposing the DATA column.
     *
     * @return the path, or null when it cannot be found
     */
    @WorkerThread
    @Nullable
    public String getPath(@Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && DocumentsContract.isDocumentUri(context, uri)) {
                return getDocumentPath(uri);
            }
            return queryData(uri, null, null);
        } catch (RuntimeException e) {
            Timber.e(e, "cannot resolve %s", uri);
            return null;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Nullable
    private String getDocumentPath(Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();

        if (MEDIA_DOCUMENTS.equals(authority)) {
            // "image:42" -> row 42 of the images table (likewise video, audio)
            String[] parts = documentId.split(":", 2);
            if (parts.length < 2) {
                return null;
            }
            Uri table;
            switch (parts[0]) {
                case "video":
                    table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "audio":
                    table = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                default:
                    table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
            }
            return queryData(table, MediaStore.MediaColumns._ID + "=?", new String[]{parts[1]});
        }

        if (EXTERNAL_DOCUMENTS.equals(authority)) {
            // "primary:Pictures/a.png" -> <external storage>/Pictures/a.png
            String[] parts = documentId.split(":", 2);
            if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
            return null;
        }

        if (DOWNLOAD_DOCUMENTS.equals(authority)) {
            if (documentId.startsWith("raw:")) {
                return documentId.substring("raw:".length());
            }
            try {
                Uri download = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(documentId));
                return queryData(download, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return queryData(uri, null, null);
    }

    @SuppressWarnings("deprecation")
    @Nullable
    private String queryData(Uri uri, @Nullable String selection,
                             @Nullable String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0) {
                    return cursor.getString(column);
                }
            }
            return null;
        } catch (RuntimeException e) {
            // e.g. the provider has no DATA column, or denies access
            Timber.w(e, "query failed for %s", uri);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
