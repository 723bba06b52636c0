/*
 * Stores the shake trigger's chosen force and action as enum ordinals in preferences, defaulting
 * to HEAVY, CAPTURE and enabled. While an observer is set, one listener is registered on both
 * keys. Each change is read back from the raw SharedPreferences and forwarded to the observer as
 * onShakeActionChanged or onShakeForceChanged. Setting a null observer unregisters both keys.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

public class ShakeTrigger extends AbstractScreenshotTrigger {

	private static final String KEY_SHAKE_ACTION = "shake.trigger.action.pref";
	private static final String KEY_SHAKE_FORCE  = "shake.trigger.force.pref";

	private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

	public ShakeTrigger(ISharedPreferences sharedPreferences) {
		super(sharedPreferences);
		this.preferenceListener = new ShakePreferenceListener(this);
	}

	@Override
	@NonNull
	protected String getIsEnabledPreferenceKey() {
		return "shake_preference";
	}

	@Override
	public boolean getDefaultEnabledStatus() {
		return true;
	}

	public ShakeForce getShakeForce() {
		// The force is kept as its ordinal, so reordering or inserting ShakeForce constants
		// changes what saved values mean. With nothing saved, HEAVY's ordinal is used.
		int val = preferences.getInteger(KEY_SHAKE_FORCE, ShakeForce.HEAVY.ordinal());
		return ShakeForce.values()[val];
	}

	public void setShakeForce(ShakeForce shakeForce) {
		preferences.setInteger(KEY_SHAKE_FORCE, shakeForce.ordinal());
	}

	public OnShakeAction getAction() {
		int val = preferences.getInteger(KEY_SHAKE_ACTION, OnShakeAction.CAPTURE.ordinal());
		return OnShakeAction.values()[val];
	}

	public void setAction(OnShakeAction action) {
		preferences.setInteger(KEY_SHAKE_ACTION, action.ordinal());
	}

	@NonNull
	@Override
	public String getVideoTutorial() {
		return "https://youtu.be/GjGUE6bYUIM";
	}

	@Override
	public void setObserver(TriggerObserver observer) {
		super.setObserver(observer);

		if (observer == null) {
			preferences.unregister(KEY_SHAKE_ACTION, preferenceListener);
			preferences.unregister(KEY_SHAKE_FORCE, preferenceListener);
		} else {
			preferences.register(KEY_SHAKE_FORCE, preferenceListener);
			preferences.register(KEY_SHAKE_ACTION, preferenceListener);
		}
	}

	/**
	 * Expects a non-null observer that is a ShakeTriggerObserver, since it is cast without a
	 * check. setObserver registers the listener only for a non-null observer. Keys other than the
	 * action and force keys leave the switch with no effect.
	 */
	final void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		assert (observer != null);

		ShakeTriggerObserver observer = (ShakeTriggerObserver) this.observer;

		switch (key) {
			case KEY_SHAKE_ACTION:
				observer.onShakeActionChanged(readShakeAction(sharedPreferences));
				break;
			case KEY_SHAKE_FORCE:
				observer.onShakeForceChanged(readShakeForce(sharedPreferences));
				break;
		}
	}

	private OnShakeAction readShakeAction(SharedPreferences sharedPreferences) {
		int onShakeActionValue = sharedPreferences.getInt(KEY_SHAKE_ACTION, OnShakeAction.CAPTURE.ordinal());

		return OnShakeAction.values()[onShakeActionValue];
	}

	private ShakeForce readShakeForce(SharedPreferences sharedPreferences) {
		int shakeForceValue = sharedPreferences.getInt(KEY_SHAKE_FORCE, ShakeForce.HEAVY.ordinal());

		return ShakeForce.values()[shakeForceValue];
	}

	/**
	 * Holds one entry per ShakeForce, keyed by the constant, with the label from toString(context)
	 * as its value. ArrayMap orders entries by key hash rather than by insertion, so a list built
	 * from values() need not follow enum order.
	 */
	public ArrayMap<ShakeForce, String> getShakeForceOptions(Context context) {
		ArrayMap<ShakeForce, String> options = new ArrayMap<>();
		for (ShakeForce shakeForce : ShakeForce.values()) {
			options.put(shakeForce, shakeForce.toString(context));
		}
		return options;
	}
}
