/*
 * Builds the text overlay preferences through a presenter and mirrors each change onto the host
 * activity's preview TextView. onCreate creates the presenter and injects both it and this
 * fragment before setupPreferences runs. onActivityCreated asks the presenter to refresh the
 * preview, and onDetach lets the presenter let go. Each update method edits the preview and then
 * asks the host to lay it out and redraw it.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.util.TypedValue;
import android.widget.TextView;

import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.activities.TextOverlaySettingsActivity;
import com.tools.screenshot.ui.settings.recorder.TextSettings;

import javax.inject.Inject;

/**
 * Text overlay settings; each change is shown on the host's preview text.
 */
public class TextOverlaySettingsFragment extends PreferenceFragment implements TextOverlayView {

    @Inject
    TextSettings textSettings;

    private TextOverlaySettingsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TextOverlaySettingsPresenter(this, AnalyticsFactory.create(getActivity()));
        // Bold and italic changes read the presenter's sharedPreferences, so inject first.
        AppComponent appComponent = AppComponentFactory.create(getActivity());
        appComponent.inject(this);
        appComponent.inject(presenter);
        presenter.setupPreferences(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation this fragment's onCreate runs inside the host's super.onCreate, before
        // ButterKnife binds the preview. Waiting until the activity is created ensures getTextView
        // is bound.
        presenter.refreshText();
    }

    @Override
    public void onDetach() {
        // The presenter is released first, while getActivity still returns the host.
        presenter.onDetach();
        super.onDetach();
    }

    private TextView textView() {
        // The cast ties this fragment to TextOverlaySettingsActivity as its host.
        return ((TextOverlaySettingsActivity) getActivity()).getTextView();
    }

    private void changed() {
        ((TextOverlaySettingsActivity) getActivity()).onTextViewChanged();
    }

    @Override
    public void updateText() {
        textSettings.apply(textView());
        changed();
    }

    @Override
    public void updateText(String text) {
        textView().setText(text);
        changed();
    }

    @Override
    public void updateTextColor(int color) {
        textView().setTextColor(color);
        changed();
    }

    @Override
    public void updateTextBgColor(int color) {
        textView().setBackgroundColor(color);
        changed();
    }

    @Override
    public void updateTextSize(int percent) {
        // Example: percent 150 gives TEXT_SIZE_SP times 1.5 in sp. Dividing by 100f keeps the
        // fraction that integer division would drop.
        textView().setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSettings.TEXT_SIZE_SP * percent / 100f);
        changed();
    }

    @Override
    public void updateTypeface(boolean bold, boolean italic) {
        // Example: bold and italic together give BOLD | ITALIC, the bold-italic style, while
        // neither gives 0, the normal style.
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        textView().setTypeface(Typeface.DEFAULT, style);
        changed();
    }
}
