/*
 * Spinner that lets the user pick what shaking the device does. Callers must invoke init
 * themselves: it lists the localized label of each shake action and preselects the action stored
 * in the shake trigger, warning in the log when that action has no case. On each selection it maps
 * the label back to an action, stores it only when it is capture or record, and logs the choice to
 * analytics.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings("unused")
public class OnShakeSpinner extends AppCompatSpinner {

    public OnShakeSpinner(Context context) {
        super(context);
    }

    public OnShakeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resolves its dependencies on every call, so calling init again replaces the adapter and
     * listener.
     */
    public void init() {
        final AppComponent appComponent = AppComponentFactory.create(getContext());
        final Analytics analytics = AnalyticsFactory.create(getContext());
        final ShakeTrigger shakeTrigger = appComponent.shakeTrigger();
        final List<String> actionLabels = new ArrayList<>();
        for (final OnShakeAction action : OnShakeAction.values()) {
            actionLabels.add(action.toString(getContext()));
        }

        // Labels are added in values() order, so list positions line up with the adapter rows the
        // listener receives.
        this.setAdapter(new ArrayAdapter<>(this.getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, actionLabels.toArray(new String[actionLabels.size()])));

        // Stays -1 for any action other than capture or record. The selection is then left at the
        // default first row and a warning is logged instead.
        int position = -1;
        switch (shakeTrigger.getAction()) {
            case CAPTURE:
                position = actionLabels.indexOf(OnShakeAction.CAPTURE.toString(getContext()));
                break;
            case RECORD:
                position = actionLabels.indexOf(OnShakeAction.RECORD.toString(getContext()));
                break;
        }

        if (position != -1) {
            this.setSelection(position);
        } else  {
            Timber.w("Unknown shakePreference=%s", shakeTrigger.getAction());
        }

        this.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final String label = actionLabels.get(position);
                // The label at the chosen position is turned back into an action, which relies on
                // each shake action having a distinct label.
                final OnShakeAction action = OnShakeAction.fromString(getContext(), label);
                // Only the two listed actions are written to the trigger; any other value is left
                // unsaved but is still logged below.
                switch (action) {
                    case CAPTURE:
                        shakeTrigger.setAction(OnShakeAction.CAPTURE);
                        break;
                    case RECORD:
                        shakeTrigger.setAction(OnShakeAction.RECORD);
                        break;
                }
                // Logs the action's plain toString under the on.shake key, not the localized
                // label.
                analytics.logSettingChanged(
                        "on.shake",
                        action.toString()
                );
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // empty
            }
        });
    }
}
