/*
 * Drives the text overlay settings screen: setupPreferences loads the XML screen and gives each of
 * six preferences its own small listener class, which calls back into the matching on...Changed
 * method here. Each handler turns the raw new value into a typed setting, pushes it to the view,
 * logs it to analytics and returns true so the preference stores it. The view is held weakly, and
 * sharedPreferences must be injected before a bold or italic change arrives, because those two
 * handlers read the other style flag from it.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.Preference;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BoldTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ItalicTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextSizePreference;
import com.tools.screenshot.utils.ParseUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class TextOverlaySettingsPresenter {

    private final WeakReference<TextOverlayView> viewRef;
    private final Analytics analytics;

    @Inject
    SharedPreferences sharedPreferences;

    TextOverlaySettingsPresenter(@NonNull TextOverlayView textOverlayView, Analytics analytics) {
        viewRef = new WeakReference<>(textOverlayView);
        this.analytics = analytics;
    }

    void setupPreferences(@NonNull TextOverlaySettingsFragment fragment) {
        // Load the preferences from an XML resource
        fragment.addPreferencesFromResource(R.xml.settings_overlay_text);

        // Keys are looked up only after the XML is loaded; a key missing from the XML yields null,
        // and the bind call that follows then throws NullPointerException.
        Preference textStringPref = fragment.findPreference("overlay_text_string");
        bindTextListener(textStringPref);

        Preference textColorPref = fragment.findPreference("overlay_text_color");
        bindColorListener(textColorPref);

        Preference textBgColorPref = fragment.findPreference("overlay_text_color_bg");
        bindBgColorListener(textBgColorPref);

        Preference textSizePref = fragment.findPreference("overlay_text_size");
        bindSizeListener(textSizePref);

        Preference boldTextPref = fragment.findPreference("bold_text");
        bindBoldListener(boldTextPref);

        Preference italicTextPref = fragment.findPreference("italic_text");
        bindItalicListener(italicTextPref);
    }

    @SuppressWarnings("unused")
    void refreshText() {
        // Calls updateText with no argument, unlike onTextChanged, which passes the new string.
        viewRef.get().updateText();
    }

    @SuppressWarnings("unused")
    void onDetach() {

    }

    private void bindTextListener(Preference textStringPref) {
        textStringPref.setOnPreferenceChangeListener(new TextStringListener(this));
    }

    final boolean onTextChanged(Preference preference, Object newValue) {
        String value = newValue.toString();
        // The summary shows the text itself, so the row reflects the new value at once.
        preference.setSummary(value);
        viewRef.get().updateText(value);
        analytics.logSettingChanged("overlay_text", value);
        return true;
    }

    private void bindColorListener(Preference textColorPref) {
        textColorPref.setOnPreferenceChangeListener(new TextColorListener(this));
    }

    final boolean onColorChanged(Preference preference, Object newValue) {
        String newValueStr = newValue.toString();
        // Color.BLACK is passed as the fallback color; analytics gets the raw string, not the
        // parsed int.
        int color = ParseUtils.parseInt(newValueStr, Color.BLACK);
        viewRef.get().updateTextColor(color);
        analytics.logSettingChanged("overlay_text_color", newValueStr);
        return true;
    }

    private void bindBgColorListener(Preference textBgColorPref) {
        textBgColorPref.setOnPreferenceChangeListener(new TextBgColorListener(this));
    }

    final boolean onBgColorChanged(Preference preference, Object newValue) {
        String newValueStr = newValue.toString();
        // Same steps as onColorChanged, but with Color.TRANSPARENT as the fallback.
        int bgColor = ParseUtils.parseInt(newValueStr, Color.TRANSPARENT);
        viewRef.get().updateTextBgColor(bgColor);
        analytics.logSettingChanged("overlay_text_bg_color", newValue.toString());
        return true;
    }

    private void bindSizeListener(Preference textSizePref) {
        textSizePref.setOnPreferenceChangeListener(new TextSizeListener(this));
    }

    final boolean onSizeChanged(Preference preference, Object newValue) {
        String newValueStr = newValue.toString();
        // TextSizePreference.getSize turns the raw string into the percentage given to the view;
        // the cast below means this handler works only for a TextSizePreference, whose summary is
        // then updated from the same raw string.
        int percentSize = TextSizePreference.getSize(newValueStr);
        viewRef.get().updateTextSize(percentSize);

        ((TextSizePreference) preference).updateSummary(newValueStr);
        analytics.logSettingChanged("overlay_text_size_percent", newValueStr);
        return true;
    }

    private void bindBoldListener(Preference boldTextPref) {
        boldTextPref.setOnPreferenceChangeListener(new BoldTextListener(this));
    }

    final boolean onBoldChanged(Preference preference, Object newValue) {
        String bold = newValue.toString();
        // Boolean.parseBoolean yields true only for "true", ignoring case. The italic flag is read
        // from sharedPreferences because a change listener runs before the new value is stored, so
        // only the flag being changed comes from newValue.
        boolean isBold = Boolean.parseBoolean(bold);
        boolean italic = ItalicTextPreference.get(sharedPreferences);
        viewRef.get().updateTypeface(isBold, italic);
        analytics.logSettingChanged("bold_overlay_text", bold);
        return true;
    }

    private void bindItalicListener(Preference italicTextPref) {
        italicTextPref.setOnPreferenceChangeListener(new ItalicTextListener(this));
    }

    final boolean onItalicChanged(Preference preference, Object newValue) {
        String italic = newValue.toString();
        boolean isItalic = Boolean.parseBoolean(italic);
        // Mirror of onBoldChanged: bold comes from storage and italic from the new value, so the
        // view receives both flags together.
        boolean bold = BoldTextPreference.get(sharedPreferences);
        viewRef.get().updateTypeface(bold, isItalic);
        analytics.logSettingChanged("italic_overlay_text", italic);
        return true;
    }
}
