/*
 * Stand-in for the in-house `ab` library interface ab.preferences.ISharedPreferences, written from
 * its callers in this app.
 */
package ab.preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * Typed access to one {@link SharedPreferences} store, plus change listeners per key.
 * Setters write asynchronously ({@code apply()}).
 */
public interface ISharedPreferences {

    boolean getBoolean(@NonNull String key, boolean defValue);

    void setBoolean(@NonNull String key, boolean value);

    int getInteger(@NonNull String key, int defValue);

    void setInteger(@NonNull String key, int value);

    /**
     * Calls {@code listener.onSharedPreferenceChanged(store, key)} on every change of {@code key}
     * (and of no other key) until {@link #unregister} is called. The listener is held strongly.
     */
    void register(@NonNull String key,
                  @NonNull SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregister(@NonNull String key,
                    @NonNull SharedPreferences.OnSharedPreferenceChangeListener listener);
}
