/*
 * Checks DeviceConfig through two instances on the same SharedPreferences. Flags written by one
 * are read by the other, and isInitialized turns true only after both the capture and record flags
 * have been set.
 */
package com.tools.screenshot.main;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigTest {

    @Test
    public void flagsAreStoredAndSharedByInstances() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        DeviceConfig writer = new DeviceConfig(preferences);
        DeviceConfig reader = new DeviceConfig(preferences);
        assertFalse(reader.isInitialized());

        writer.setCanCapture(true);
        // Setting only the capture flag is not enough for isInitialized.
        assertFalse(reader.isInitialized());
        writer.setCanRecord(false);

        // Once setCanRecord has run as well, even with false, the config counts as initialized.
        assertTrue(reader.isInitialized());
        assertTrue(reader.canCapture());
        assertFalse(reader.canRecord());
    }
}
