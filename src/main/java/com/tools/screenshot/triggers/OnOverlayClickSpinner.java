/*
 * Spinner that lets the user pick what a click on the overlay button does. After inflation it runs
 * ButterKnife binding. Callers must invoke init themselves: it fills the spinner with the
 * localized label of each overlay click action and preselects the action stored in the overlay
 * trigger. On each selection it maps the label back to an action, stores it in the trigger and
 * logs the change to analytics.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class OnOverlayClickSpinner extends AppCompatSpinner {

    public OnOverlayClickSpinner(Context context) {
        super(context);
    }

    public OnOverlayClickSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resolves the trigger and analytics through the app component and factories on every call, so
     * each call to init builds a fresh adapter and listener.
     */
    public void init() {
        final AppComponent appComponent = AppComponentFactory.create(getContext());
        final Analytics    analytics    = AnalyticsFactory.create(getContext());
        final OverlayTrigger overlayTrigger   = appComponent.overlayTrigger();
        final List<String>   actionLabels     = new ArrayList<>();
        // Labels follow values() order, so a label's index equals its action's ordinal unless two
        // actions share a label; indexOf then returns the first one.
        for (final OnOverlayClickAction action : OnOverlayClickAction.values()) {
            actionLabels.add(action.toString(getContext()));
        }

        // The adapter receives a copy of the labels as an array. The listener below still reads
        // positions from actionLabels, which matches because both hold the same order.
        this.setAdapter(new ArrayAdapter<>(this.getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, actionLabels.toArray(new String[actionLabels.size()])));

        // Stays -1 when the stored action matches no case, and then the spinner keeps its default
        // first item. Example: a stored ASK whose label is third gives position 2.
        int position = -1;
        assert overlayTrigger != null;
        switch (overlayTrigger.getAction()) {
            case RECORD:
                position = actionLabels.indexOf(OnOverlayClickAction.RECORD.toString(getContext()));
                break;
            case SCREENSHOT:
                position = actionLabels.indexOf(OnOverlayClickAction.SCREENSHOT.toString(getContext()));
                break;
            case ASK:
                position = actionLabels.indexOf(OnOverlayClickAction.ASK.toString(getContext()));
                break;
        }
        if (position != -1) {
            this.setSelection(position);
        }
        // Attached only after the current action has been selected above.
        this.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final String                label  = actionLabels.get(position);
                // Maps the localized label back to an action, which works only while each action's
                // label is distinct.
                final OnOverlayClickAction action = OnOverlayClickAction.fromString(getContext(), label);
                overlayTrigger.setAction(action);
                // Logs the action's plain toString, not the localized label, so the analytics
                // value does not depend on the device language.
                analytics.logSettingChanged(
                        "overlay.button.click.action",
                        action.toString()
                );
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // empty
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding happens once the view hierarchy has been inflated, before any caller runs init.
        ButterKnife.bind(this);
    }
}
