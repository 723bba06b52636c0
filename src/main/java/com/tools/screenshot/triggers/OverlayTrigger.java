/*
 * Stores the overlay button's settings as integers in the shared preferences wrapper: click action
 * (default ask), size in dp (default 40) and opacity (default 255). It converts between UI
 * percentages and stored values through two Percentage scales. While an observer is attached, one
 * listener watches all three keys. onOverlayPreferenceChanged then reads the changed value from
 * the given SharedPreferences and calls the matching method of the observer, which must be an
 * OverlayTriggerObserver. The trigger is enabled by default under its own key.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;
import ab.utils.OpacityHolder;
import ab.utils.Percentage;

import android.content.SharedPreferences;
import android.support.annotation.Dimension;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.mikepenz.materialize.holder.DimenHolder;

public class OverlayTrigger extends AbstractScreenshotTrigger {

    /**
     * The action is stored as an enum ordinal, so reordering OnOverlayClickAction's constants
     * changes what every stored value means.
     */
    private static final int defaultActionOrdinal  = OnOverlayClickAction.ASK.ordinal();
    /**
     * Opacity percentages are converted through this scale in setOpacityPercentage. Size
     * percentages go through sizeScale in both directions.
     */
    private static final Percentage opacityScale          = new Percentage(255d, 0d);
    private static final int defaultOpacity        = 255;
    private static final Percentage sizeScale             = new Percentage(80d, 24d);

    private static final String  KEY_PREF_OVERLAY_TRIGGER_SIZE    = "overlay.trigger.size.pref";
    private static final String  KEY_PREF_OVERLAY_TRIGGER_ACTION  = "overlay.trigger.action.pref";
    private static final String  KEY_PREF_OVERLAY_TRIGGER_OPACITY = "overlay.trigger.opacity.pref";

    /**
     * One listener instance per trigger, so the object registered for the three keys is the same
     * one unregistered later.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new OverlayPreferenceListener(
            this
    );

    OverlayTrigger(ISharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /**
     * Called by the registered listener. A change to any key other than the three handled is
     * ignored by the switch.
     */
    final void onOverlayPreferenceChanged(SharedPreferences sharedPrefs, String key) {
        assert this.observer != null; // only listens when observer is not null

        final OverlayTriggerObserver observer = (OverlayTriggerObserver) this.observer;
        switch (key) {
            case KEY_PREF_OVERLAY_TRIGGER_SIZE:
                observer.onOverlayTriggerSizeChanged(readSize(sharedPrefs));
                break;
            case KEY_PREF_OVERLAY_TRIGGER_ACTION:
                observer.onOverlayClickActionChanged(readAction(sharedPrefs));
                break;
            case KEY_PREF_OVERLAY_TRIGGER_OPACITY:
                // Wraps the raw stored opacity with bounds 0 and 255, the same bounds getOpacity
                // uses.
                observer.onOverlayTriggerOpacityChanged(new OpacityHolder(
                        readOpacity(sharedPrefs),
                        0D,
                        255D
                ));
                break;
        }
    }

    @Override
    public boolean getDefaultEnabledStatus() {
        return true;
    }

    @NonNull
    @Override
    protected String getIsEnabledPreferenceKey() {
        return "overlay_button_preference";
    }


    /**
     * Uses the stored int as an index into values(); a value outside 0 to values().length - 1
     * throws ArrayIndexOutOfBoundsException.
     */
    OnOverlayClickAction getAction() {
        final int position = preferences.getInteger(KEY_PREF_OVERLAY_TRIGGER_ACTION, defaultActionOrdinal);
        return OnOverlayClickAction.values()[position];
    }

    /**
     * Stored as the ordinal, so getAction and readAction return the same constant as long as the
     * enum order is unchanged.
     */
    void setAction(final OnOverlayClickAction action) {
        preferences.setInteger(KEY_PREF_OVERLAY_TRIGGER_ACTION, action.ordinal());
    }

    /**
     * Clamps only below: a stored -5 is read as 0, while a stored 200 is kept as 200.
     */
    public OpacityHolder getOpacity() {
        int opacity = preferences.getInteger(KEY_PREF_OVERLAY_TRIGGER_OPACITY, defaultOpacity);
        if (opacity < 0d) {
            opacity = 0;
        }
        return new OpacityHolder(opacity, 0D, 255D);
    }

    /**
     * This function is used just
     * to execute conversion between values
     * which has next boundaries:<br/>
     * int in 0 - 100 range<br/>
     * int in 10 - 255 range<br/>
     *
     * @param percents for conversion.
     */
    void setOpacityPercentage(final @IntRange(from = 0, to = 100) int percents) {
        // The cast truncates toward zero, so a scaled value of 52.9 is written as 52.
        final double data = opacityScale.getValue(percents);
        writeOpacity((int) data);
    }

    private void writeOpacity(
            final @Size(max = 255, min = 10) int opacity
    ) {
        preferences.setInteger(KEY_PREF_OVERLAY_TRIGGER_OPACITY, opacity);
    }

    /**
     * This function is used just
     * to execute conversion from the stored
     * size in dp to a value in 0 - 100 range.
     *
     * @return size as a percentage.
     */
    @Size(max = 100, min = 0)
    int getSizePercentage() {
        // Converts the current size in dp back to a percentage, truncating toward zero, so 52.9
        // becomes 52. A set followed by a get can therefore return a slightly lower percentage.
        return Double.valueOf(sizeScale.getPercentage(getSize().getDp())).intValue();
    }

    /**
     * This function is used just
     * to execute conversion from a value
     * in 0 - 100 range to a size in dp.
     *
     * @param percents for conversion.
     */
    void setSizePercentage(final @Size(max = 100, min = 0) int percents) {
        // Converts the percentage to dp through sizeScale and truncates the result before storing.
        final double data = sizeScale.getValue(percents);
        writeSize(Double.valueOf(data).intValue());
    }

    public DimenHolder getSize() {
        // The 40 dp default must match the one in readSize, or the value seen before any write
        // would differ between the getter and change notifications.
        return DimenHolder.fromDp(preferences.getInteger(KEY_PREF_OVERLAY_TRIGGER_SIZE, 40));
    }

    private void writeSize(
            final @Dimension(unit = Dimension.DP) int size
    ) {
        preferences.setInteger(KEY_PREF_OVERLAY_TRIGGER_SIZE, size);
    }

    @NonNull
    @Override
    public String getVideoTutorial() {
        return "https://tutorials.example/overlay-trigger";
    }

    private OnOverlayClickAction readAction(SharedPreferences sharedPrefs) {
        // Same index lookup as getAction, but read from the SharedPreferences passed to the
        // listener.
        final int position = sharedPrefs.getInt(KEY_PREF_OVERLAY_TRIGGER_ACTION, defaultActionOrdinal);
        return OnOverlayClickAction.values()[position];
    }

    private int readOpacity(SharedPreferences sharedPrefs) {
        return sharedPrefs.getInt(KEY_PREF_OVERLAY_TRIGGER_OPACITY, defaultOpacity);
    }

    private DimenHolder readSize(SharedPreferences sharedPrefs) {
        return DimenHolder.fromDp(sharedPrefs.getInt(KEY_PREF_OVERLAY_TRIGGER_SIZE, 40));
    }

    /**
     * Registers or unregisters one listener for all three keys together, so notifications arrive
     * only while an observer is attached.
     */
    @Override
    public void setObserver(TriggerObserver observer) {
        super.setObserver(observer);
        if (observer == null) {
            preferences.unregister(KEY_PREF_OVERLAY_TRIGGER_SIZE, preferenceListener);
            preferences.unregister(KEY_PREF_OVERLAY_TRIGGER_OPACITY, preferenceListener);
            preferences.unregister(KEY_PREF_OVERLAY_TRIGGER_ACTION, preferenceListener);
        } else {
            preferences.register(KEY_PREF_OVERLAY_TRIGGER_SIZE, preferenceListener);
            preferences.register(KEY_PREF_OVERLAY_TRIGGER_OPACITY, preferenceListener);
            preferences.register(KEY_PREF_OVERLAY_TRIGGER_ACTION, preferenceListener);
        }
    }




}
