/*
 * Builds small mp4 files in memory with mp4parser and reads their length back. write defines an
 * anonymous video track whose samples, durations and sync samples all follow from the seconds
 * argument. It builds a movie with DefaultMp4Builder and writes the container through the file's
 * channel. seconds parses a file with MovieCreator and divides the first track's duration by its
 * timescale. The video tests compare trimmed and merged outputs with that value.
 */
package com.tools.screenshot.editing.video;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultFragmenterImpl;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tiny mp4 files for tests: one video track of 100 ms samples, a sync sample every second.
 */
final class Mp4Fixture {

    static File write(File file, int seconds) throws IOException {
        // Ten 100 ms samples per second; for example, 6 seconds gives 60 samples.
        final int count = seconds * 10;
        final TrackMetaData metaData = new TrackMetaData();
        // With a timescale of 1000, a duration of 100 units is 100 ms.
        metaData.setTimescale(1000);
        Movie movie = new Movie();
        movie.addTrack(new AbstractTrack("video") {
            @Override
            public SampleDescriptionBox getSampleDescriptionBox() {
                SampleDescriptionBox box = new SampleDescriptionBox();
                // An avc1 visual entry labels the track as video, although the sample bytes are
                // not real frames.
                box.addBox(new VisualSampleEntry("avc1"));
                return box;
            }

            @Override
            public long[] getSampleDurations() {
                long[] durations = new long[count];
                Arrays.fill(durations, 100);
                return durations;
            }

            @Override
            public long[] getSyncSamples() {
                long[] sync = new long[seconds];
                for (int i = 0; i < seconds; i++) {
                    // Sync sample numbers start at 1, so each second's first sample is marked: 1,
                    // 11, 21 for a 3-second file.
                    sync[i] = i * 10 + 1;
                }
                return sync;
            }

            @Override
            public TrackMetaData getTrackMetaData() {
                return metaData;
            }

            @Override
            public String getHandler() {
                return "vide";
            }

            @Override
            public List<Sample> getSamples() {
                List<Sample> samples = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    // Four-byte payloads whose first byte is the index, so consecutive samples
                    // differ.
                    samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{(byte) i, 1, 2, 3})));
                }
                return samples;
            }

            @Override
            public void close() {
            }
        });
        DefaultMp4Builder builder = new DefaultMp4Builder();
        builder.setFragmenter(new DefaultFragmenterImpl(2));
        try (FileOutputStream out = new FileOutputStream(file)) {
            builder.build(movie).writeContainer(out.getChannel());
        }
        return file;
    }

    static double seconds(File file) throws IOException {
        Track track = MovieCreator.build(file.getPath()).getTracks().get(0);
        // For a 3-second file this is 30 samples × 100 = 3000 units, divided by 1000, giving 3.0.
        return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
    }
}
