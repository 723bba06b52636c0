/*
 * Trims a video without re-encoding. trim selects every track of the source, adds each track's
 * format to an MPEG-4 muxer, seeks to the sync sample at or before the start time and copies
 * samples until one is later than the stop time. Timestamps are shifted so the first copied sample
 * sits at zero, and the source's rotation tag is carried over through rotation. A failure, or no
 * sample written, returns false and deletes the destination file.
 */
package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Copies the samples of the kept span with the platform's MediaExtractor and MediaMuxer.
 */
@TargetApi(18)
public class MediaMuxerVideoEditor implements VideoEditor {

    @Override
    public boolean trim(TrimOperationInput input) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean written = false;
        try {
            extractor.setDataSource(input.getSourcePath());
            int trackCount = extractor.getTrackCount();
            if (trackCount == 0) {
                return false;
            }
            muxer = new MediaMuxer(input.getDestPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] muxerTracks = new int[trackCount];
            // The read buffer is at least 1 MiB (1 << 20 bytes) and grows to the largest
            // KEY_MAX_INPUT_SIZE any track declares, so the largest declared sample fits.
            int bufferSize = 1 << 20;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                extractor.selectTrack(i);
                muxerTracks[i] = muxer.addTrack(format);
            }
            muxer.setOrientationHint(rotation(input.getSourcePath()));
            long startUs = TimeUnit.SECONDS.toMicros(input.getStartSecs());
            long stopUs = TimeUnit.SECONDS.toMicros(input.getStopSecs());
            // Starting from the previous sync sample makes the output begin on a keyframe, so it
            // can start slightly before the requested second.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            muxer.start();
            // readSampleData returns -1 at the end of the stream, which ends the loop, and the
            // size it returns goes straight into info.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                long timeUs = extractor.getSampleTime();
                // Samples from all tracks arrive interleaved, so the first sample of any track
                // past stopUs ends the copy for all of them.
                if (timeUs > stopUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                info.offset = 0;
                // For example, with the start at 5 s and a sync sample at 4.2 s, firstUs is
                // 4,200,000 and a sample at 4.5 s is written at 300,000. max(0, ...) clamps
                // samples of another track that are timed before firstUs.
                info.presentationTimeUs = Math.max(0, timeUs - firstUs);
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(muxerTracks[extractor.getSampleTrackIndex()], buffer, info);
                written = true;
                extractor.advance();
            }
            muxer.stop();
        } catch (Throwable e) {
            Timber.e(e, "trim failed for %s", input);
            // Anything thrown here, including from muxer.stop or a non-numeric rotation, counts as
            // failure, so the partial file is removed below.
            written = false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    // Release errors are only logged, so they cannot replace the result already
                    // decided.
                    muxer.release();
                } catch (Throwable e) {
                    Timber.w(e);
                }
            }
        }
        if (!written) {
            new File(input.getDestPath()).delete();
        }
        return written;
    }

    /**
     * Never used for this editor: appending goes through the mp4 parser.
     */
    @Override
    public boolean append(AppendOperationInput input) {
        return false;
    }

    private static int rotation(String path) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A missing rotation tag means 0 degrees. A non-numeric one throws, which trim treats
            // as failure.
            return rotation != null ? Integer.parseInt(rotation) : 0;
        } finally {
            retriever.release();
        }
    }
}
