/*
 * Spinner that lets the user choose how strong a shake must be to fire the shake trigger. init
 * must be called after construction. It fetches the ShakeTrigger from the app component, fills the
 * list with each ShakeForce's label, and selects the stored force. On each selection it maps the
 * chosen label back to a ShakeForce, saves it through the trigger and logs the change to
 * analytics.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.support.v4.util.ArrayMap;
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

public class ShakeForceSpinner extends AppCompatSpinner {
	public ShakeForceSpinner(Context context) {
		super(context);
	}

	public ShakeForceSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init() {
		AppComponent appComponent = AppComponentFactory.create(getContext());
		final Analytics analytics = AnalyticsFactory.create(getContext());

		final ShakeTrigger shakeTrigger = appComponent.shakeTrigger();
		assert shakeTrigger != null;

		ArrayMap<ShakeForce, String> shakeForceArrayMap = shakeTrigger.getShakeForceOptions(getContext());
		final List<String>           shakeForceArray    = new ArrayList<>(shakeForceArrayMap.values());
		ArrayAdapter<String>         shakeForceAdapter  = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1,
				shakeForceArray);
		setAdapter(shakeForceAdapter);
		// The stored force is found by comparing its label text with the list. Each force
		// therefore needs a distinct label, so that this lookup and ShakeForce.fromString below
		// agree.
		setSelection(shakeForceArray.indexOf(shakeTrigger.getShakeForce().toString(getContext())));

		setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				ShakeForce shakeForce = ShakeForce.fromString(view.getContext(), shakeForceArray.get(position));
				shakeTrigger.setShakeForce(shakeForce);
				analytics.logSettingChanged("shake.trigger.force", shakeForce.toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}
}
