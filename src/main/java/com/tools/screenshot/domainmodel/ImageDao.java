package com.tools.screenshot.domainmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;
import com.tools.screenshot.ui.settings.FileGenerator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Image files with their media store rows and favourite records.
 */
class ImageDao {
    private static final Predicate<File> IS_IMAGE = file -> file.isFile()
            && file.getName().toLowerCase().matches(".*\\.(png|jpg|jpeg|webp)");

    private final ImageDbHelper dbHelper;
    private final ImagesMediaStoreDao mediaStore;
    private final BitmapDao bitmapDao;
    private final FileGenerator fileGenerator;
    private final MediaScanner mediaScanner;
    private final FileOperations fileOperations = new FileOperations();

    @Inject
    ImageDao(ImageDbHelper dbHelper, ImagesMediaStoreDao mediaStore, BitmapDao bitmapDao,
             FileGenerator fileGenerator, MediaScanner mediaScanner) {
        this.dbHelper = dbHelper;
        this.mediaStore = mediaStore;
        this.bitmapDao = bitmapDao;
        this.fileGenerator = fileGenerator;
        this.mediaScanner = mediaScanner;
    }

    /**
     * The images of one folder, newest first, with their favourite flags.
     */
    @NonNull
    List<Image> findImages(String path) {
        List<Image> images = new ArrayList<>();
        File[] files = fileOperations.listFiles(new File(path), IS_IMAGE);
        if (files != null) {
            for (File file : files) {
                images.add(new Image(file.getAbsolutePath()));
            }
        }
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        if (!images.isEmpty()) {
            dbHelper.updateFavoriteStatus(images);
        }
        return images;
    }

    @NonNull
    List<Image> getFavorites() {
        return dbHelper.getFavorites();
    }

    @Nullable
    Image getImage(Uri uri) {
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = fileOperations.toFile(uri).getAbsolutePath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            path = mediaStore.getPath(uri);
        }
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        Image image = new Image(path);
        dbHelper.updateFavoriteStatus(Collections.singletonList(image));
        return image;
    }

    /**
     * As {@link #getImage(Uri)}, also registering a newly written file with the media store.
     */
    @Nullable
    Image createImage(Uri uri) {
        Image image = getImage(uri);
        if (image != null && mediaStore.getContentUri(image.getAbsolutePath()) == null) {
            mediaStore.insert(image);
        }
        return image;
    }

    boolean delete(Image image) {
        boolean deleted = fileOperations.deleteFile(image);
        if (deleted) {
            forget(image);
        }
        return deleted;
    }

    void delete(Collection<Image> images) {
        List<File> deleted = new ArrayList<>();
        fileOperations.deleteFiles(new ArrayList<File>(images), deleted, null);
        for (File file : deleted) {
            forget(file);
        }
    }

    @Nullable
    Image findImageAddedAfter(Context context, long seconds) {
        String path = mediaStore.findPathAddedAfter(seconds);
        return path != null && new File(path).isFile() ? new Image(path) : null;
    }

    Image save(Bitmap bitmap) throws IOException {
        return save(bitmap, fileGenerator.generateImageFile());
    }

    Image save(Bitmap bitmap, File file) throws IOException {
        bitmapDao.save(bitmap, file);
        return register(file);
    }

    Image save(Bitmap bitmap, Bitmap.CompressFormat format) throws IOException {
        return save(bitmap, format, fileGenerator.generateImageFile(format));
    }

    Image save(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws IOException {
        bitmapDao.save(bitmap, format, file);
        return register(file);
    }

    /**
     * Moves the file; its media store row and, for a favourite, its favourite record follow it.
     */
    void move(Image from, Image to) throws IOException {
        dbHelper.updateFavoriteStatus(Collections.singletonList(from));
        fileOperations.moveFile(from, to);
        mediaStore.delete(from.getAbsolutePath());
        mediaStore.insert(to);
        if (from.isFavorite()) {
            dbHelper.moveFavorite(from, to);
        }
        to.setIsFavorite(from.isFavorite());
    }

    void setFavorite(boolean favorite, Collection<Image> images) {
        if (favorite) {
            dbHelper.addFavorites(images);
        } else {
            dbHelper.removeFavorites(images);
        }
    }

    private Image register(File file) {
        mediaScanner.scan(file);
        mediaStore.insert(file);
        return new Image(file);
    }

    private void forget(File file) {
        mediaStore.delete(file.getAbsolutePath());
        dbHelper.removeFavorite(file.getAbsolutePath());
    }
}
