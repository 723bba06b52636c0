/*
 * Abstract editing fragment that loads the image named in its arguments and shows it once decoded.
 * onCreate reads the path, injects the view model factory and subscribes to the view model's
 * bitmap LiveData; onActivityCreated then waits for the first layout of the subclass's target view
 * so its size is known, and asks the view model to decode the image to fit that size. A decoded
 * bitmap goes to the subclass through displayBitmap, while a null result shows a toast and
 * finishes the activity.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import app.doodle.common.ui.UnbinderFragment;
import app.doodle.common.utils.ViewUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Base {@code Fragment} that provides editing functionality.
 */
public abstract class EditFragment extends UnbinderFragment
    implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String KEY_IMAGE_PATH = "image.path";

    /**
     * Replaces the fragment's arguments with a bundle holding only the path, and returns the same
     * fragment so it can be created and configured in one expression.
     */
    public static EditFragment putArguments(EditFragment fragment, String path) {
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    String imagePath;
    EditViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the path stays null and is still passed to loadBitmap after layout.
        this.imagePath = args != null ? args.getString(KEY_IMAGE_PATH) : null;
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        assert activity != null;
        AppComponentFactory.create(activity).inject(this);
        // The view model is scoped to the activity, not the fragment, so it and its bitmap outlive
        // this fragment and are shared with anything else in the same activity.
        this.viewModel = ViewModelProviders.of(activity, viewModelFactory)
            .get(EditViewModel.class);
        viewModel.getBitmapData().observe(this, new EditFragmentBitmapObserver(this, activity));
    }

    final void onBitmapLoaded(AppCompatActivity activity, Bitmap bitmap) {
        if (bitmap != null) {
            displayBitmap(bitmap);
        } else {
            ToastUtils.showShortToast(activity, R.string.failed_to_load_image);
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Decoding waits for layout because the target view's width and height are zero until it
        // is measured.
        getTargetView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View targetView = getTargetView();
        // Removed first so the decode starts only once; otherwise every later layout pass would
        // start another load.
        ViewUtils.removeGlobalLayoutListener(targetView, this);
        // The measured size bounds the decode, so the bitmap fits the view rather than the full
        // image size.
        viewModel.loadBitmap(imagePath, targetView.getWidth(), targetView.getHeight());
    }

    @Nullable
    abstract Bitmap captureBitmap();

    @NonNull
    abstract View getTargetView();

    abstract void displayBitmap(@NonNull Bitmap bitmap);

    abstract boolean hasContent();
}
