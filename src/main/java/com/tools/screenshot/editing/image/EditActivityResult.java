/*
 * Carries the editor's result between activities. toIntent writes a SaveResult's saved and deleted
 * paths under two extra keys, and from reads the same keys back on the caller's side, where
 * isSaved and isDeleted tell whether each path is set.
 */
package com.tools.screenshot.editing.image;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The editor's result intent: the saved image path and the deleted original's path.
 */
public class EditActivityResult {

    private static final String KEY_SAVED = "EXTRA_IMAGES_ADDED";
    private static final String KEY_DELETED = "EXTRA_IMAGES_DELETED";

    private final String saved;
    private final String deleted;

    private EditActivityResult(String saved, String deleted) {
        this.saved = saved;
        this.deleted = deleted;
    }

    @Nullable
    public static EditActivityResult from(@Nullable Intent data) {
        // A null intent, as when the editor returns nothing, gives a null result rather than an
        // empty one.
        return data == null ? null
                : new EditActivityResult(data.getStringExtra(KEY_SAVED), data.getStringExtra(KEY_DELETED));
    }

    static Intent toIntent(SaveResult result) {
        return new Intent()
                .putExtra(KEY_SAVED, result.getPath())
                .putExtra(KEY_DELETED, result.getDeletedPath());
    }

    public boolean isSaved() {
        // Both null and "" count as not saved, and isDeleted follows the same rule.
        return !TextUtils.isEmpty(saved);
    }

    public String getSaved() {
        return saved;
    }

    public boolean isDeleted() {
        return !TextUtils.isEmpty(deleted);
    }

    public String getDeleted() {
        return deleted;
    }
}
