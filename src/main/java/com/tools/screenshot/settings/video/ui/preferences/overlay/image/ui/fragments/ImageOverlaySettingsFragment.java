/*
 * Shows the overlay image preferences and applies their changes to the ImageView owned by the
 * hosting ImageOverlaySettingsActivity. onCreate builds the presenter, injects both this fragment
 * and the presenter, then lets the presenter inflate the preferences. Injection must come before
 * addPreferences and before any callback that uses imageSettings or the presenter's intent
 * helpers. The presenter calls back through the view methods, and every update method tells the
 * activity onImageViewChanged after changing the image view. Picking an image leaves through the
 * presenter's startActivityForResult and comes back through onActivityResult.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.utils.FragmentUtils;
import ab.utils.ToastUtils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.annotation.Dimension;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.activities.ImageOverlaySettingsActivity;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import javax.inject.Inject;

/**
 * isDestroyed, used in context(), needs API 17; the annotation only silences the lint check and
 * adds no runtime guard.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class ImageOverlaySettingsFragment extends PreferenceFragment implements ImageOverlaySettingsFragmentView {

    /**
     * Filled by appComponent.inject(this) in onCreate and null before that.
     */
    @SuppressWarnings("WeakerAccess")
    @Inject
    ImageSettings imageSettings;

    private ImageOverlaySettingsFragmentPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ImageOverlaySettingsFragmentPresenter(this, AnalyticsFactory.create(getActivity()));

        // Inject
        final AppComponent appComponent = AppComponentFactory.create(getActivity());
        appComponent.inject(this);
        appComponent.inject(presenter);

        presenter.addPreferences(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreate, so imageSettings is injected and the activity exists by the time
        // the presenter calls back into updateImage.
        presenter.reloadImage();
    }

    @Override
    @Nullable
    public Context context() {
        Activity activity = getActivity();
        if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
            return null;
        } else {
            return activity;
        }
    }

    @Override
    public void updateImage() {
        // The unchecked cast means the fragment works only inside ImageOverlaySettingsActivity;
        // any other host throws ClassCastException.
        final ImageOverlaySettingsActivity activity = (ImageOverlaySettingsActivity) getActivity();
        imageSettings.apply(activity.getImageView(), true);

        activity.onImageViewChanged();
    }

    @Override
    public void updateSize(@Dimension int newSize) {
        ImageOverlaySettingsActivity activity = (ImageOverlaySettingsActivity) getActivity();

        final ImageView imageView = activity.getImageView();
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        layoutParams.width = newSize;
        layoutParams.height = newSize;

        imageView.setLayoutParams(layoutParams);

        activity.onImageViewChanged();
    }

    @Override
    public void updateOpacity(@FloatRange(from = 0.01f, to = 1f) float newOpacity) {
        ImageOverlaySettingsActivity activity = (ImageOverlaySettingsActivity) getActivity();

        activity.getImageView().setAlpha(newOpacity);

        activity.onImageViewChanged();
    }

    @Override
    public void updateImage(@NonNull String path) {
        // The path is parsed in the background, so the fragment may have left its activity since.
        if (FragmentUtils.isAttached(this)) {
            ImageOverlaySettingsActivity activity = (ImageOverlaySettingsActivity) getActivity();

            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this)
                    .load(path)
                    .into(activity.getImageView());

            activity.onImageViewChanged();
        }
    }

    @Override
    public void pickImage() {
        presenter.launchImagePicker(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While the fragment is detached, the result is dropped entirely. Otherwise the presenter
        // consumes request code 23, and any other code goes to the superclass.
        if (FragmentUtils.isAttached(this) && !presenter.handleActivityResult(getActivity(), requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showImageNotPickedMessage() {
        // No attachment check here, because this is reached synchronously from onActivityResult
        // after that method confirmed attachment.
        ToastUtils.showShort(getActivity().getApplicationContext(), R.string.image_was_not_selected);
    }

    @Override
    public void showCouldNotReadImageMessage() {
        // Reached from the continuation that follows background parsing, so the fragment may have
        // been detached in the meantime.
        if (FragmentUtils.isAttached(this)) {
            ToastUtils.showShort(getActivity().getApplicationContext(), R.string.image_read_error);
        }
    }
}
