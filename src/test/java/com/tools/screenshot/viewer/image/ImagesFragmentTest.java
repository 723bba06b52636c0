/*
 * Checks the images grid fragment, hosted in a plain AppCompatActivity and listing the default
 * screenshot folder. setUp empties that folder and writes two files with different modification
 * times, so order and counts are known. Each test sets storage permissions before show adds the
 * fragment, because loading starts once the fragment is added. The load runs off the main thread,
 * so show waits for the expected item count. Results from the slider and merge screens are fed
 * back through the shadow activity to check that the list reloads or adds items.
 */
package com.tools.screenshot.viewer.image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.tools.screenshot.viewer.ViewerTests.await;
import static com.tools.screenshot.viewer.ViewerTests.clean;
import static com.tools.screenshot.viewer.ViewerTests.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagesFragmentTest {
    /**
     * Read and write storage permissions, always granted or denied together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The folder ScreenshotSettings uses by default, which the fragment is expected to list.
     */
    private final File dir = ScreenshotSettings.defaultSaveLocation();
    private AppCompatActivity activity;
    private File older;
    private File newer;

    @Before
    public void setUp() throws Exception {
        clean(dir);
        older = file(dir, "a.png", 10, 1_000_000L);
        newer = file(dir, "b.jpg", 10, 2_000_000L);
        // The fragment is added later, in show, after each test has set permissions.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * commitNow attaches the fragment synchronously, so recyclerView and its adapter exist before
     * the wait starts. count is the number of items expected once loading finishes.
     */
    private ImagesFragment show(int count) throws Exception {
        ImagesFragment fragment = new ImagesFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.recyclerView.getAdapter().getItemCount() == count);
        return fragment;
    }

    private static FastAdapter<?> adapter(ImagesFragment fragment) {
        return (FastAdapter<?>) fragment.recyclerView.getAdapter();
    }

    private static File item(ImagesFragment fragment, int position) {
        // ImageItem exposes its File through the image field.
        return ((ImagesFragment.ImageItem) adapter(fragment).getItem(position)).image;
    }

    @Test
    public void listsNewestFirstAndRefreshShowsEmptyState() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ImagesFragment fragment = show(2);
        // b.jpg is newer (2_000_000 against 1_000_000), so it comes first; png and jpg files are
        // both listed.
        assertEquals(newer, item(fragment, 0));
        assertEquals(View.GONE, fragment.emptyListView.getVisibility());
        // The ad view is expected to stay GONE.
        assertEquals(View.GONE, fragment.adView.getVisibility());

        // Deleting both files and refreshing covers the empty case: the adapter empties and
        // emptyListView becomes visible.
        assertTrue(older.delete() && newer.delete());
        fragment.refreshImages();
        await(() -> adapter(fragment).getItemCount() == 0);
        assertEquals(View.VISIBLE, fragment.emptyListView.getVisibility());
    }

    @Test
    public void deniedPermissionLoadsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        ImagesFragment fragment = show(0);
        // The permission result is delivered by hand, with request code 3 and both permissions
        // denied. show(0) has already confirmed that nothing loaded.
        fragment.onRequestPermissionsResult(3, STORAGE,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.storage_permission_denied),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensSliderAndItsResultRefreshes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ImagesFragment fragment = show(2);
        // Position 1 holds the older file, so the slider must be started for a result with that
        // path in the IMAGE extra.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent slider = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ImageSliderActivity.class.getName(), slider.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), slider.getStringExtra("IMAGE"));

        // A third file is added first, so the reload has something new to find. RESULT_OK with
        // null data is enough to trigger it.
        file(dir, "c.png", 10, 3_000_000L);
        shadow.receiveResult(slider, Activity.RESULT_OK, null);
        await(() -> adapter(fragment).getItemCount() == 3);
    }

    @Test
    public void selectedImagesAreDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ImagesFragment fragment = show(2);
        // Selecting both positions and then deleting must empty the list and remove both files.
        // Both are awaited together, since deletion finishes later.
        adapter(fragment).select(0);
        adapter(fragment).select(1);
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        await(() -> adapter(fragment).getItemCount() == 0 && !older.exists() && !newer.exists());
    }

    @Test
    public void selectedImagesAreMergedAndTheResultAdded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ImagesFragment fragment = show(2);
        adapter(fragment).select(0);
        adapter(fragment).select(1);
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.merge));
        ShadowActivity shadow = shadowOf(activity);
        // The merge screen receives the selected items as a parcelable array under ITEMS, and the
        // selection is expected to be cleared once it starts.
        Intent merge = shadow.getNextStartedActivityForResult().intent;
        assertEquals(2, merge.getParcelableArrayExtra("ITEMS").length);
        assertFalse(adapter(fragment).getSelections().contains(0));

        File merged = file(dir, "merged.png", 10, 4_000_000L);
        // The result names the new file under EXTRA_IMAGES_ADDED. With the newest time, 4_000_000,
        // it is added and listed first.
        shadow.receiveResult(merge, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_IMAGES_ADDED", merged.getAbsolutePath()));
        await(() -> adapter(fragment).getItemCount() == 3);
        assertEquals(merged, item(fragment, 0));
    }
}
