/*
 * Deletes one path's favorite row as an ImageDbHelper.DbTask: executeWork supplies and afterwards
 * closes the database, and execute forwards it with the path.
 */
package com.tools.screenshot.domainmodel;

import android.database.sqlite.SQLiteDatabase;

final class RemoveFavoriteTask implements ImageDbHelper.DbTask {
    private final ImageDbHelper helper;
    private final String path;

    RemoveFavoriteTask(ImageDbHelper helper, String path) {
        this.helper = helper;
        this.path = path;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        return helper.deleteFavoriteRecord(path, db);
    }
}
