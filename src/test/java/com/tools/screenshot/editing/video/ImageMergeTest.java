/*
 * Covers merging images. png writes a solid blue PNG fixture that the editor test also uses. The
 * first test hands two images to MergeItemsActivity, clicks vertical merge, and checks that the
 * preview intent lists both paths in order. It runs MergedImagesPreviewActivity until its bitmap
 * is ready, saves, and decodes the result. It then returns the preview's result to the list, which
 * must pass it on. The second test deletes a listed file and expects the list to drop it after a
 * pause and resume.
 */
package com.tools.screenshot.editing.video;

import static com.tools.screenshot.editing.video.VideoEditingTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageMergeTest {

    /**
     * Fills the whole bitmap with blue and writes it as PNG at quality 100. The file is
     * overwritten if it already exists.
     */
    public static File png(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void mergedImagesArePreviewedSavedAndHandedBack() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("images");
        File top = png(new File(dir, "top.png"), 40, 20);
        File bottom = png(new File(dir, "bottom.png"), 40, 30);
        Intent intent = MergeItemsActivity.createIntent(RuntimeEnvironment.getApplication(), false)
                .putExtra("ITEMS", new Image[]{new Image(top), new Image(bottom)});
        ActivityController<MergeItemsActivity> list =
                Robolectric.buildActivity(MergeItemsActivity.class, intent).setup();
        MergeItemsActivity activity = list.get();
        // The vertical merge starts the preview for result, with the item paths in the EXTRA_PATHS
        // extra.
        activity.mergeVertically.performClick();
        Intent previewIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{top.getPath(), bottom.getPath()},
                previewIntent.getStringArrayExtra("EXTRA_PATHS"));

        MergedImagesPreviewActivity preview =
                Robolectric.buildActivity(MergedImagesPreviewActivity.class, previewIntent).setup().get();
        // The merge happens asynchronously, so the test waits for the merged view to hold a bitmap
        // before saving.
        waitFor(() -> preview.mergedView.getBitmap() != null);
        shadowOf(preview).clickMenuItem(R.id.save);
        waitFor(preview::isFinishing);
        Intent result = shadowOf(preview).getResultIntent();
        Bitmap merged = BitmapFactory.decodeFile(result.getStringExtra("EXTRA_IMAGES_ADDED"));
        // Stacking vertically adds the heights: 20 + 30 = 50.
        assertEquals(50, merged.getHeight());

        // When the preview's OK result arrives, the list activity must set the same intent as its
        // own result.
        shadowOf(activity).receiveResult(previewIntent, Activity.RESULT_OK, result);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(result, shadowOf(activity).getResultIntent());
    }

    @Test
    public void deletedFilesDropOutOfTheMergeList() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("images");
        File kept = png(new File(dir, "kept.png"), 10, 10);
        File deleted = png(new File(dir, "deleted.png"), 10, 10);
        Intent intent = MergeItemsActivity.createIntent(RuntimeEnvironment.getApplication(), false)
                .putExtra("ITEMS", new Image[]{new Image(kept), new Image(deleted)});
        ActivityController<MergeItemsActivity> list =
                Robolectric.buildActivity(MergeItemsActivity.class, intent).setup();
        assertEquals(2, list.get().recyclerView.getAdapter().getItemCount());

        deleted.delete();
        // After the pause and resume the list must notice the missing file. The count is awaited
        // instead of read at once because the update may arrive later.
        list.pause().resume();
        waitFor(() -> list.get().recyclerView.getAdapter().getItemCount() == 1);
    }
}
