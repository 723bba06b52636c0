package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * The images and videos the app saves and shows: files in the save locations, their media store
 * rows and the favourite images.
 */
public interface DomainModel {

    @NonNull
    List<Image> getImages(@Nullable String path);

    @NonNull
    List<Image> getFavorites();

    @Nullable
    Image getImage(@Nullable Uri uri);

    @Nullable
    Image createImage(@Nullable Uri uri);

    boolean delete(@Nullable Image image);

    void delete(@Nullable Collection<Image> images);

    @Nullable
    Image findImageAddedAfter(Context context, long addedAfter);

    @Nullable
    Image save(@Nullable Bitmap image, @Nullable Bitmap.CompressFormat format, @Nullable File file)
            throws IOException;

    @Nullable
    Image save(@Nullable Bitmap image, @Nullable String path) throws IOException;

    @Nullable
    Image save(@NonNull Bitmap image) throws IOException;

    void move(@Nullable Image from, @Nullable Image to) throws IOException;

    void markFavorite(Collection<Image> images);

    void unmarkFavorite(Collection<Image> images);

    boolean delete(@Nullable Video video);

    boolean deleteVideo(@Nullable Uri uri);

    void move(@Nullable Video from, @Nullable Video to) throws IOException;

    @NonNull
    List<Video> getVideos(@Nullable Context context, @Nullable File screenshotDir);

    @Nullable
    Video getVideo(@Nullable Context context, @Nullable Uri uri);

    @Nullable
    Video createVideo(@Nullable Context context, @Nullable String path);
}
