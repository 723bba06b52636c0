/*
 * Front end for video operations such as append, trim, share, play, load, delete and rename. The
 * public methods either act right away or wrap a package-private worker method in one of the
 * Callable classes. Those Callables are either returned to the caller or started with bolts
 * Task.callInBackground. The workers call the VideoEditor implementations and DomainModel, and
 * they return null when an edit fails.
 */
package com.tools.screenshot.helpers.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;
import ab.utils.VersionUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class VideoActionHandler {

    private final DomainModel domainModel;
    private final VideoEditor mp4ParserEditor;
    private final VideoEditor mediaMuxerEditor;
    private final FileGenerator fileGenerator;
    private final VideoPlayerIntentFactory playerIntentFactory;

    public VideoActionHandler(DomainModel domainModel,
            VideoEditor mp4ParserEditor,
            VideoEditor mediaMuxerEditor,
            FileGenerator fileGenerator,
            VideoPlayerIntentFactory playerIntentFactory) {
        this.domainModel = domainModel;
        this.mp4ParserEditor = mp4ParserEditor;
        this.mediaMuxerEditor = mediaMuxerEditor;
        this.fileGenerator = fileGenerator;
        this.playerIntentFactory = playerIntentFactory;
    }

    public Callable<Video> appendCallable(Context context, Collection<String> videoFiles) {
        // The callable holds the application context rather than the caller's, since it may run
        // later on another thread.
        return new AppendCallable(this, videoFiles, context.getApplicationContext());
    }

    final Video appendVideo(Collection<String> videoFiles, Context context) throws Exception {
        // The output file name comes from fileGenerator, and the append uses only the mp4 parser
        // editor.
        String destPath = fileGenerator.generateVideoFile().getAbsolutePath();
        boolean hasAppended =
                mp4ParserEditor.append(new AppendOperationInput(videoFiles, destPath));
        // A new Video is created only after a successful append. On failure the result is null.
        return hasAppended ? domainModel.createVideo(context, destPath) : null;
    }

    public Callable<Video> trimCallable(Context context, Video video, long startSecs,
            long stopSecs) {
        return new TrimCallable(this, video, startSecs, stopSecs, context.getApplicationContext());
    }

    final Video trimVideo(Video video, long startSecs, long stopSecs, Context context)
            throws Exception {
        // The output goes into the same directory as the source video, under a freshly generated
        // name.
        File destFile = new File(video.getFile().getParentFile(), fileGenerator.newVideoName());
        String destPath = destFile.getAbsolutePath();
        String sourcePath = video.getFile().getAbsolutePath();
        TrimOperationInput trimInput =
                new TrimOperationInput(sourcePath, startSecs, stopSecs, destPath);

        boolean hasTrimmed = false;
        // MediaMuxer exists only from API 18 (Jelly Bean MR2), so older devices skip straight to
        // the mp4 parser.
        if (VersionUtils.isJellyBeanMr2OrAbove()) {
            hasTrimmed = mediaMuxerEditor.trim(trimInput);

            if (hasTrimmed) {
                Timber.d("media muxer trimmed successfully for input=%s", trimInput);
            } else {
                Timber.e("media muxer trimming failed for input=%s", trimInput);
            }

        } else {
            Timber.d("It's not jelly bean mr2 or above, trimming video with mp4 parser library");
        }

        // This runs when the muxer path failed or was never tried. For example, a failed muxer
        // trim on API 21 is retried here with the mp4 parser.
        if (hasTrimmed == false) {
            hasTrimmed = mp4ParserEditor.trim(trimInput);

            if (hasTrimmed) {
                Timber.d("mp4 parser trimmed input=%s", trimInput);
            } else {
                Timber.e("mp4 parser trimming failed for input=%s", trimInput);
            }
        }

        return hasTrimmed ? domainModel.createVideo(context, destPath) : null;
    }

    public void share(Context context, Video video) {
        // Null input is only logged, and nothing is shared.
        if (context == null || video == null) {
            Timber.e("context or video is null");
        } else {
            Uri videoUri = Uri.fromFile(video.getFile());
            Intent shareIntent = IntentUtils.getShareVideoIntent(context, videoUri, null);
            IntentUtils.start(context, shareIntent);
        }
    }

    public void play(Context context, Video video) {
        // Unlike share, this does not check for null context or video.
        context.startActivity(playerIntentFactory.play(context, video));
    }

    public Task<Video> getVideo(Context context, Uri uri) {
        // The Video is resolved on a background thread, and callers receive it through the
        // returned Task.
        return Task
                .callInBackground(new GetVideoCallable(this, context.getApplicationContext(), uri));
    }

    final Video loadVideo(Context context, Uri uri) throws Exception {
        return domainModel.getVideo(context, uri);
    }

    public void deleteAsync(Uri uri) {
        // Fire-and-forget: the Task and its result are not returned, so the caller cannot see
        // whether the delete succeeded.
        Task.callInBackground(new DeleteUriCallable(this, uri));
    }

    final Boolean deleteVideoByUri(Uri uri) throws Exception {
        return domainModel.deleteVideo(uri);
    }

    public void deleteAsync(Video video) {
        Task.callInBackground(new DeleteVideoCallable(this, video));
    }

    final Boolean deleteVideo(Video video) throws Exception {
        return domainModel.delete(video);
    }

    public Task<Void> renameAsync(Video from, Video to) {
        // Returns the Task so callers can chain work after the move finishes or fails.
        return Task.callInBackground(new RenameCallable(this, from, to));
    }

    final Void moveVideo(Video from, Video to) throws Exception {
        domainModel.move(from, to);
        // The Void return type lets this method serve as a Callable body, so its only possible
        // value is null.
        return null;
    }
}
