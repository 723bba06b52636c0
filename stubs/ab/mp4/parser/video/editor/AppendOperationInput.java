/*
 * Stand-in for the in-house `ab` library class ab.mp4.parser.video.editor.AppendOperationInput,
 * written from its callers in this app.
 */
package ab.mp4.parser.video.editor;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable input of an append: the videos to join, in order, and the output file.
 */
public class AppendOperationInput {

    private final List<String> videoFiles;
    private final String destPath;

    public AppendOperationInput(@NonNull Collection<String> videoFiles, @NonNull String destPath) {
        this.videoFiles = Collections.unmodifiableList(new ArrayList<>(videoFiles));
        this.destPath = destPath;
    }

    /** @return the source video paths, in append order (read-only) */
    @NonNull
    public List<String> getVideoFiles() {
        return videoFiles;
    }

    @NonNull
    public String getDestPath() {
        return destPath;
    }

    @Override
    public String toString() {
        return "AppendOperationInput{videoFiles=" + videoFiles + ", destPath='" + destPath + "'}";
    }
}
