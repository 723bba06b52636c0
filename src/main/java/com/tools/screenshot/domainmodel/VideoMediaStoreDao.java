package com.tools.screenshot.domainmodel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import java.io.File;

import timber.log.Timber;

/**
 * Rows of the videos media store, with the duration read from the file when no row has it.
 */
public class VideoMediaStoreDao {
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private static final String DURATION = MediaStore.Video.VideoColumns.DURATION;

    private final ContentResolver resolver;

    public VideoMediaStoreDao(Context context) {
        resolver = context.getContentResolver();
    }

    @Nullable
    public Video getVideo(Uri contentUri) {
        String path = getPath(contentUri);
        return path == null ? null : new Video(new File(path), getDuration(path));
    }

    public long getDuration(String path) {
        String duration = ImagesMediaStoreDao.queryFirst(resolver, VIDEOS, DURATION,
                ImagesMediaStoreDao.WHERE_DATA_EQ, new String[]{path}, null);
        if (duration == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (RuntimeException e) {
                Timber.e(e, "no duration for path=%s", path);
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
        try {
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Nullable
    public Uri insert(File file, long durationMs) {
        ContentValues values = ImagesMediaStoreDao.newRow(file, "video/mp4");
        values.put(DURATION, durationMs);
        return ImagesMediaStoreDao.insert(resolver, VIDEOS, values);
    }

    public int delete(String path) {
        return ImagesMediaStoreDao.delete(resolver, VIDEOS, path);
    }

    @Nullable
    public String getPath(Uri contentUri) {
        return ImagesMediaStoreDao.queryFirst(resolver, contentUri, MediaStore.MediaColumns.DATA,
                null, null, null);
    }
}
