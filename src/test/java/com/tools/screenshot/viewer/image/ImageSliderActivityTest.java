/*
 * Checks the full-screen image pager, which opens on one image and pages through every image in
 * its folder. setUp grants storage permissions, clears a Pictures subfolder and writes three small
 * files with rising modification times, so every test starts with the same three pages. Loading
 * runs off the main thread, so tests wait through ViewerTests.await before asserting. Menu actions
 * are driven through the shadow activity, and the intents they start and the results fed back are
 * checked there too.
 */
package com.tools.screenshot.viewer.image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.ImagesMediaStoreDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.tools.screenshot.viewer.ViewerTests.await;
import static com.tools.screenshot.viewer.ViewerTests.clean;
import static com.tools.screenshot.viewer.ViewerTests.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageSliderActivityTest {
    /**
     * Folder shared by all tests. clean runs before files are written, because files left by
     * earlier tests would add pages.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "slider");
    private File a;
    private File b;
    private File c;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clean(dir);
        // Modification times rise from a to c. Opening b lands on position 1, and position 2 later
        // turns out to be a, so pages run newest first: c, b, a.
        a = file(dir, "a.png", 10, 1_000_000L);
        b = file(dir, "b.png", 10, 2_000_000L);
        c = file(dir, "c.png", 10, 3_000_000L);
    }

    /**
     * Builds the activity and waits until the pager shows all three images. The adapter can be
     * null until loading completes, so it is checked before its count.
     */
    private ImageSliderActivity open(Intent intent) throws Exception {
        ImageSliderActivity activity =
                Robolectric.buildActivity(ImageSliderActivity.class, intent).setup().get();
        await(() -> activity.viewPager.getAdapter() != null
                && activity.viewPager.getAdapter().getCount() == 3);
        return activity;
    }

    /**
     * Opens on a path passed in the IMAGE extra, the same key ImagesFragmentTest expects in the
     * intent that starts the slider.
     */
    private ImageSliderActivity open(File image) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), ImageSliderActivity.class)
                .putExtra("IMAGE", image.getAbsolutePath()));
    }

    /**
     * Maps the pager's current position to its File through ImageSliderAdapter.getImage.
     */
    private static File current(ImageSliderActivity activity) {
        return ((ImageSliderAdapter) activity.viewPager.getAdapter())
                .getImage(activity.viewPager.getCurrentItem());
    }

    @Test
    public void opensPathAtItsPlaceInTheFolderAndKeepsItOnRotation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSliderActivity.class)
                .putExtra("IMAGE", b.getAbsolutePath());
        ActivityController<ImageSliderActivity> controller =
                Robolectric.buildActivity(ImageSliderActivity.class, intent).setup();
        await(() -> controller.get().viewPager.getAdapter().getCount() == 3);
        assertEquals(1, controller.get().viewPager.getCurrentItem());
        // Moving to position 2, which holds a, before recreating checks that the shown image
        // survives a configuration change, not only the starting position.
        controller.get().viewPager.setCurrentItem(2);

        controller.recreate();
        await(() -> controller.get().viewPager.getAdapter().getCount() == 3);
        // After recreation the page is compared by file, so a reload that kept the same image
        // counts as correct.
        assertEquals(a, current(controller.get()));
        // The ad view is expected to stay GONE.
        assertEquals(View.GONE, controller.get().adView.getVisibility());
    }

    @Test
    public void opensDataUriThenItsFolder() throws Exception {
        // An ACTION_VIEW intent with a file URI, rather than the extra, must still load the whole
        // folder and start on that file; open has already checked for three pages.
        ImageSliderActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(a)));
        assertEquals(a, current(activity));
    }

    @Test
    public void finishesWithoutImage() {
        // With no extra and no data, the activity finishes and shows the no_images_found toast.
        ImageSliderActivity activity =
                Robolectric.buildActivity(ImageSliderActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.no_images_found),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameValidatesNameAndRenamesFile() throws Exception {
        ImageSliderActivity activity = open(a);
        // Runs the main looper so the rename dialog is showing before it is read.
        shadowOf(activity).clickMenuItem(R.id.action_rename);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The input layout is found by type, walking the dialog's view tree.
        TextInputLayout input = find(dialog.getWindow().getDecorView(), TextInputLayout.class);
        // The field starts with the name without its extension: "a" for a.png.
        assertEquals("a", input.getEditText().getText().toString());

        // Validation runs on each text change. "b" clashes with the existing b.png and shows
        // file_exists_message, empty text shows enter_text, and a free name such as "d" clears the
        // error.
        input.getEditText().setText("b");
        assertEquals(activity.getString(R.string.file_exists_message), input.getError());
        input.getEditText().setText("");
        assertEquals(activity.getString(R.string.enter_text), input.getError());
        input.getEditText().setText("d");
        assertNull(input.getError());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The new file keeps the old extension, so "d" becomes d.png in the same folder. The
        // rename finishes later, so the test waits until the current page is that file.
        File d = new File(dir, "d.png");
        await(() -> d.equals(current(activity)));
        assertTrue(d.exists());
        assertFalse(a.exists());
    }

    @Test
    public void deleteRemovesFileAndPage() throws Exception {
        ImageSliderActivity activity = open(a);
        // The page count drops to 2 and the result code becomes RESULT_OK right after the click.
        // Removal of the file itself is awaited, because it finishes later.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        await(() -> !a.exists());
    }

    @Test
    public void shareSetAsAndOpenWithStartIntentsForContentUri() throws Exception {
        ImageSliderActivity activity = open(a);
        ShadowActivity shadow = shadowOf(activity);
        // Each of these actions starts a chooser; nextChooserTarget unwraps the intent that the
        // chooser carries.
        shadow.clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_SEND, nextChooserTarget(shadow).getAction());
        shadow.clickMenuItem(R.id.action_set_as);
        assertEquals(Intent.ACTION_ATTACH_DATA, nextChooserTarget(shadow).getAction());
        shadow.clickMenuItem(R.id.open_with);
        Intent view = nextChooserTarget(shadow);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Open with passes a content URI rather than a file path, and ImagesMediaStoreDao must map
        // it back to a.png's path.
        assertEquals("content", view.getData().getScheme());
        assertEquals(a.getAbsolutePath(), new ImagesMediaStoreDao(activity).getPath(view.getData()));
    }

    @Test
    public void cropAndDrawResultsAddAndRemovePages() throws Exception {
        ImageSliderActivity activity = open(a);
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.crop);
        // The crop request carries the URI the cropper should write to. The test writes a 10-byte
        // file there itself, with the newest time (4_000_000), then returns RESULT_OK with that
        // URI.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra("app.doodle.image.cropper.OUTPUT_URI");
        File cropped = file(new File(output.getPath()).getParentFile(),
                new File(output.getPath()).getName(), 10, 4_000_000L);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().setData(output));
        // The cropped image is expected as a fourth page and as the current one.
        await(() -> activity.viewPager.getAdapter().getCount() == 4);
        assertEquals(cropped, current(activity));

        shadow.clickMenuItem(R.id.draw);
        Intent draw = shadow.getNextStartedActivityForResult().intent;
        // The draw result lists a deleted path under EXTRA_IMAGES_DELETED. Removing b takes the
        // count from 4 to 3, and this is checked without waiting.
        shadow.receiveResult(draw, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_IMAGES_DELETED", b.getAbsolutePath()));
        assertEquals(3, activity.viewPager.getAdapter().getCount());
    }

    /**
     * Waits until some activity has been started, then returns the inner intent the chooser holds
     * in EXTRA_INTENT.
     */
    private static Intent nextChooserTarget(ShadowActivity shadow) throws Exception {
        await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match of the given type, or null if there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
