/*
 * A dialog fragment that shows an image file's name, parent folder, size, pixel dimensions and
 * last-modified time. setImage stores the absolute path in the fragment arguments. onCreateDialog
 * reads the path back, so it needs setImage to have run before the dialog is first shown.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.Formatter;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * Name, folder, size, resolution and date of an image. The path is kept in the arguments so the
 * dialog survives recreation.
 */
public class DetailsDialog extends DialogFragment {

    private static final String KEY_PATH = "path";

    public void setImage(Image image) {
        Bundle args = new Bundle();
        args.putString(KEY_PATH, image.getAbsolutePath());
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        File file = new File(getArguments().getString(KEY_PATH));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is read, so outWidth and outHeight are filled without allocating pixels.
        // If decoding fails, both are -1.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // For a missing file, length and lastModified are 0, so the dialog shows a size of zero
        // and the epoch date.
        String details = getString(R.string.image_details, file.getName(), file.getParent(),
                Formatter.formatFileSize(getActivity(), file.length()), bounds.outWidth, bounds.outHeight,
                DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.details)
                .setMessage(details)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
