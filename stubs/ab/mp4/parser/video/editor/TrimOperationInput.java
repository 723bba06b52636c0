/*
 * Stand-in for the in-house `ab` library class ab.mp4.parser.video.editor.TrimOperationInput,
 * written from its callers in this app.
 */
package ab.mp4.parser.video.editor;

import android.support.annotation.NonNull;

/**
 * Immutable input of a trim: source file, kept span in seconds [startSecs, stopSecs], output file.
 */
public class TrimOperationInput {

    private final String sourcePath;
    private final long startSecs;
    private final long stopSecs;
    private final String destPath;

    public TrimOperationInput(@NonNull String sourcePath, long startSecs, long stopSecs,
                              @NonNull String destPath) {
        this.sourcePath = sourcePath;
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
        this.destPath = destPath;
    }

    @NonNull
    public String getSourcePath() {
        return sourcePath;
    }

    public long getStartSecs() {
        return startSecs;
    }

    public long getStopSecs() {
        return stopSecs;
    }

    @NonNull
    public String getDestPath() {
        return destPath;
    }

    @Override
    public String toString() {
        return "TrimOperationInput{sourcePath='" + sourcePath + "', startSecs=" + startSecs
                + ", stopSecs=" + stopSecs + ", destPath='" + destPath + "'}";
    }
}
