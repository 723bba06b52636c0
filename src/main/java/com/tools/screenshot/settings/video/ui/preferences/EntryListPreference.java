package com.tools.screenshot.settings.video.ui.preferences;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * List preference whose summary shows the label of a value.
 */
public class EntryListPreference extends ListPreference {

    public EntryListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The entry label of the value, or the value itself when it is not listed.
     */
    public String getSummary(String value) {
        int index = findIndexOfValue(value);
        return index >= 0 ? getEntries()[index].toString() : value;
    }

    public void updateSummary(String value) {
        // ListPreference formats its summary with the entry, so a literal '%' is escaped.
        setSummary(getSummary(value).replace("%", "%%"));
    }
}
