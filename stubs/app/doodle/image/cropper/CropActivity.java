/*
 * Stand-in for the crop screen of the in-house app.doodle image cropper
 * (app.doodle.image.cropper.CropActivity), written from the app's callers. Views are built in
 * code; no layout or resource files are needed.
 */
package app.doodle.image.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import bolts.Task;
import timber.log.Timber;

/**
 * Crop screen started by {@link Cropper#crop}. Shows the input image with a movable, resizable
 * crop rectangle. "OK" writes the selected region of the full-resolution image to the request's
 * output URI in the requested format and finishes with {@code RESULT_OK} and the output URI as
 * data; "Cancel" or back finishes with {@code RESULT_CANCELED}.
 */
public class CropActivity extends Activity {

    private static final String STATE_CROP_FRACTION = "app.doodle.image.cropper.CROP_FRACTION";
    private static final int MAX_PREVIEW_SIDE = 2048;
    private static final int COMPRESS_QUALITY = 100;

    private CropRequest request;
    private CropImageView cropView;
    private ProgressBar progressBar;
    private Button doneButton;

    @Nullable
    private Bitmap preview;
    private boolean saving;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        request = CropRequest.readFrom(getIntent());
        if (request == null) {
            Timber.e("Crop screen started without a crop request");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        setContentView(buildContent());
        if (savedInstanceState != null) {
            RectF fraction = savedInstanceState.getParcelable(STATE_CROP_FRACTION);
            if (fraction != null) {
                cropView.setCropFraction(fraction);
            }
        }
        setResult(RESULT_CANCELED);
        loadPreview();
    }

