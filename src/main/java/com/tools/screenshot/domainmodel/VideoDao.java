package com.tools.screenshot.domainmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Video files with their media store rows.
 */
class VideoDao {
    private static final Predicate<File> IS_VIDEO = file -> file.isFile()
            && file.getName().toLowerCase().matches(".*\\.(mp4|3gp|webm|mkv)");

    private final VideoMediaStoreDao mediaStore;
    private final FileOperations fileOperations = new FileOperations();

    @Inject
    VideoDao(VideoMediaStoreDao mediaStore) {
        this.mediaStore = mediaStore;
    }

    @NonNull
    List<Video> getVideos(Context context, File dir) {
        List<Video> videos = new ArrayList<>();
        File[] files = fileOperations.listFiles(dir, IS_VIDEO);
        if (files != null) {
            for (File file : files) {
                videos.add(new Video(file, mediaStore.getDuration(file.getAbsolutePath())));
            }
        }
        return videos;
    }

    @Nullable
    Video getVideo(Context context, Uri uri) {
        Video video = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = fileOperations.toFile(uri);
            video = new Video(file, mediaStore.getDuration(file.getAbsolutePath()));
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            video = mediaStore.getVideo(uri);
        }
        return video != null && video.getFile().isFile() ? video : null;
    }

    /**
     * Registers a freshly written video file with the media store.
     */
    @Nullable
    Video createVideo(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        Video video = new Video(file, mediaStore.getDuration(path));
        mediaStore.insert(file, video.getDuration());
        return video;
    }

    boolean delete(Video video) {
        boolean deleted = fileOperations.deleteFile(video.getFile());
        if (deleted) {
            mediaStore.delete(video.getFile().getAbsolutePath());
        }
        return deleted;
    }

    boolean delete(Uri uri) {
        Video video = getVideo(null, uri);
        return video != null && delete(video);
    }

    void move(Video from, Video to) throws IOException {
        fileOperations.moveFile(from.getFile(), to.getFile());
        mediaStore.delete(from.getFile().getAbsolutePath());
        mediaStore.insert(to.getFile(), from.getDuration());
        to.setDuration(from.getDuration());
    }
}
