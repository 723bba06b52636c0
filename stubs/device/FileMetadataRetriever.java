// Stand-in for the device's media metadata reader behind MediaMetadataRetriever: Robolectric's
// knows nothing of a file. For a file path it reads the duration (ms) from the MP4's movie header
// with the isoparser; a file that does not open with an MP4 file-type box, or has no movie header,
// fails at once as on a device. Installed for every run by robolectric.properties.
package device;

import android.media.MediaMetadataRetriever;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieBox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@Implements(MediaMetadataRetriever.class)
public class FileMetadataRetriever extends ShadowMediaMetadataRetriever {

    private String duration;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        try (IsoFile file = new IsoFile(checkFileType(path))) {
            MovieBox movie = file.getMovieBox();
            if (movie == null) {
                throw new IllegalArgumentException("not a video: " + path);
            }
            duration = String.valueOf(movie.getMovieHeaderBox().getDuration() * 1000
                    / movie.getMovieHeaderBox().getTimescale());
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The isoparser reads on past the end of a file that is no MP4, so the file type is checked first. */
    private static String checkFileType(String path) throws IOException {
        byte[] header = new byte[8];
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            in.readFully(header);
        }
        if (!"ftyp".equals(new String(header, 4, 4, StandardCharsets.US_ASCII))) {
            throw new IllegalArgumentException("not a video: " + path);
        }
        return path;
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        return keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION ? duration : super.extractMetadata(keyCode);
    }
}
