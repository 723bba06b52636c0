package com.tools.screenshot.domainmodel;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import java.io.File;

import timber.log.Timber;

/**
 * Rows of the images media store. A missing provider, a null cursor or a refused access all read
 * as "not found".
 */
public class ImagesMediaStoreDao {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String DATA = MediaStore.MediaColumns.DATA;
    static final String WHERE_DATA_EQ = DATA + "=?";

    private final ContentResolver resolver;

    public ImagesMediaStoreDao(Context context) {
        resolver = context.getContentResolver();
    }

    @Nullable
    public String getPath(Uri contentUri) {
        return queryFirst(resolver, contentUri, DATA, null, null, null);
    }

    @Nullable
    public Uri getContentUri(String path) {
        String id = queryFirst(resolver, IMAGES, MediaStore.MediaColumns._ID, WHERE_DATA_EQ,
                new String[]{path}, null);
        return id == null ? null : ContentUris.withAppendedId(IMAGES, Long.parseLong(id));
    }

    @Nullable
    public Uri insert(File file) {
        String name = file.getName().toLowerCase();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        ContentValues values = newRow(file, "image/" + ("jpg".equals(ext) ? "jpeg" : ext));
        return insert(resolver, IMAGES, values);
    }

    public int delete(String path) {
        return delete(resolver, IMAGES, path);
    }

    @Nullable
    public String findPathAddedAfter(long seconds) {
        return queryFirst(resolver, IMAGES, DATA, MediaStore.MediaColumns.DATE_ADDED + ">?",
                new String[]{String.valueOf(seconds)}, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    static ContentValues newRow(File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        return values;
    }

    /**
     * The given column of the first row as a string, or null.
     */
    @Nullable
    static String queryFirst(ContentResolver resolver, Uri uri, String column,
                             @Nullable String selection, @Nullable String[] args,
                             @Nullable String order) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, selection, args, order);
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            Timber.e(e, "query failed uri=%s", uri);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Nullable
    static Uri insert(ContentResolver resolver, Uri table, ContentValues values) {
        try {
            return resolver.insert(table, values);
        } catch (RuntimeException e) {
            Timber.e(e, "insert failed values=%s", values);
            return null;
        }
    }

    static int delete(ContentResolver resolver, Uri table, String path) {
        try {
            return resolver.delete(table, WHERE_DATA_EQ, new String[]{path});
        } catch (RuntimeException e) {
            Timber.e(e, "delete failed path=%s", path);
            return 0;
        }
    }
}