    private View buildContent() {
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        FrameLayout imageFrame = new FrameLayout(this);
        cropView = new CropImageView(this);
        imageFrame.addView(cropView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        imageFrame.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        root.addView(imageFrame, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttonBar = new LinearLayout(this);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = Math.round(8 * density);
        buttonBar.setPadding(padding, padding, padding, padding);

        Button cancelButton = new Button(this, null, android.R.attr.borderlessButtonStyle);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setOnClickListener(v -> cancel());
        buttonBar.addView(cancelButton, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        doneButton = new Button(this, null, android.R.attr.borderlessButtonStyle);
        doneButton.setText(android.R.string.ok);
        doneButton.setTextColor(Color.WHITE);
        doneButton.setEnabled(false);
        doneButton.setOnClickListener(v -> save());
        buttonBar.addView(doneButton, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cropView != null) {
            outState.putParcelable(STATE_CROP_FRACTION, cropView.getCropFraction());
        }
    }

    @Override
    public void onBackPressed() {
        if (saving) {
            return;
        }
        cancel();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private boolean isGone() {
        return isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    // ---------------------------------------------------------------- loading

    private void loadPreview() {
        final Uri input = request.getInputUri();
        final int maxSide = previewMaxSide();
        progressBar.setVisibility(View.VISIBLE);
        Task.callInBackground(() -> decodeSampled(input, maxSide))
                .continueWith(task -> {
                    onPreviewLoaded(task);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    private int previewMaxSide() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        return screenSide > 0 ? Math.min(screenSide, MAX_PREVIEW_SIDE) : MAX_PREVIEW_SIDE;
    }

    private void onPreviewLoaded(Task<Bitmap> task) {
        if (isGone()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        if (task.isFaulted() || task.getResult() == null) {
            Timber.e(task.getError(), "Cannot load %s", request.getInputUri());
            Toast.makeText(this, "Could not load the image", Toast.LENGTH_SHORT).show();
            cancel();
            return;
        }
        preview = task.getResult();
        cropView.setImageBitmap(preview);
        doneButton.setEnabled(true);
    }

    /**
     * Decodes {@code uri} scaled down by a power of two so that its longer side is at most
     * {@code maxSide}.
     */
    @NonNull
    private Bitmap decodeSampled(@NonNull Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a decodable image: " + uri);
        }
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = openInput(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }

    // ---------------------------------------------------------------- saving

    private void save() {
        if (saving || preview == null) {
            return;
        }
        saving = true;
        doneButton.setEnabled(false);
        cropView.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        final RectF fraction = cropView.getCropFraction();
        final Bitmap previewBitmap = preview;
        final CropRequest cropRequest = request;
        Task.callInBackground(() -> {
            Bitmap cropped = cropFullResolution(cropRequest.getInputUri(), fraction,
                    previewBitmap);
            try {
                write(cropped, cropRequest.getOutputUri(),
                        cropRequest.getOutputCompressFormat());
            } finally {
                if (cropped != previewBitmap) {
                    cropped.recycle();
                }
            }
            return cropRequest.getOutputUri();
        }).continueWith(task -> {
            onSaved(task);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void onSaved(Task<Uri> task) {
        saving = false;
        if (isGone()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        if (task.isFaulted()) {
            Timber.e(task.getError(), "Cannot save crop to %s", request.getOutputUri());
            Toast.makeText(this, "Could not save the cropped image", Toast.LENGTH_SHORT).show();
            doneButton.setEnabled(true);
            cropView.setEnabled(true);
            return;
        }
        setResult(RESULT_OK, new Intent().setData(task.getResult())
                .putExtra(CropRequest.EXTRA_OUTPUT_URI, task.getResult()));
        finish();
    }

    /**
     * Decodes the selected region from the original image. Formats the region decoder does not
     * support (or any decoding failure) fall back to cutting the region out of the preview.
     */
    @NonNull
    private Bitmap cropFullResolution(@NonNull Uri input, @NonNull RectF fraction,
            @NonNull Bitmap previewBitmap) {
        try (InputStream in = openInput(input)) {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
            if (decoder == null) {
                throw new IOException("No region decoder for " + input);
            }
            try {
                Rect region = toPixels(fraction, decoder.getWidth(), decoder.getHeight());
                Bitmap bitmap = decoder.decodeRegion(region, null);
                if (bitmap != null) {
                    return bitmap;
                }
            } finally {
                decoder.recycle();
            }
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            Timber.w(e, "Region decoding failed for %s, cropping the preview", input);
        }
        Rect region = toPixels(fraction, previewBitmap.getWidth(), previewBitmap.getHeight());
        return Bitmap.createBitmap(previewBitmap, region.left, region.top,
                region.width(), region.height());
    }

    @NonNull
    private static Rect toPixels(@NonNull RectF fraction, int width, int height) {
        int left = clamp(Math.round(fraction.left * width), 0, width - 1);
        int top = clamp(Math.round(fraction.top * height), 0, height - 1);
        int right = clamp(Math.round(fraction.right * width), left + 1, width);
        int bottom = clamp(Math.round(fraction.bottom * height), top + 1, height);
        return new Rect(left, top, right, bottom);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void write(@NonNull Bitmap bitmap, @NonNull Uri output,
            @NonNull Bitmap.CompressFormat format) throws IOException {
        File file = "file".equals(output.getScheme()) && output.getPath() != null
                ? new File(output.getPath()) : null;
        boolean written = false;
        try (OutputStream out = openOutput(output, file)) {
            if (!bitmap.compress(format, COMPRESS_QUALITY, out)) {
                throw new IOException("Cannot encode the crop as " + format);
            }
            written = true;
        } finally {
            if (!written && file != null && file.exists() && !file.delete()) {
                Timber.w("Cannot delete partial file %s", file);
            }
        }
    }

    @NonNull
    private OutputStream openOutput(@NonNull Uri output, @Nullable File file) throws IOException {
        if (file != null) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(output);
        if (out == null) {
            throw new FileNotFoundException("Cannot open " + output);
        }
        return out;
    }

    @NonNull
    private InputStream openInput(@NonNull Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return in;
    }
}
