/*
 * Hosts ImageOverlaySettingsFragment next to an ImageView that previews the overlay. getImageView
 * hands out that view, and onImageViewChanged refreshes it after it has been changed.
 */
package com.tools.screenshot.settings.video.ui.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment;
import com.tools.screenshot.ui.common.LanguageContextAwareActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Image overlay settings with a live preview of the overlay.
 */
public class ImageOverlaySettingsActivity extends LanguageContextAwareActivity {

    @BindView(R.id.image_overlay) ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_overlay_settings);
        ButterKnife.bind(this);
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new ImageOverlaySettingsFragment()).commit();
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void onImageViewChanged() {
        // requestLayout re-measures the view for a new image size, and invalidate redraws it.
        imageView.requestLayout();
        imageView.invalidate();
    }
}
