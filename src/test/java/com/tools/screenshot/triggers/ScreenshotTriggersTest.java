/*
 * End-to-end tests of the screenshot triggers under Robolectric. They cover starting and stopping
 * ScreenshotTriggersService from the triggers screen, tile and widget. They also cover capturing
 * through the overlay button, the foreground notification and an accelerometer event, handling
 * screenshots the system adds to the media store, and the delete and share actions. setUp grants
 * storage permissions, presets the capture flag, allows overlays and reads the save location that
 * count() and newestImage() scan. Asynchronous work is awaited by waitFor, which idles the main
 * looper between polls for up to ten seconds.
 */
package com.tools.screenshot.triggers;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.notification.ImageActionHandlerActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.widget.ScreenshotCaptureTileService;
import com.tools.screenshot.widget.ToggleScreenshotServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import device.MirroringProjection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTriggersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File saveLocation;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("device_config_can_capture", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        // The save location is read once per test through the app's component, and every image
        // assertion counts the files in it.
        saveLocation = AppComponentFactory.create(app).screenshotSettings().saveLocation();
    }

    @Test
    public void triggersScreenStartsTheService() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        TriggersFragment fragment = showTriggers(host.get());
        Button toggle = fragment.getView().findViewById(R.id.btn_service_toggle);
        TextView panel = fragment.getView().findViewById(R.id.service_control).findViewById(R.id.subtitle);
        toggle.performClick();

        // The first toggle click must launch an activity for a result. The test answers it by
        // passing the consent intent back through onActivityResult with code 1001.
        assertNotNull(shadowOf(host.get()).getNextStartedActivityForResult());
        fragment.onActivityResult(1001, Activity.RESULT_OK, MirroringProjection.consentResult());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ScreenshotTriggersService.class.getName(), service.getComponent().getClassName());
        assertEquals(app.getString(R.string.stop_service), toggle.getText().toString());
        // The shadow only records the service start, so the started intent is replayed into a real
        // service controller. Once running, the service must hold a foreground notification and
        // the panel subtitle must read on.
        ServiceController<ScreenshotTriggersService> running = Robolectric.buildService(ScreenshotTriggersService.class, service)
                .create().startCommand(0, 1);
        assertNotNull(shadowOf(running.get()).getLastForegroundNotification());
        assertEquals(app.getString(R.string.on), panel.getText().toString());

        // The toggle screen (notification, widget, tile) stops it over the triggers screen.
        host.pause();
        ActivityController<ToggleScreenshotServiceActivity> toggleScreen =
                Robolectric.buildActivity(ToggleScreenshotServiceActivity.class).setup();
        // The service is destroyed while the toggle screen is on top. After the host resumes and
        // the toggle screen closes, the panel must read off, and a second click with consent must
        // show stop_service again.
        running.destroy();
        host.resume();
        toggleScreen.pause().stop().destroy();
        assertEquals(app.getString(R.string.off), panel.getText().toString());
        toggle.performClick();
        fragment.onActivityResult(1001, Activity.RESULT_OK, MirroringProjection.consentResult());
        assertEquals(app.getString(R.string.stop_service), toggle.getText().toString());
    }

    @Test
    public void overlayPanelShowsItsContentAndTurnsOnWithThePermission() {
        TriggersFragment fragment = showTriggers(Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get());
        ExpansionPanel panel = fragment.getView().findViewById(R.id.overlay_button);
        panel.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // After expanding the panel and letting layout run, the size seek bar must have a real
        // height, which needs the visible activity built above.
        assertTrue(panel.findViewById(R.id.sb_size).getHeight() > 0);

        // RESULT_OK on code 1000 with null data must switch the overlay panel's subtitle to on.
        fragment.onActivityResult(1000, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.on), ((TextView) panel.findViewById(R.id.subtitle)).getText().toString());
    }

    @Test
    public void eachTriggerSavesWhatTheScreenShows() throws Exception {
        // An accelerometer is registered before the service starts, so getDefaultSensor can return
        // it and the service has a sensor whose listeners receive the event below.
        shadowOf((SensorManager) app.getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Every capture in this test must show this visible red activity.
        showRedScreen();
        ScreenshotTriggersService service = startService();

        tapOverlay();
        assertRedImageSaved(1);

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification's content intent is unwrapped and delivered to onStartCommand directly,
        // in place of a tap, and must save a second image.
        service.onStartCommand(shadowOf(notification.contentIntent).getSavedIntent(), 0, 2);
        assertRedImageSaved(2);

        SensorManager sensors = (SensorManager) app.getSystemService(SensorManager.class);
        android.hardware.SensorEvent event = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{40f, 0f, 0f}).build();
        // An x acceleration of 40 goes to every registered listener and must lead to a third red
        // image.
        shadowOf(sensors).sendSensorEventToListeners(event);
        assertRedImageSaved(3);
    }

    @Test
    public void missingProjectionCannotCapture() {
        ScreenshotTriggersService service = Robolectric.buildService(ScreenshotTriggersService.class,
                new Intent().putExtra(ScreenshotTriggersService.EXTRA_RESULT_DATA, new Intent())).create().startCommand(0, 1).get();
        service.capture("overlay");
        ShadowLooper.idleMainLooper();
        assertEquals(0, count());
    }

    @Test
    public void anOwnCaptureInAWatchedFolderIsHandledOnce() throws Exception {
        // The private static picturesPath is read by reflection so that the output directory can
        // be set to its Screenshots folder, inside the folders the observer watches.
        Field pictures = LatestScreenshotObserver.class.getDeclaredField("picturesPath");
        pictures.setAccessible(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(OutputDirectorySetting.KEY,
                new File((String) pictures.get(null), "Screenshots").getAbsolutePath()).commit();
        showRedScreen();
        startService();
        // The capture's media store row is added a second after the service started.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        // Earlier started activities are cleared so the first one seen comes from this capture.
        // After taking it and waiting 200 ms more, no second one may follow.
        shadowOf(app).clearNextStartedActivities();
        tapOverlay();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(app).getNextStartedActivity();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deleteFromTheSavedNotification() throws Exception {
        File image = new File(saveLocation, "shot.png");
        saveLocation.mkdirs();
        assertTrue(image.createNewFile());
        Intent delete = new Intent(app, ImageActionHandlerActivity.class).setAction("delete")
                .putExtra("image.path", image.getAbsolutePath()).putExtra("notification.id", 5);
        Activity activity = Robolectric.buildActivity(ImageActionHandlerActivity.class, delete).setup().get();
        // The file is removed asynchronously, so waitFor polls until it is gone. The activity must
        // then be finishing and must have shown the deleted toast.
        waitFor(() -> !image.exists());
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsComboScreenshotIsMovedToTheSaveLocation() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("save_silently", true).commit();
        File shot = takeButtonsComboScreenshot("s.png");

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
        // The saved notification's id is the hashCode of the moved file's absolute path, so the
        // wait looks it up from the only file in the save location.
        waitFor(() -> count() == 1 && notifications.getNotification(saveLocation.listFiles()[0].getAbsolutePath().hashCode()) != null);
        // Moving the file means the original under the Screenshots folder no longer exists.
        assertFalse(shot.exists());
        Notification saved = notifications.getNotification(saveLocation.listFiles()[0].getAbsolutePath().hashCode());
        assertEquals(app.getString(R.string.notification_screenshot_saved), saved.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aButtonsComboScreenshotThatCannotBeMovedIsShownWhereItIs() throws Exception {
        // Setting a plain file as the output directory makes the move fail. The screenshot must
        // stay where it is and be opened there, with its path in the IMAGE extra.
        File notAFolder = new File(app.getFilesDir(), "not-a-folder");
        assertTrue(notAFolder.createNewFile());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(OutputDirectorySetting.KEY,
                notAFolder.getAbsolutePath()).commit();
        File shot = takeButtonsComboScreenshot("unmoved.png");

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(shot.exists());
        assertEquals(shot.getAbsolutePath(), shadowOf(app).getNextStartedActivity().getStringExtra("IMAGE"));
    }

    /** Starts the service, then adds a screenshot as the system's buttons combo saves it. */
    private File takeButtonsComboScreenshot(String name) throws Exception {
        startService();
        // The observer's folders were fixed when its class loaded, maybe in an earlier test's storage.
        Field root = LatestScreenshotObserver.class.getDeclaredField("externalRootPath");
        root.setAccessible(true);
        // The file is created under the observer's external root, so it lands wherever that static
        // field points.
        File shot = new File((String) root.get(null), "Screenshots/" + name);
        shot.getParentFile().mkdirs();
        assertTrue(shot.createNewFile());
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, shot.getAbsolutePath());
        // DATE_ADDED is in seconds and set one second ahead: at 5000500 ms it becomes 5000 + 1 =
        // 5001.
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000 + 1);
        // Inserting the row into the media store's image table is what the running service must
        // react to.
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return shot;
    }

    @Test
    public void shareFromTheSavedNotification() throws Exception {
        // No file is created here; only the intent built from the path is checked.
        File image = new File(saveLocation, "shot.png");
        Intent share = new Intent(app, ImageActionHandlerActivity.class).setAction("share")
                .putExtra("image.path", image.getAbsolutePath()).putExtra("notification.id", 5);
        Activity activity = Robolectric.buildActivity(ImageActionHandlerActivity.class, share).setup().get();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity carries the send intent in EXTRA_INTENT. Its stream must be the
        // file URI and its text image_share_text.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(app.getString(R.string.image_share_text), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tileAndWidgetToggleTheService() {
        ScreenshotCaptureTileService tile = Robolectric.buildService(ScreenshotCaptureTileService.class).create().get();
        // A tile click must launch ToggleScreenshotServiceActivity with start true. Later, with
        // the service running, the widget broadcast must launch it with start false.
        tile.onClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ToggleScreenshotServiceActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("start", false));

        startService();
        // The broadcast is addressed by class name to the widget provider.
        app.sendBroadcast(new Intent("com.tools.screenshot.widget.TOGGLE")
                .setClassName(app, "com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider"));
        ShadowLooper.idleMainLooper();
        started = shadowOf(app).getNextStartedActivity();
        assertFalse(started.getBooleanExtra("start", true));
    }

    private void showRedScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(Color.RED);
        activity.setContentView(content);
        ShadowLooper.idleMainLooper();
    }

    private ScreenshotTriggersService startService() {
        Intent intent = new Intent(app, ScreenshotTriggersService.class)
                .putExtra(ScreenshotTriggersService.EXTRA_RESULT_CODE, Activity.RESULT_OK)
                .putExtra(ScreenshotTriggersService.EXTRA_RESULT_DATA, MirroringProjection.consentResult());
        ServiceController<ScreenshotTriggersService> controller = Robolectric.buildService(ScreenshotTriggersService.class, intent);
        return controller.create().startCommand(0, 1).get();
    }

    private static TriggersFragment showTriggers(AppCompatActivity activity) {
        TriggersFragment fragment = TriggersFragment.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private void tapOverlay() {
        // Scans every window view for one containing icon_menu and sends it a down and an up at
        // (5, 5). The test fails if no overlay window exists.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.findViewById(R.id.icon_menu) != null) {
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
                return;
            }
        }
        throw new AssertionError("no overlay button");
    }

    private void assertRedImageSaved(int images) throws Exception {
        // Waits for exactly the expected number of files and a decodable newest image, then checks
        // that its center pixel is red.
        waitFor(() -> count() == images && newestImage() != null);
        Bitmap bitmap = newestImage();
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    private Bitmap newestImage() {
        File newest = null;
        for (File file : saveLocation.listFiles()) {
            // Because of >=, a later-listed file with an equal modification time wins ties.
            if (newest == null || file.lastModified() >= newest.lastModified()) {
                newest = file;
            }
        }
        // decodeFile returns null for a file it cannot decode, which keeps waitFor polling while
        // the image is still being written.
        return BitmapFactory.decodeFile(newest.getAbsolutePath());
    }

    private int count() {
        File[] files = saveLocation.listFiles();
        // listFiles returns null when the folder does not exist yet, and that case counts as zero.
        return files == null ? 0 : files.length;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The condition is checked once more, so a timeout fails here with the condition still
        // false.
        assertTrue(condition.getAsBoolean());
    }
}
