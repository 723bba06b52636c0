/*
 * Exercises the video editing screens on Mp4Fixture files in the app's videos folder. The trim
 * test opens TrimVideoActivity on a 6-second video, stands in for the player preparation that
 * Robolectric lacks, sets the range pins, and saves a new 3-second video while the source stays.
 * The merge test starts MergeItemsActivity with a 1-second video, adds a 2-second video through a
 * simulated pick result, and merges. It expects exactly one 3-second mp4 in the video save
 * location. The last test checks that both editors return false on a missing input and leave no
 * output file.
 */
package com.tools.screenshot.editing.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class VideoEditingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = app.getExternalFilesDir("videos");

    /**
     * Shared with ImageMergeTest. It polls at most 400 rounds of idling the main looper and
     * sleeping 10 ms, then fails with "timed out".
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    private File video(String name, int seconds) throws Exception {
        return Mp4Fixture.write(new File(dir, name), seconds);
    }

    @Test
    public void trimSavesTheChosenRangeAsANewVideo() throws Exception {
        File source = video("source.mp4", 6);
        TrimVideoActivity activity = Robolectric.buildActivity(TrimVideoActivity.class,
                TrimVideoActivity.intentStart(app, Uri.fromFile(source))).setup().get();
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        // On a device the prepared VideoView hands itself to its controller; Robolectric has no surface.
        ((android.widget.MediaController) org.robolectric.util.ReflectionHelpers.getField(activity, "mediaController"))
                .setMediaPlayer(activity.videoView);
        // Called by hand with null because no real player gets prepared here.
        activity.onPrepared(null);
        // With pins at indices 2 and 5 the test expects a 3.0-second result below.
        activity.rangeBar.setRangePinsByIndices(2, 5);

        shadowOf(activity).clickMenuItem(R.id.save_new);
        waitFor(activity::isFinishing);

        // Any file other than the source is output; exactly one must exist.
        File[] trimmed = dir.listFiles((d, name) -> !name.equals("source.mp4"));
        assertEquals(1, trimmed.length);
        // The tolerance allows 0.01 s of rounding.
        assertEquals(3.0, Mp4Fixture.seconds(trimmed[0]), 0.01);
        assertTrue(source.exists());
    }

    @Test
    public void mergeAppendsTheListedVideosIntoOneNewVideo() throws Exception {
        File first = video("first.mp4", 1);
        File second = video("second.mp4", 2);
        MergeItemsActivity activity = Robolectric.buildActivity(MergeItemsActivity.class,
                MergeItemsActivity.createIntent(app, true).setData(Uri.fromFile(first))).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        activity.add.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Stands in for the picker returning the second video as the result's data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 2);

        activity.merge.performClick();
        waitFor(activity::isFinishing);

        // Builds VideoSettings on the same default preferences to find where the merged video is
        // written.
        File out = new File(new VideoSettings(app, PreferenceManager.getDefaultSharedPreferences(app),
                null).saveLocation());
        File[] merged = out.listFiles((d, name) -> name.endsWith(".mp4"));
        assertEquals(1, merged.length);
        // The 1-second and 2-second inputs add up to 3.0 seconds.
        assertEquals(3.0, Mp4Fixture.seconds(merged[0]), 0.01);
    }

    @Test
    public void editorsReturnFalseOnFailureAndLeaveNoFile() {
        File dest = new File(dir, "out.mp4");
        String missing = new File(dir, "missing.mp4").getPath();
        assertFalse(new MediaMuxerVideoEditor().trim(new TrimOperationInput(missing, 1, 2, dest.getPath())));
        assertFalse(new Mp4ParserVideoEditor().trim(new TrimOperationInput(missing, 1, 2, dest.getPath())));
        assertFalse(new Mp4ParserVideoEditor().append(
                new AppendOperationInput(Arrays.asList(missing, missing), dest.getPath())));
        // None of the three failed operations may leave a file at the destination.
        assertFalse(dest.exists());
    }
}
