// Stand-in for the device's system side at the app's start, where the media store is always there:
// the manifest names no Application class, so the app runs in a plain Application, which this is; it
// also registers the media store stand-in (FakeMediaStore) for the "media" authority.
// robolectric.properties makes it the application of every run.
package device;

import android.app.Application;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

public class DeviceApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }
}
