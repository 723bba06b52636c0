/*
 * Checks that the text overlay settings preview starts from the stored overlay text and then
 * follows every change made through the preference fragment. The reference is what TextSettings
 * applies to a real overlay TextView. The text is seeded before the activity is built, so the
 * preview is filled from storage on creation.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.activities.TextOverlaySettingsActivity;
import com.tools.screenshot.ui.settings.recorder.TextSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tools.screenshot.settings.SettingsInput.set;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TextOverlaySettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void previewShowsStoredTextAndEveryChangeAsTheOverlayWill() {
        // commit writes synchronously, so "Hello" is stored before the activity first reads it.
        prefs.edit().putString("overlay_text_string", "Hello").commit();
        TextOverlaySettingsActivity activity =
                Robolectric.buildActivity(TextOverlaySettingsActivity.class).setup().get();
        TextView preview = activity.getTextView();
        assertEquals("Hello", preview.getText().toString());

        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.settings_container);
        set(fragment.findPreference("overlay_text_string"), "Bye");
        set(fragment.findPreference("overlay_text_color"), String.valueOf(Color.RED));
        set(fragment.findPreference("overlay_text_color_bg"), String.valueOf(Color.WHITE));
        set(fragment.findPreference("overlay_text_size"), "200");
        set(fragment.findPreference("bold_text"), true);
        set(fragment.findPreference("italic_text"), true);

        TextView overlay = new TextView(app);
        // A fresh TextView styled by TextSettings stands in for the overlay, and each preview
        // property below must equal its counterpart.
        new TextSettings(app, prefs).apply(overlay);
        assertEquals("Bye", preview.getText().toString());
        assertEquals(Color.RED, preview.getCurrentTextColor());
        assertEquals(Typeface.BOLD_ITALIC, preview.getTypeface().getStyle());
        assertEquals(overlay.getText().toString(), preview.getText().toString());
        assertEquals(overlay.getCurrentTextColor(), preview.getCurrentTextColor());
        assertEquals(overlay.getTextSize(), preview.getTextSize(), 0.01f);
        assertEquals(overlay.getTypeface().getStyle(), preview.getTypeface().getStyle());
    }
}
