/*
 * Checks that the video player plays the file named by the intent from VideoPlayerIntentFactory,
 * and that it finishes when the intent carries no data.
 */
package com.tools.screenshot.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void playsTheVideoOfTheIntentAndLeavesWithoutOne() {
        // The factory builds the intent from a Video that wraps a file. The VideoView is then
        // expected to receive the file URI for that path.
        Intent intent = new VideoPlayerIntentFactory()
                .play(RuntimeEnvironment.getApplication(), new Video(new File("/sdcard/clip.mp4")));
        VideoPlayerActivity activity =
                Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView videoView = activity.findViewById(R.id.video_view);
        assertEquals("file:///sdcard/clip.mp4", shadowOf(videoView).getVideoURIString());

        // Reusing the same intent with its data cleared covers the empty case: the second activity
        // must already be finishing right after setup.
        intent.setData(null);
        assertTrue(Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get().isFinishing());
    }
}
