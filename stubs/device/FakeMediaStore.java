// Stand-in for the device's media store (the system's MediaProvider behind the "media" authority):
// Robolectric's own follows Android 15's rules and refuses the _data column that the app (target
// SDK 28) writes. It keeps the inserted rows per table, tells the observers of the inserted-to URI,
// and answers queries on a table or one row's URI whose selection is empty or one column=? /
// column>?, newest row first. DeviceApplication registers it for every run.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FakeMediaStore extends ContentProvider {
    private final TreeMap<Long, ContentValues> rows = new TreeMap<>();
    private final Map<Long, Uri> tables = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = rows.isEmpty() ? 1 : rows.lastKey() + 1;
        rows.put(id, new ContentValues(values));
        tables.put(id, uri);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map.Entry<Long, ContentValues> row : rows.descendingMap().entrySet()) {
            if (matches(row.getKey(), uri, selection, args)) {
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
        rows.keySet().removeIf(id -> matches(id, uri, selection, args));
        return before - rows.size();
    }

    private boolean matches(long id, Uri uri, String selection, String[] args) {
        Uri table = tables.get(id);
        if (!uri.equals(table) && !uri.equals(ContentUris.withAppendedId(table, id))) {
            return false;
        }
        if (selection == null) {
            return true;
        }
        ContentValues row = rows.get(id);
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
