/*
 * Fronts image and video storage by forwarding each call to an ImageDao or VideoDao after
 * screening its arguments. Null Uris, bitmaps, contexts and images, and null or empty paths or
 * collections, are answered here with an empty list, null or false, so the DAOs only see usable
 * input. The save overloads feed into one another: the format-and-file variant and the path
 * variant both fall back to save(Bitmap) when no target is given. move, markFavorite,
 * unmarkFavorite and getFavorites forward their arguments without checks.
 */
package com.tools.screenshot.domainmodel;

import ab.utils.CollectionUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.utils.StringUtils;

import hugo.weaving.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class DefaultDomainModel implements DomainModel {
    private final ImageDao imageDao;
    private final VideoDao videoDao;

    DefaultDomainModel(ImageDao imageDao, VideoDao videoDao) {
        this.imageDao = imageDao;
        this.videoDao = videoDao;
    }

    @Override
    @NonNull
    public List<Image> getImages(@Nullable String path) {
        // Stays an empty, mutable list when path is null or empty, so the DAO is not queried at
        // all.
        List<Image> images = new LinkedList<>();
        if (!StringUtils.isEmpty(path)) {
            images = imageDao.findImages(path);
        }
        return images;
    }

    @Override
    @NonNull
    public List<Image> getFavorites() {
        return imageDao.getFavorites();
    }

    @Nullable
    @Override
    public Image getImage(@Nullable Uri uri) {
        Image image = null;
        if (uri != null) {
            image = imageDao.getImage(uri);
        }
        return image;
    }

    @Nullable
    @Override
    public Image createImage(@Nullable Uri uri) {
        Image image = null;
        if (uri != null) {
            image = imageDao.createImage(uri);
        }
        return image;
    }

    @Override
    public boolean delete(@Nullable Image image) {
        boolean deleted = false;
        if (image != null) {
            deleted = imageDao.delete(image);
        }
        return deleted;
    }

    @Override
    public void delete(@Nullable Collection<Image> images) {
        // A null or empty collection skips the DAO call entirely.
        if (!CollectionUtils.isEmpty(images)) {
            imageDao.delete(images);
        }
    }

    @Override
    @Nullable
    public Image findImageAddedAfter(Context context, long addedAfter) {
        Image image = null;
        if (context != null) {
            // The caller passes milliseconds while the DAO takes seconds; toSeconds truncates, so
            // 1500 ms becomes 1 s.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(addedAfter);
            image = imageDao.findImageAddedAfter(context, seconds);
        }
        return image;
    }

    @Nullable
    @Override
    public Image save(@Nullable Bitmap image, @Nullable Bitmap.CompressFormat format,
                      @Nullable File file) throws IOException {
        if (image == null) return null;

        Image saved = null;
        // Four cases: no format and no file uses the default save(Bitmap); a file alone saves to
        // that file; a format alone lets the DAO pick the location; both passes the format and the
        // target file together.
        if (format == null) {
            if (file == null) {
                saved = save(image);
            } else {
                saved = imageDao.save(image, new Image(file));
            }
        } else {
            if (file == null) {
                saved = imageDao.save(image, format);
            } else {
                saved = imageDao.save(image, format, new Image(file));
            }
        }
        return saved;
    }

    @Nullable
    @Override
    public Image save(@Nullable Bitmap image, @Nullable String path) throws IOException {
        if (image == null) {
            return null;
        }

        Image saved = null;
        // A null or empty path falls back to the DAO's default save location.
        if (StringUtils.isEmpty(path)) {
            saved = save(image);
        } else {
            saved = imageDao.save(image, new File(path));
        }
        return saved;
    }

    @DebugLog
    @Nullable
    @Override
    public Image save(@NonNull Bitmap image) throws IOException {
        return imageDao.save(image);
    }

    @Override
    public void move(@Nullable Image from, @Nullable Image to) throws IOException {
        // Unlike most methods here, null arguments are passed straight to the DAO.
        imageDao.move(from, to);
    }

    @Override
    public void markFavorite(Collection<Image> images) {
        // The collection is handed on even if null or empty, unlike delete(Collection).
        imageDao.setFavorite(true, images);
    }

    @Override
    public void unmarkFavorite(Collection<Image> images) {
        imageDao.setFavorite(false, images);
    }

    @Override
    public boolean delete(@Nullable Video video) {
        boolean deleted = false;
        if (video != null) {
            deleted = videoDao.delete(video);
        }
        return deleted;
    }

    @Override
    public boolean deleteVideo(@Nullable Uri uri) {
        boolean deleted = false;
        if (uri != null) {
            deleted = videoDao.delete(uri);
        }
        return deleted;
    }

    @Override
    public void move(@Nullable Video from, @Nullable Video to) throws IOException {
        videoDao.move(from, to);
    }

    @NonNull
    @DebugLog
    @Override
    public List<Video> getVideos(@Nullable Context context,
                                 @Nullable File screenshotDir) {
        // Returned empty when either the context or the directory is null.
        List<Video> videos = new ArrayList<>();
        if (context != null && screenshotDir != null) {
            // The DAO gets the application context rather than the caller's, unlike getVideo and
            // createVideo, which pass the given context.
            videos = videoDao.getVideos(context.getApplicationContext(), screenshotDir);
        }
        return videos;
    }

    @Nullable
    @Override
    public Video getVideo(@Nullable Context context, @Nullable Uri uri) {
        Video video = null;
        if (context != null && uri != null) {
            video = videoDao.getVideo(context, uri);
        }
        return video;
    }

    @Nullable
    @Override
    public Video createVideo(@Nullable Context context, @Nullable String path) {
        Video video = null;
        // Both a context and a non-empty path are required; otherwise the result is null.
        if (context != null && !StringUtils.isEmpty(path)) {
            video = videoDao.createVideo(context, path);
        }
        return video;
    }
}
