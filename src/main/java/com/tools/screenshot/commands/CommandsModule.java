/*
 * Wraps DomainModel, media store and video frame work in Command objects, each mapping one input
 * to one result, bound under Named qualifiers that callers inject them by. Every provider method
 * builds a new anonymous Command that captures its dependencies. Load commands pass failures
 * through, while the move command turns an IOException into false.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.ImagesMediaStoreDao;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import timber.log.Timber;

/**
 * Background commands on images; each injection gets its own command.
 */
@Module
public class CommandsModule {

    /**
     * LOAD_URI and LOAD_DIRECTORY hand the input straight to DomainModel and catch nothing, so its
     * exceptions reach the caller.
     */
    @Provides
    @Named("LOAD_URI")
    Command<Uri, Void, Image> loadUri(DomainModel domainModel) {
        return new Command<Uri, Void, Image>() {
            @Override
            protected Image execute(Uri uri) {
                return domainModel.getImage(uri);
            }
        };
    }

    @Provides
    @Named("LOAD_DIRECTORY")
    Command<String, Void, List<Image>> loadDirectory(DomainModel domainModel) {
        return new Command<String, Void, List<Image>>() {
            @Override
            protected List<Image> execute(String dir) {
                return domainModel.getImages(dir);
            }
        };
    }

    /**
     * The media store URI of an image file, registering the file when it has none; null on
     * failure.
     */
    @Provides
    @Named("GET_IMAGE_URI")
    Command<File, Void, Uri> getImageUri(Context context) {
        // Built once for each provided command, so every execution of that command shares the same
        // ImagesMediaStoreDao.
        ImagesMediaStoreDao mediaStore = new ImagesMediaStoreDao(context);
        return new Command<File, Void, Uri>() {
            @Override
            protected Uri execute(File file) {
                Uri uri = mediaStore.getContentUri(file.getAbsolutePath());
                // The lookup comes first, so a file already in the store is not inserted a second
                // time.
                return uri != null ? uri : mediaStore.insert(file);
            }
        };
    }

    @Provides
    @Named("MOVE_IMAGE")
    Command<MoveImageInput, Void, Boolean> moveImage(DomainModel domainModel) {
        return new Command<MoveImageInput, Void, Boolean>() {
            @Override
            protected Boolean execute(MoveImageInput input) {
                try {
                    // Only IOException is turned into false, after logging; runtime exceptions
                    // still propagate.
                    domainModel.move(input.getFrom(), input.getTo());
                    return true;
                } catch (IOException e) {
                    Timber.e(e, "failed to move %s", input.getFrom());
                    return false;
                }
            }
        };
    }

    /**
     * A frame of the video at the URI; null on failure. Only file URIs can be read, as no
     * context reaches this module.
     */
    @Provides
    @Named("GET_BITMAP")
    Command<Uri, Void, Bitmap> getBitmap(SafeMediaMetadataRetriever.Factory factory) {
        return new Command<Uri, Void, Bitmap>() {
            @Override
            protected Bitmap execute(Uri uri) {
                // A new retriever for each execution; the finally block releases it whether
                // getFrame returns or throws.
                SafeMediaMetadataRetriever retriever = factory.create();
                try {
                    return retriever.getFrame(null, uri);
                } finally {
                    retriever.release();
                }
            }
        };
    }
}
