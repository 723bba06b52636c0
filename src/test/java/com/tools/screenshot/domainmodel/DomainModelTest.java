/*
 * Exercises the domain model taken from the app component, using Robolectric's filesystem and
 * native graphics so that bitmaps really encode and decode. One test follows a saved screenshot
 * through listing, lookup by file Uri, two moves, a favourite mark and deletion. It checks that
 * the favourite mark moves with the file and disappears with it. Another test covers the
 * image-format preference and an explicit format, reading back only the header's MIME type. The
 * last test lists the videos in the video save location.
 */
package com.tools.screenshot.domainmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DomainModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppComponent component;
    private DomainModel domainModel;

    @Before
    public void setUp() {
        component = AppComponentFactory.create(app);
        domainModel = component.domainModel();
    }

    @Test
    public void savedBitmapIsListedFoundRenamedFavouredAndDeleted() throws Exception {
        File dir = component.screenshotSettings().saveLocation();
        Image image = domainModel.save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals(dir, image.getParentFile());
        // The name must be "Screenshot_", eight digits, a dash, six digits and ".png". A length
        // above zero proves that encoded bytes were written.
        assertTrue(image.getName().matches("Screenshot_\\d{8}-\\d{6}\\.png") && image.length() > 0);
        assertEquals(Collections.singletonList(image), domainModel.getImages(dir.getPath()));
        // Looking up the file Uri must yield an Image equal to the saved one.
        assertEquals(image, domainModel.getImage(Uri.fromFile(image)));

        Image renamed = new Image(new File(dir, "renamed.png"));
        domainModel.move(image, renamed);
        assertFalse(image.exists());
        // A move alone creates no favourite; nothing has been marked yet.
        assertTrue(domainModel.getFavorites().isEmpty());

        domainModel.markFavorite(Collections.singletonList(renamed));
        Image moved = new Image(new File(dir, "moved.png"));
        // Moving a favourite must carry the mark to the new path. Both the listed image's
        // isFavorite and getFavorites confirm this below.
        domainModel.move(renamed, moved);
        List<Image> images = domainModel.getImages(dir.getPath());
        assertEquals(Collections.singletonList(moved), images);
        assertTrue(images.get(0).isFavorite());
        assertEquals(Collections.singletonList(moved), domainModel.getFavorites());

        // delete must return true, remove the favourite entry, and make getImage on the old Uri
        // return null.
        assertTrue(domainModel.delete(moved));
        assertFalse(moved.exists());
        assertTrue(domainModel.getFavorites().isEmpty());
        assertNull(domainModel.getImage(Uri.fromFile(moved)));
    }

    @Test
    public void savesInTheChosenFormat() throws Exception {
        // commit writes synchronously, so the save on the next line already sees "JPEG" under the
        // image_format key and must produce a .jpg.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("image_format", "JPEG").commit();
        Image image = domainModel.save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertTrue(image.getName().endsWith(".jpg"));
        assertEquals("image/jpeg", mimeType(image));
        // The format given here wins over the stored JPEG preference, giving a .webp file with a
        // WebP header.
        Image webp = domainModel.save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                Bitmap.CompressFormat.WEBP, null);
        assertTrue(webp.getName().endsWith(".webp"));
        assertEquals("image/webp", mimeType(webp));
    }

    private static String mimeType(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile parses only the header and fills outMimeType
        // without building a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outMimeType;
    }

    @Test
    public void listsTheVideosOfTheVideoSaveLocation() throws Exception {
        File dir = new File(component.videoSettings().saveLocation());
        // mkdirs must return true, so the video folder must not exist before this test.
        assertTrue(dir.mkdirs());
        File video = new File(dir, "Video_1.mp4");
        // notes.txt is there to be filtered out; only the .mp4 may be listed.
        assertTrue(video.createNewFile() && new File(dir, "notes.txt").createNewFile());
        List<Video> videos = domainModel.getVideos(app, dir);
        assertEquals(1, videos.size());
        assertEquals(video, videos.get(0).getFile());
    }
}
