/*
 * Stand-in for the in-house `ab` library: the ab.preferences.ISharedPreferences implementation
 * (ab.preferences.SharedPreferencesWrapper), written from the callers of the interface in this app.
 */
package ab.preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * {@link ISharedPreferences} over one {@link SharedPreferences} store.
 * <p>
 * The store keeps its listeners only weakly, so this wrapper registers ONE listener of its own
 * (held in a field) while any key has listeners, and dispatches each change to the listeners of
 * that key. Getters tolerate a value stored under another type (e.g. a number kept as a String
 * by a ListPreference) by converting it, falling back to the default.
 */
public class SharedPreferencesWrapper implements ISharedPreferences {

    private final SharedPreferences preferences;
    private final Map<String, Set<SharedPreferences.OnSharedPreferenceChangeListener>> listeners =
            new HashMap<>();
    private final SharedPreferences.OnSharedPreferenceChangeListener dispatcher =
            this::dispatch;
    private boolean dispatcherRegistered;

    public SharedPreferencesWrapper(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defValue) {
        try {
            return preferences.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            Object value = preferences.getAll().get(key);
            Timber.w("%s is not a boolean: %s", key, value);
            return value instanceof String ? Boolean.parseBoolean((String) value) : defValue;
        }
    }

    @Override
    public void setBoolean(@NonNull String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public int getInteger(@NonNull String key, int defValue) {
        try {
            return preferences.getInt(key, defValue);
        } catch (ClassCastException e) {
            Number number = asNumber(key);
            return number == null ? defValue : number.intValue();
        }
    }

    @Override
    public void setInteger(@NonNull String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void register(@NonNull String key,
                         @NonNull SharedPreferences.OnSharedPreferenceChangeListener listener) {
        synchronized (listeners) {
            Set<SharedPreferences.OnSharedPreferenceChangeListener> keyListeners =
                    listeners.get(key);
            if (keyListeners == null) {
                keyListeners = new LinkedHashSet<>();
                listeners.put(key, keyListeners);
            }
            keyListeners.add(listener);

            if (!dispatcherRegistered) {
                preferences.registerOnSharedPreferenceChangeListener(dispatcher);
                dispatcherRegistered = true;
            }
        }
    }

    @Override
    public void unregister(@NonNull String key,
                           @NonNull SharedPreferences.OnSharedPreferenceChangeListener listener) {
        synchronized (listeners) {
            Set<SharedPreferences.OnSharedPreferenceChangeListener> keyListeners =
                    listeners.get(key);
            if (keyListeners != null) {
                keyListeners.remove(listener);
                if (keyListeners.isEmpty()) {
                    listeners.remove(key);
                }
            }

            if (listeners.isEmpty() && dispatcherRegistered) {
                preferences.unregisterOnSharedPreferenceChangeListener(dispatcher);
                dispatcherRegistered = false;
            }
        }
    }

    private void dispatch(SharedPreferences sharedPreferences, @Nullable String key) {
        // A null key (store cleared, API 30+) names no single key: nothing to dispatch.
        if (key == null) {
            return;
        }

        List<SharedPreferences.OnSharedPreferenceChangeListener> targets;
        synchronized (listeners) {
            Set<SharedPreferences.OnSharedPreferenceChangeListener> keyListeners =
                    listeners.get(key);
            if (keyListeners == null) {
                return;
            }
            // A copy, so listeners may (un)register while being told.
            targets = new ArrayList<>(keyListeners);
        }

        for (SharedPreferences.OnSharedPreferenceChangeListener target : targets) {
            target.onSharedPreferenceChanged(sharedPreferences, key);
        }
    }

    @Nullable
    private Number asNumber(String key) {
        Object value = preferences.getAll().get(key);
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                Timber.w("%s is not a number: %s", key, value);
            }
        }
        return null;
    }
}
