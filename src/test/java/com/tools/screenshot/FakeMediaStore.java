package com.tools.screenshot;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.Map;
import java.util.TreeMap;

/**
 * The device's media store, which Robolectric lacks. It keeps the inserted rows and answers
 * queries whose selection is empty or one {@code column=?} / {@code column>?}, newest row first.
 */
public class FakeMediaStore extends ContentProvider {
    private final TreeMap<Long, ContentValues> rows = new TreeMap<>();

    public static void register() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = rows.isEmpty() ? 1 : rows.lastKey() + 1;
        rows.put(id, new ContentValues(values));
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map.Entry<Long, ContentValues> row : rows.descendingMap().entrySet()) {
            if (matches(row.getValue(), selection, args)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = BaseColumns._ID.equals(projection[i]) ? row.getKey() : row.getValue().get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int before = rows.size();
        rows.values().removeIf(row -> matches(row, selection, args));
        return before - rows.size();
    }

    private static boolean matches(ContentValues row, String selection, String[] args) {
        if (selection == null) {
            return true;
        }
        String column = selection.substring(0, selection.length() - 2);
        return selection.endsWith(">?") ? row.getAsLong(column) > Long.parseLong(args[0])
                : args[0].equals(row.getAsString(column));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
