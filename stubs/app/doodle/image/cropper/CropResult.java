/*
 * Stand-in for the in-house app.doodle library class app.doodle.image.cropper.CropResult,
 * written from its callers in this app.
 */
package app.doodle.image.cropper;

import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Outcome of a crop: the URI the cropped image was written to, or nothing.
 */
public class CropResult {

    @Nullable
    private final Uri cropped;

    CropResult(@Nullable Uri cropped) {
        this.cropped = cropped;
    }

    /**
     * @return true when a cropped image was written
     */
    public boolean cropped() {
        return cropped != null;
    }

    /**
     * @return the output URI of the request when {@link #cropped()}, else null
     */
    @Nullable
    public Uri getCropped() {
        return cropped;
    }

    @Override
    public String toString() {
        return "CropResult{cropped=" + cropped + '}';
    }
}
