/*
 * Trims or joins MP4 files by rebuilding their tracks in memory and writing a new container. trim
 * snaps its start time back to a video sync sample, then crops every track to the same time
 * window. append concatenates all video tracks and, separately, all sound tracks, keeping the
 * order of the input files. Both methods collect every opened track in a list that is closed in
 * finally. Any throwable is logged, the destination file is deleted and false is returned.
 */
package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultFragmenterImpl;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Pure-Java editor on the isoparser library: cuts whole samples and joins tracks by handler.
 */
public class Mp4ParserVideoEditor implements VideoEditor {

    @Override
    public boolean trim(TrimOperationInput input) {
        List<Track> sources = new ArrayList<>();
        try {
            // Tracks are added only after the whole file has been parsed, so a parse failure
            // leaves nothing to close.
            sources.addAll(MovieCreator.build(input.getSourcePath()).getTracks());
            double start = input.getStartSecs();
            // The cut starts on the video's previous sync sample so the output begins decodable.
            for (Track track : sources) {
                // Only the first video track that has a sync table sets the start. Sync sample
                // numbers are 1-based, hence the minus one. Example: sync samples at 0 s, 2 s and
                // 4 s with a requested start of 3.5 s give 2 s. If no sync sample lies at or
                // before the start, it falls back to 0.
                if ("vide".equals(track.getHandler()) && track.getSyncSamples() != null) {
                    double[] times = startTimes(track);
                    double snapped = 0;
                    for (long sync : track.getSyncSamples()) {
                        if (times[(int) sync - 1] <= start + 1e-6) {
                            snapped = times[(int) sync - 1];
                        }
                    }
                    start = snapped;
                    break;
                }
            }
            Movie movie = new Movie();
            for (Track track : sources) {
                // Each track is cut by its own sample timing, so audio and video can have
                // different indices for the same seconds. Example: times [0, 0.5, 1.0, 1.5] with
                // start 0.5 and stop 1.2 give from 1 and to 3.
                double[] times = startTimes(track);
                int from = indexAt(times, start);
                int to = indexAt(times, input.getStopSecs());
                // A track with no samples in the window is left out rather than added empty.
                if (to > from) {
                    movie.addTrack(new CroppedTrack(track, from, to));
                }
            }
            return write(movie, input.getDestPath());
        } catch (Throwable e) {
            Timber.e(e, "trim failed for %s", input);
            // Removes a partly written output so a failed edit leaves no file at the destination.
            new File(input.getDestPath()).delete();
            return false;
        } finally {
            close(sources);
        }
    }

    @Override
    public boolean append(AppendOperationInput input) {
        List<Track> sources = new ArrayList<>();
        try {
            List<Track> video = new ArrayList<>();
            List<Track> audio = new ArrayList<>();
            for (String path : input.getVideoFiles()) {
                for (Track track : MovieCreator.build(path).getTracks()) {
                    // Every track is recorded for closing, including tracks with other handlers
                    // that are dropped from the output.
                    sources.add(track);
                    if ("vide".equals(track.getHandler())) {
                        video.add(track);
                    } else if ("soun".equals(track.getHandler())) {
                        audio.add(track);
                    }
                }
            }
            Movie movie = new Movie();
            if (!video.isEmpty()) {
                movie.addTrack(new AppendTrack(video.toArray(new Track[video.size()])));
            }
            if (!audio.isEmpty()) {
                movie.addTrack(new AppendTrack(audio.toArray(new Track[audio.size()])));
            }
            return write(movie, input.getDestPath());
        } catch (Throwable e) {
            Timber.e(e, "append failed for %s", input);
            new File(input.getDestPath()).delete();
            return false;
        } finally {
            close(sources);
        }
    }

    /**
     * Turns per-sample durations into start times in seconds by running a sum. Example: durations
     * [512, 512, 512] at timescale 15360 give [0, 0.0333, 0.0667].
     */
    private static double[] startTimes(Track track) {
        long[] durations = track.getSampleDurations();
        double timescale = track.getTrackMetaData().getTimescale();
        double[] times = new double[durations.length];
        double time = 0;
        for (int i = 0; i < durations.length; i++) {
            times[i] = time;
            time += durations[i] / timescale;
        }
        return times;
    }

    /**
     * Index of the first sample starting at or after seconds; the sample count when none does.
     */
    private static int indexAt(double[] times, double seconds) {
        int i = 0;
        // The 1e-6 margin absorbs rounding from the summed divisions, so a sample whose start lies
        // just under the target still counts as starting at it.
        while (i < times.length && times[i] < seconds - 1e-6) {
            i++;
        }
        return i;
    }

    private static boolean write(Movie movie, String destPath) throws IOException {
        // With no tracks, nothing is written and the result is false.
        if (movie.getTracks().isEmpty()) {
            return false;
        }
        DefaultMp4Builder builder = new DefaultMp4Builder();
        // The library's default fragmenter gives no chunk at all for tracks under two seconds.
        builder.setFragmenter(new DefaultFragmenterImpl(2));
        Container container = builder.build(movie);
        // Overwrites whatever an earlier editor left at the destination.
        FileOutputStream out = new FileOutputStream(destPath, false);
        try {
            container.writeContainer(out.getChannel());
        } finally {
            out.close();
        }
        // Success means the written file has at least one byte.
        return new File(destPath).length() > 0;
    }

    private static void close(List<Track> tracks) {
        // Each close failure is logged and the loop goes on, so one bad track does not keep the
        // others open.
        for (Track track : tracks) {
            try {
                track.close();
            } catch (IOException e) {
                Timber.w(e);
            }
        }
    }
}
