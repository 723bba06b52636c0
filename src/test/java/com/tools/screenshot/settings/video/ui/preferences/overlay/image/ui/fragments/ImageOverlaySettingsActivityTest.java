/*
 * Exercises the image overlay settings screen: picking an image, resizing and fading its preview,
 * and the messages shown for a missing picker or a cancelled pick. Each test builds a fresh
 * activity in setUp and reaches the ImageOverlaySettingsFragment inside settings_container.
 * Results are read back through ImageSettings over the default shared preferences, the same store
 * the fragment's preferences use.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.activities.ImageOverlaySettingsActivity;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.tools.screenshot.settings.SettingsInput.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageOverlaySettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private ImageOverlaySettingsActivity activity;
    private ImageOverlaySettingsFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ImageOverlaySettingsActivity.class).setup().get();
        fragment = (ImageOverlaySettingsFragment) activity.getFragmentManager()
                .findFragmentById(R.id.settings_container);
    }

    @Test
    public void pickedImageIsStoredForTheOverlay() throws Exception {
        // A real 4x4 PNG is written into app storage so the fragment has a decodable file behind
        // the returned URI.
        File png = new File(app.getFilesDir(), "overlay.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageSettings imageSettings = new ImageSettings(app, prefs);

        fragment.onActivityResult(23, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picked image is handled asynchronously, so the loop polls hasImage every 10 ms and
        // idles the main looper each time. It gives up after 200 rounds, about two seconds, and
        // the assertion below then decides.
        for (int i = 0; i < 200 && !imageSettings.hasImage(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(imageSettings.hasImage());
        // The path preference's summary must show the picked file's path.
        assertEquals(png.getPath(), fragment.findPreference("overlay_image_path").getSummary());
    }

    @Test
    public void sizeAndOpacityChangeThePreviewAsTheOverlayWillShowThem() {
        set(fragment.findPreference("overlay_image_size"), "48");
        set(fragment.findPreference("overlay_image_opacity"), "50");

        ImageView preview = activity.getImageView();
        ImageView overlay = new ImageView(app);
        // Applying ImageSettings to a fresh ImageView gives the size and alpha the real overlay
        // will get. The preview is checked against that view instead of a fixed width, and opacity
        // 50 must give alpha 0.5 on both.
        new ImageSettings(app, prefs).apply(overlay, false);
        assertEquals(overlay.getLayoutParams().width, preview.getLayoutParams().width);
        assertEquals(0.5f, preview.getAlpha(), 0.001f);
        assertEquals(0.5f, overlay.getAlpha(), 0.001f);
    }

    @Test
    public void missingPickerOrPickShowMessages() {
        Preference path = fragment.findPreference("overlay_image_path");
        // No activity answers the picker intent here, so clicking the path preference must fall
        // back to the no_suitable_app_found toast.
        path.getOnPreferenceClickListener().onPreferenceClick(path);
        assertEquals(app.getString(R.string.no_suitable_app_found), ShadowToast.getTextOfLatestToast());

        // A cancelled result with null data must show image_was_not_selected instead of failing.
        fragment.onActivityResult(23, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.image_was_not_selected), ShadowToast.getTextOfLatestToast());
    }
}
