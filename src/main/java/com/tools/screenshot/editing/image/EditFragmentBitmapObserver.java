/*
 * Bitmap LiveData observer that keeps the fragment and its activity together, so each emitted
 * value, cast to Bitmap, reaches EditFragment.onBitmapLoaded along with the activity to toast on
 * or finish when it is null.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.Observer;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

final class EditFragmentBitmapObserver implements Observer {

    private final EditFragment fragment;
    private final AppCompatActivity activity;

    EditFragmentBitmapObserver(EditFragment fragment, AppCompatActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        fragment.onBitmapLoaded(activity, (Bitmap) o);
    }
}
