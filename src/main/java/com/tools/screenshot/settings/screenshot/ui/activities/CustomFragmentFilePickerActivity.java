package com.tools.screenshot.settings.screenshot.ui.activities;

import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.FilePickerFragment;

import java.io.File;

/**
 * Directory chooser that returns file:// URIs, whose path is the chosen folder.
 */
public class CustomFragmentFilePickerActivity extends FilePickerActivity {

    @Override
    protected AbstractFilePickerFragment<File> getFragment(@Nullable String startPath, int mode,
            boolean allowMultiple, boolean allowCreateDir, boolean allowExistingFile,
            boolean singleClick) {
        // The variable is typed as the base FilePickerFragment, but the instance is the subclass,
        // so the toUri override below is the one used.
        FilePickerFragment fragment = new FileUriPickerFragment();
        fragment.setArgs(startPath != null ? startPath
                        : Environment.getExternalStorageDirectory().getPath(), mode, allowMultiple,
                allowCreateDir, allowExistingFile, singleClick);
        return fragment;
    }

    public static class FileUriPickerFragment extends FilePickerFragment {
        @NonNull
        @Override
        public Uri toUri(@NonNull File file) {
            // The URI's path is the file's path, so callers can rebuild a File from it.
            return Uri.fromFile(file);
        }
    }
}
