/*
 * Stand-in for the in-house app.doodle library class app.doodle.image.cropper.CropRequest,
 * written from its callers in this app.
 */
package app.doodle.image.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * What to crop and where to write the result. Travels to {@link CropActivity} as intent extras.
 */
public class CropRequest {

    static final String EXTRA_INPUT_URI = "app.doodle.image.cropper.INPUT_URI";
    static final String EXTRA_OUTPUT_URI = "app.doodle.image.cropper.OUTPUT_URI";
    static final String EXTRA_COMPRESS_FORMAT = "app.doodle.image.cropper.COMPRESS_FORMAT";

    private final Uri inputUri;
    private final Uri outputUri;
    private final Bitmap.CompressFormat outputCompressFormat;

    CropRequest(@NonNull Uri inputUri, @NonNull Uri outputUri,
            @NonNull Bitmap.CompressFormat outputCompressFormat) {
        this.inputUri = inputUri;
        this.outputUri = outputUri;
        this.outputCompressFormat = outputCompressFormat;
    }

    @NonNull
    public Uri getInputUri() {
        return inputUri;
    }

    @NonNull
    public Uri getOutputUri() {
        return outputUri;
    }

    @NonNull
    public Bitmap.CompressFormat getOutputCompressFormat() {
        return outputCompressFormat;
    }

    void writeTo(@NonNull Intent intent) {
        intent.putExtra(EXTRA_INPUT_URI, inputUri)
                .putExtra(EXTRA_OUTPUT_URI, outputUri)
                .putExtra(EXTRA_COMPRESS_FORMAT, outputCompressFormat.name());
    }

    /**
     * @return the request carried by {@code intent}, or null when its extras are missing or bad
     */
    @Nullable
    static CropRequest readFrom(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }
        Uri input = intent.getParcelableExtra(EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(EXTRA_OUTPUT_URI);
        String formatName = intent.getStringExtra(EXTRA_COMPRESS_FORMAT);
        if (input == null || output == null) {
            return null;
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        if (formatName != null) {
            try {
                format = Bitmap.CompressFormat.valueOf(formatName);
            } catch (IllegalArgumentException ignored) {
                // unknown name: keep PNG
            }
        }
        return new CropRequest(input, output, format);
    }

    @Override
    public String toString() {
        return "CropRequest{input=" + inputUri + ", output=" + outputUri
                + ", format=" + outputCompressFormat + '}';
    }

    public static class Builder {

        private Uri inputUri;
        private Uri outputUri;
        private Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.PNG;

        public Builder() {
        }

        /**
         * Image to crop ({@code file:} or {@code content:} URI). Required.
         */
        public Builder withInputUri(@NonNull Uri inputUri) {
            this.inputUri = inputUri;
            return this;
        }

        /**
         * Where the cropped image is written ({@code file:} or {@code content:} URI). Required.
         */
        public Builder withOutputUri(@NonNull Uri outputUri) {
            this.outputUri = outputUri;
            return this;
        }

        /**
         * Encoding of the written image; PNG when not set (or set to null).
         */
        public Builder withOutputCompressFormat(@Nullable Bitmap.CompressFormat format) {
            this.outputCompressFormat = format != null ? format : Bitmap.CompressFormat.PNG;
            return this;
        }

        /**
         * @throws IllegalStateException when the input or output URI is missing
         */
        @NonNull
        public CropRequest build() {
            if (inputUri == null) {
                throw new IllegalStateException("Input uri is required");
            }
            if (outputUri == null) {
                throw new IllegalStateException("Output uri is required");
            }
            return new CropRequest(inputUri, outputUri, outputCompressFormat);
        }
    }
}
