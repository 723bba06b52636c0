/*
 * Observer that casts each emitted value to SaveResult and passes it to EditActivity.onSaveResult;
 * a value of any other type throws on the cast.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.Observer;

final class EditActivityResultObserver implements Observer {

    private final EditActivity activity;

    EditActivityResultObserver(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        activity.onSaveResult((SaveResult) o);
    }
}
