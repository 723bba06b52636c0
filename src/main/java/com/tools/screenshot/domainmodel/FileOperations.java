/*
 * Wraps java.io and commons-io file work: listing a directory through an optional predicate,
 * turning file-scheme Uris into Files, deleting one or many files, and moving a file. Deletion
 * uses FileUtils.deleteQuietly, so failures come back as false instead of exceptions.
 */
package com.tools.screenshot.domainmodel;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import hugo.weaving.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

class FileOperations {

    /**
     * A null predicate accepts every file.
     */
    static final boolean matchesPredicate(@Nullable Predicate predicate, File file) {
        return predicate == null || predicate.apply(file);
    }

    @Nullable
    @DebugLog
    File[] listFiles(@NonNull File directory, @Nullable Predicate<File> predicate) {
        // File.listFiles returns null when directory is not a directory or cannot be read.
        return directory.listFiles(new PredicateFileFilter(predicate));
    }

    @NonNull
    File toFile(Uri uri) {
        checkFileScheme(uri);
        return new File(uri.getPath());
    }

    boolean deleteFile(File file) {
        return FileUtils.deleteQuietly(file);
    }

    /**
     * Either result collection may be null to skip recording; each failure is also logged.
     */
    void deleteFiles(Collection<File> files, Collection<File> success, Collection<File> errors) {
        for (File file : files) {
            if (FileUtils.deleteQuietly(file)) {
                if (success != null) {
                    success.add(file);
                }
            } else {
                Timber.e("failed to delete file=%s", file);
                if (errors != null) {
                    errors.add(file);
                }
            }
        }
    }

    void moveFile(@NonNull File src, @NonNull File dst) throws IOException {
        FileUtils.moveFile(src, dst);
    }

    private void checkFileScheme(Uri uri) {
        // Anything but the scheme string "file", including a content Uri or a missing scheme,
        // throws IllegalArgumentException.
        if (!"file".equals(uri.getScheme())) {
            throw new IllegalArgumentException(String.format("illegal file uri=%s", uri));
        }
    }

}
