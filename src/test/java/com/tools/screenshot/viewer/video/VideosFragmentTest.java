/*
 * Checks the videos list fragment against three files in a Movies subfolder named after the app.
 * setUp clears the folder, writes files whose sizes and times make each sort order different, adds
 * the fragment and waits for all three rows. Helpers read row names from the FastAdapter, find a
 * row by file name, fill the rename dialog, and wait for a visible button, which serves as the
 * snackbar action. Row actions go through onItemMenuClick with fake menu items, except copy path,
 * which goes through the real popup.
 */
package com.tools.screenshot.viewer.video;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

import static com.tools.screenshot.viewer.ViewerTests.await;
import static com.tools.screenshot.viewer.ViewerTests.clean;
import static com.tools.screenshot.viewer.ViewerTests.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {
    private AppCompatActivity activity;
    private VideosFragment fragment;
    private File dir;
    private File a;
    private File b;
    private File c;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES), activity.getString(R.string.app_name));
        clean(dir);
        // Sizes 30, 10, 20 and times 1, 3, 2 million ms give three different orders: by time b, c,
        // a; by name a, b, c; by size, largest first, a, c, b.
        a = file(dir, "a.mp4", 30, 1_000_000L);
        b = file(dir, "b.mp4", 10, 3_000_000L);
        c = file(dir, "c.mp4", 20, 2_000_000L);
        fragment = new VideosFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Loading finishes later, so no test starts until all three rows are in.
        await(() -> adapter().getItemCount() == 3);
    }

    /**
     * getAdapter returns the base adapter type, so the cast to the generic FastAdapter is
     * unchecked.
     */
    private FastAdapter<IItem> adapter() {
        @SuppressWarnings("unchecked")
        FastAdapter<IItem> adapter = (FastAdapter<IItem>) fragment.recyclerView.getAdapter();
        return adapter;
    }

    /**
     * Joins file names in row order with no separator, so a single string such as
     * "b.mp4c.mp4a.mp4" spells out the whole order.
     */
    private String names() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter().getItemCount(); i++) {
            names.append(((VideoItem) adapter().getItem(i)).getVideo().getFile().getName());
        }
        return names.toString();
    }

    /**
     * Returns the row whose file has exactly this name; a missing name fails the test, with the
     * name as the message.
     */
    private IItem item(String name) {
        for (int i = 0; i < adapter().getItemCount(); i++) {
            IItem item = adapter().getItem(i);
            if (((VideoItem) item).getVideo().getFile().getName().equals(name)) {
                return item;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void sortsByTimeNameAndSizeAndRefreshes() throws Exception {
        // The default order is newest first: b (3_000_000), c (2_000_000), a (1_000_000).
        assertEquals("b.mp4c.mp4a.mp4", names());
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.sort_by_name));
        assertEquals("a.mp4b.mp4c.mp4", names());
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.sort_by_size));
        assertEquals("a.mp4c.mp4b.mp4", names());

        // d is both the largest (40 bytes) and the newest file. The expected d, a, c, b is the
        // size order, not the time order d, b, c, a, so a refresh keeps the chosen sort.
        file(dir, "d.mp4", 40, 4_000_000L);
        fragment.refresh();
        await(() -> adapter().getItemCount() == 4);
        assertEquals("d.mp4a.mp4c.mp4b.mp4", names());
    }

    @Test
    public void renamesAndRetriesAFailedRename() throws Exception {
        fragment.onItemMenuClick(item("a.mp4"), new RoboMenuItem(R.id.action_rename));
        // Renaming a to "z" must create z.mp4, show it in the list and remove a.mp4.
        enter("z");
        await(() -> new File(dir, "z.mp4").exists() && names().contains("z.mp4"));
        assertFalse(a.exists());

        fragment.onItemMenuClick(item("b.mp4"), new RoboMenuItem(R.id.action_rename));
        // "c" clashes with c.mp4, so the rename fails, b stays, and a snackbar offers a retry.
        // Deleting c frees the name, and the retry then succeeds.
        enter("c");
        Button retry = snackbarAction();
        assertTrue(b.exists());
        assertTrue(c.delete());
        retry.performClick();
        await(() -> !b.exists() && names().contains("c.mp4"));
    }

    @Test
    public void deleteRemovesRowAndFile() throws Exception {
        // The row is gone right after the click, while removal of the file is awaited.
        fragment.onItemMenuClick(item("c.mp4"), new RoboMenuItem(R.id.action_delete));
        assertEquals("b.mp4a.mp4", names());
        await(() -> !c.exists());
    }

    @Test
    public void rowActionsStartTheirScreensAndCopyPath() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // Position 0 is b, the newest file; tapping the row opens the player.
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(shadow.getNextStartedActivity().getComponent().getClassName()
                .endsWith("VideoPlayerActivity"));
        fragment.onItemMenuClick(item("b.mp4"), new RoboMenuItem(R.id.action_share));
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        fragment.onItemMenuClick(item("b.mp4"), new RoboMenuItem(R.id.trim));
        assertTrue(shadow.getNextStartedActivity().getComponent().getClassName()
                .endsWith("TrimVideoActivity"));
        fragment.onItemMenuClick(item("b.mp4"), new RoboMenuItem(R.id.merge));
        assertTrue(shadow.getNextStartedActivity().getComponent().getClassName()
                .endsWith("MergeItemsActivity"));

        ((VideoItem.ViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0))
                .menu.performClick();
        // Copy path goes through the row's real popup menu: the menu button shows it, and its
        // listener is called with the copy_path item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener()
                .onMenuItemClick(popup.getMenu().findItem(R.id.copy_path));
        // Afterwards the clipboard is expected to hold b's absolute path.
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(b.getAbsolutePath(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After the snackbar action is clicked, the clipboard must no longer hold b's path.
        // String.valueOf lets a missing clip or missing text compare as "null".
        snackbarAction().performClick();
        assertFalse(b.getAbsolutePath().equals(String.valueOf(
                clipboard.getPrimaryClip() == null ? null
                        : clipboard.getPrimaryClip().getItemAt(0).getText())));
    }

    /**
     * Types the name into the latest dialog's edit_text and presses its positive button, so the
     * dialog must already be showing.
     */
    private static void enter(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the snackbar's action button. */
    private Button snackbarAction() throws Exception {
        // A one-element array lets the lambda store the found button, since a lambda can only
        // capture effectively final locals.
        Button[] found = new Button[1];
        View content = activity.findViewById(android.R.id.content);
        // The content view is searched again on each poll, so a snackbar that appears later is
        // still found.
        await(() -> (found[0] = find(content, Button.class)) != null);
        return found[0];
    }

    private static <T> T find(View view, Class<T> type) {
        // Unlike the slider test's helper, only shown views match, so hidden buttons are skipped.
        if (type.isInstance(view) && view.isShown()) {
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
