/*
 * Drives the image editor end to end with native graphics. open writes a 40x40 blue PNG, asks
 * EditActivityIntentFactory for a draw or add-text intent from a throwaway caller, and starts
 * EditActivity with it. It then waits until the edit fragment can capture a bitmap. saveAsNew
 * clicks save_as_new, waits for the activity to finish, and checks that the result names a new
 * saved path while the source file remains. The tests draw a stroke after cancelling the
 * back-press dialog, add a text sticker, and reopen the editor after a full teardown.
 */
package com.tools.screenshot.editing.image;

import static com.tools.screenshot.editing.video.ImageMergeTest.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;

import com.tools.screenshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    /**
     * Polls at most 400 rounds, idling the main looper and sleeping 10 ms each time, about four
     * seconds. The final check fails with "timed out" if the condition never holds.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    private File source;
    private ActivityController<EditActivity> controller;

    private EditActivity open(boolean text) throws Exception {
        // Each call rewrites the source as a solid blue 40x40 PNG in the app's external files
        // folder.
        source = png(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "in.png"), 40, 40);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        if (text) {
            // The factory starts the editor for result from the caller. The test reads the
            // resulting intent back from the caller's shadow instead of building it by hand.
            new EditActivityIntentFactory().addText(caller, 1005, source.getPath());
        } else {
            new EditActivityIntentFactory().draw(caller, 1004, source.getPath());
        }
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        EditActivity activity = controller.get();
        EditFragment fragment = (EditFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.edit_container);
        // A non-null captured bitmap shows that the source image has loaded into the editor.
        waitFor(() -> fragment.captureBitmap() != null);
        return activity;
    }

    private String saveAsNew(EditActivity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.save_as_new);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        EditActivityResult result = EditActivityResult.from(shadowOf(activity).getResultIntent());
        assertTrue(result.isSaved() && !result.isDeleted());
        // Saving as new must write to a different path and keep the original.
        assertNotEquals(source.getPath(), result.getSaved());
        assertTrue(source.exists());
        return result.getSaved();
    }

    @Test
    public void strokesAreSavedIntoANewImageAfterTheDiscardDialogIsCancelled() throws Exception {
        EditActivity activity = open(false);
        DrawFragment fragment = (DrawFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.edit_container);
        // The stroke runs diagonally from 15 px above-left of the view's centre to 15 px
        // below-right, so it crosses the centre that is sampled after saving.
        float x = fragment.canvasView.getWidth() / 2f;
        float y = fragment.canvasView.getHeight() / 2f;
        fragment.canvasView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - 15, y - 15, 0));
        fragment.canvasView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        fragment.canvasView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 15, y + 15, 0));

        // Back with strokes present brings up a dialog; its negative button must keep the editor
        // open with the strokes intact.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());

        android.graphics.Bitmap saved = BitmapFactory.decodeFile(saveAsNew(activity));
        // The saved centre pixel must be red from the stroke instead of the source's blue.
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void aTextStickerIsSavedIntoANewImage() throws Exception {
        EditActivity activity = open(true);
        // The text button opens a dialog; confirming it with "hello" and idling the looper must
        // leave content in the edit fragment.
        activity.findViewById(R.id.text).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((EditFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.edit_container)).hasContent());

        // Only a non-empty output file is checked for the sticker.
        assertTrue(new File(saveAsNew(activity)).length() > 0);
    }

    @Test
    public void theSameImageOpensAgainAfterTheEditorIsClosed() throws Exception {
        open(false);
        // The first editor is torn down completely. The second open rewrites the same blue source,
        // and its saved copy, with no edits, must still be blue at the centre.
        controller.pause().stop().destroy();
        android.graphics.Bitmap saved = BitmapFactory.decodeFile(saveAsNew(open(false)));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
