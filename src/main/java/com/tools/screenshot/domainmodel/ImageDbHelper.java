/*
 * Keeps favorite images in one SQLite table keyed by absolute path, whose status column is set to
 * 1 on every insert. Most methods open their own database handle and close it before returning,
 * and most errors are logged through Timber and turned into false or empty results rather than
 * thrown. After adding, removing or checking, each Image's favorite flag is set from the outcome.
 * removeFavorite runs a RemoveFavoriteTask through executeWork, which supplies the handle and
 * closes it afterwards.
 */
package com.tools.screenshot.domainmodel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

class ImageDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Images.db";

    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_IMAGE_METADATA = "imagemetadata";
    private static final String IMAGE_URI = "uri";
    private static final String FAVORITE_STATUS = "favoritestatus";
    private static final String WHERE_URI_EQ = IMAGE_URI + "=?";

    ImageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uri is the primary key, so a path can have only one row; inserting an existing path
        // fails and insert returns -1.
        db.execSQL("CREATE TABLE " + TABLE_IMAGE_METADATA + "("
                + IMAGE_URI + " TEXT PRIMARY KEY"
                + ", " + FAVORITE_STATUS + " INTEGER" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @NonNull
    public List<Image> getFavorites() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // A writable handle is needed because rows for vanished files are deleted during the
            // scan.
            db = getWritableDatabase();
            cursor = db.rawQuery("select * from " + TABLE_IMAGE_METADATA, null);
            // Each row becomes a favorite Image if its file exists; otherwise the row is deleted,
            // so stale entries are pruned as a side effect of reading.
            if (cursor.moveToFirst() && cursor.getCount() != 0) {
                List<Image> imageFiles = new ArrayList<>();
                do {
                    String uri = cursor.getString(cursor.getColumnIndex(IMAGE_URI));
                    File file = new File(uri);
                    if (file.exists()) {
                        Image image = new Image(file.getAbsolutePath());
                        image.setIsFavorite(true);
                        imageFiles.add(image);
                    } else {
                        deleteByPath(db, uri);
                    }
                } while (cursor.moveToNext());
                return imageFiles;
            }
            return new LinkedList<>();
        } catch (Exception ex) {
            Timber.e(ex, "getFavorites(): failed query=%s", "select * from " + TABLE_IMAGE_METADATA);
            return new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Package-visible entry for RemoveFavoriteTask, which receives its handle from
     * executeOperation; false when nothing was deleted or the delete failed.
     */
    final Boolean deleteFavoriteRecord(String path, SQLiteDatabase db) {
        return deleteByPath(db, path);
    }

    void removeFavorite(String imagePath) {
        // Runs synchronously on the calling thread; errors are logged, not thrown, and the handle
        // is closed afterwards.
        executeWork(new RemoveFavoriteTask(this, imagePath));
    }

    void moveFavorite(Image from, Image to) {
        SQLiteDatabase db = getWritableDb();
        if (db == null) {
            // Unlike the other methods, an unopenable database here is thrown as a
            // RuntimeException.
            throw new RuntimeException("could not find DB for transaction");
        }
        // The transaction makes removing the old path and adding the new one commit together; an
        // exception escaping either step skips setTransactionSuccessful, so endTransaction rolls
        // both back. Example: moving /a.png to /b.png drops the /a.png row, inserts /b.png and
        // sets to's flag true.
        db.beginTransaction();
        try {
            deleteFavorite(db, from.getAbsolutePath());
            refreshFavoriteStatus(db, to);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    void addFavorites(Collection<Image> images) {
        if (images == null || images.isEmpty()) return;
        // Opened directly, so a failure to open propagates to the caller instead of being logged.
        SQLiteDatabase db = getWritableDatabase();
        try {
            for (Image image : images) {
                // Inserts only paths not already marked; each image ends flagged true if its row
                // exists or was just inserted.
                refreshFavoriteStatus(db, image);
            }
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    void removeFavorites(Collection<Image> images) {
        if (images == null || images.isEmpty()) return;
        SQLiteDatabase db = getWritableDb();
        if (db == null) {
            return;
        }

        try {
            for (Image image : images) {
                clearFavoriteFlag(db, image);
            }
        } finally {
            db.close();
        }
    }

    /**
     * Callers must pass at least one image. A lookup failure for one image marks it not favorite
     * and the loop continues.
     */
    void updateFavoriteStatus(@NonNull @Size(min = 1) Collection<Image> images) {
        SQLiteDatabase db = getReadableDb();
        if (db == null) {
            return;
        }
        try {
            for (Image image : images) {
                boolean isFavorite;
                try {
                    isFavorite = isFavorite(db, image.getAbsolutePath());
                } catch (Exception ex) {
                    Timber.e(ex);
                    isFavorite = false;
                }
                image.setIsFavorite(isFavorite);
            }
        } finally {
            db.close();
        }
    }

    /**
     * Returns null instead of throwing when opening fails, after logging the error; getWritableDb
     * below does the same for a writable handle.
     */
    @Nullable
    private SQLiteDatabase getReadableDb() {
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return db;
    }

    @Nullable
    private SQLiteDatabase getWritableDb() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return db;
    }

    private void refreshFavoriteStatus(final SQLiteDatabase db, final Image image) {
        // Starts false, so any exception leaves the image unflagged. Example: a path already
        // stored with status 1 becomes true with no insert; an absent path becomes true only if
        // the insert succeeds.
        boolean isFavorite = false;
        try {
            isFavorite = isFavorite(db, image.getAbsolutePath());
            if (!isFavorite) {
                isFavorite = insertFavorite(db, image.getAbsolutePath());
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        image.setIsFavorite(isFavorite);
    }

    private void clearFavoriteFlag(final SQLiteDatabase db, final Image image) {
        // Starts true, so if the lookup throws the image stays flagged. It becomes false when the
        // path has no row or its one row was deleted; a failed delete leaves it true.
        boolean isFavorite = true;
        try {
            isFavorite = isFavorite(db, image.getAbsolutePath());
            if (isFavorite) {
                isFavorite = !deleteFavorite(db, image.getAbsolutePath());
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        image.setIsFavorite(isFavorite);
    }

    private boolean deleteByPath(SQLiteDatabase db, String path) {
        // Turns any exception from deleteRow into a logged false; true when at least one row was
        // removed.
        boolean deleted = false;
        try {
            deleted = deleteRow(db, path);
        } catch (Exception ex) {
            Timber.e(ex, "failed to delete image=%s from db", path);
        }
        return deleted;
    }

    private boolean deleteRow(SQLiteDatabase db, String path) {
        return db.delete(ImageDbHelper.TABLE_IMAGE_METADATA, ImageDbHelper.WHERE_URI_EQ, new String[]{path}) > 0;
    }

    private boolean insertFavorite(SQLiteDatabase db, String imagePath) {
        ContentValues values = new ContentValues();
        values.put(ImageDbHelper.IMAGE_URI, imagePath);
        values.put(ImageDbHelper.FAVORITE_STATUS, 1);
        // -1 is SQLiteDatabase.insert's failure value, returned for example on a duplicate path.
        long rowId = -1L;
        try {
            rowId = db.insert(ImageDbHelper.TABLE_IMAGE_METADATA, null, values);
        } catch (Exception ex) {
            Timber.e(ex, "addToFavorites failed for path=%s", imagePath);
        }
        return rowId != -1L;
    }

    private boolean deleteFavorite(SQLiteDatabase db, String imagePath) {
        String whereClause = String.format("%s=?", ImageDbHelper.IMAGE_URI);
        String[] whereArgs = new String[]{imagePath};
        int rowCount = 0;
        try {
            rowCount = db.delete(ImageDbHelper.TABLE_IMAGE_METADATA, whereClause, whereArgs);
        } catch (Exception ex) {
            Timber.e(ex, "removeFromFavorites failed for path=%s", imagePath);
        }
        return rowCount == 1;
    }

    /**
     * A missing row or a status other than 1 gives false; exceptions from the query itself reach
     * the caller, and every caller here catches them.
     */
    private boolean isFavorite(SQLiteDatabase db, String path) {
        boolean isFavorite = false;
        Cursor cursor = db.query(ImageDbHelper.TABLE_IMAGE_METADATA,
                new String[]{ImageDbHelper.IMAGE_URI, ImageDbHelper.FAVORITE_STATUS},
                ImageDbHelper.WHERE_URI_EQ,
                new String[]{path}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int favoriteStatus = getFavoriteStatus(cursor);
                    if (favoriteStatus == 1) {
                        isFavorite = true;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return isFavorite;
    }

    private int getFavoriteStatus(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex(ImageDbHelper.FAVORITE_STATUS));
    }

    /**
     * Package-visible subtype of the private DbOperation, letting classes such as
     * RemoveFavoriteTask be passed to executeWork.
     */
    interface DbTask<R> extends DbOperation<R> {
    }

    private interface DbOperation<R> {
        @Nullable
        R execute(@Nullable SQLiteDatabase db);
    }

    private <R> void executeWork(DbTask<R> task) {
        executeOperation(getWritableDb(), task);
    }

    private <T> void executeOperation(SQLiteDatabase db, DbOperation<T> operation) {
        // The handle may be null when opening failed, and the task then receives null; exceptions
        // are logged and swallowed, the result is discarded, and the handle is closed in every
        // case.
        try {
            operation.execute(db);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
