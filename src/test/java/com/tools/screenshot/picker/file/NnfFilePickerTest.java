/*
 * Checks how the picker maps an activity result to a FilePickerResult. Request code 1003 with
 * RESULT_OK gives the file of the returned Uri, a cancelled result carries no file, and any other
 * request code is reported as not handled.
 */
package com.tools.screenshot.picker.file;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NnfFilePickerTest {

    @Test
    public void handsOnThePickedDirectory() {
        NnfFilePicker picker = NnfFilePicker_Factory.create().get();
        Intent data = new Intent().setData(Uri.fromFile(new File("/sdcard/Movies/picked")));
        FilePickerResult result = picker.handleActivityResult(1003, Activity.RESULT_OK, data);
        assertTrue(result.isHandled());
        assertEquals(new File("/sdcard/Movies/picked"), result.getPicked());
        assertNull(picker.handleActivityResult(1003, Activity.RESULT_CANCELED, data).getPicked());
        assertFalse(picker.handleActivityResult(1, Activity.RESULT_OK, data).isHandled());
    }
}
