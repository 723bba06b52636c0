/*
 * Stand-in for the in-house app.doodle library class app.doodle.image.cropper.Cropper, written
 * from its callers in this app.
 */
package app.doodle.image.cropper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Launches the crop screen ({@link CropActivity}) and reads its result.
 */
public class Cropper {

    /**
     * Request code of the crop screen.
     */
    public static final int REQUEST_CODE = 203;

    @Inject
    public Cropper() {
    }

    /**
     * Starts the crop screen for a result with {@link #REQUEST_CODE}.
     */
    public void crop(@NonNull Activity activity, @NonNull CropRequest request) {
        Intent intent = new Intent(activity, CropActivity.class);
        request.writeTo(intent);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // CropActivity missing from the manifest
            Timber.e(e, "Cannot start crop screen for %s", request);
        }
    }

    /**
     * Safe to call off the main thread.
     *
     * @return never null; {@link CropResult#cropped()} is true only for an OK result of
     * {@link #REQUEST_CODE} that names the written output URI
     */
    @NonNull
    public CropResult handleActivityResult(int requestCode, int resultCode,
            @Nullable Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return new CropResult(null);
        }
        Uri output = data.getData();
        if (output == null) {
            output = data.getParcelableExtra(CropRequest.EXTRA_OUTPUT_URI);
        }
        return new CropResult(output);
    }
}
