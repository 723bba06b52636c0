// Stand-in for the device's media metadata reader behind MediaMetadataRetriever: Robolectric's
// knows nothing of a file. For a file path it reads the duration (ms) from the MP4's movie header
// with the isoparser; a file without one fails as on a device. Installed for every run by
// robolectric.properties.
package device;

import android.media.MediaMetadataRetriever;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieBox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.IOException;

@Implements(MediaMetadataRetriever.class)
public class FileMetadataRetriever extends ShadowMediaMetadataRetriever {

    private String duration;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        try (IsoFile file = new IsoFile(path)) {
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

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        return keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION ? duration : super.extractMetadata(keyCode);
    }
}
