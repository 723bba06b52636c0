// Stand-in for the device's video encoder behind MediaRecorder, which the machine lacks
// (Robolectric's MediaRecorder writes nothing): on stop it writes an MP4 to the configured output
// path, one timed sample per frame at the configured frame rate for the time recorded between start
// and stop (pauses left out), with the configured size; with no frame yet, stop fails as on a device.
// Installed for every run by robolectric.properties.
package device;

import android.media.MediaRecorder;
import android.os.SystemClock;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

@Implements(MediaRecorder.class)
public class EncoderShadowMediaRecorder extends ShadowMediaRecorder {

    /** Whether this device's encoder can pause; a test may take it away. */
    public static boolean pauseSupported = true;

    private long startedAt;
    private long pausedAt;
    private long pausedTime;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void pause() {
        if (!pauseSupported) {
            throw new IllegalStateException("pause not supported");
        }
        pausedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void resume() {
        pausedTime += SystemClock.uptimeMillis() - pausedAt;
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        long elapsed = SystemClock.uptimeMillis() - startedAt - pausedTime;
        long frame = 1000 / getVideoFrameRate();
        if (elapsed < frame) {
            // as on a device: stopping before the first frame fails
            throw new RuntimeException("stop failed: no frames");
        }
        TextTrackImpl track = new TextTrackImpl();
        track.getTrackMetaData().setWidth(getVideoWidth());
        track.getTrackMetaData().setHeight(getVideoHeight());
        for (long t = 0; t + frame <= elapsed; t += frame) {
            track.getSubs().add(new TextTrackImpl.Line(t, t + frame, ""));
        }
        Movie movie = new Movie();
        movie.addTrack(track);
        Container mp4 = new DefaultMp4Builder().build(movie);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            mp4.writeContainer(out.getChannel());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
