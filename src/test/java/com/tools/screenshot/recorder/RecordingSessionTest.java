/*
 * Robolectric end-to-end tests of the recording session, driven through ScreenshotTriggersService
 * by overlay taps, accelerometer shakes and action intents that move session.state among IDLE,
 * COUNTDOWN, RECORDING and PAUSED. setUp stores preferences that enable the overlay and shake
 * triggers with the RECORD action, turn the countdown off and turn on the magic button and
 * pausing. startService must run before any helper that uses controller or session. Window helpers
 * look at the views added through the shadow window manager, and private fields are read by
 * reflection to check the recorder's settings and output files.
 */
package com.tools.screenshot.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.android.graphics.CanvasView;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.recorder.RecordingSession.State;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;
import com.tools.screenshot.triggers.OnOverlayClickAction;
import com.tools.screenshot.triggers.OnShakeAction;
import com.tools.screenshot.triggers.ScreenshotTriggersService;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import device.EncoderShadowMediaRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordingSessionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startService; command() sends later intents to this same service instance.
     */
    private ServiceController<ScreenshotTriggersService> controller;
    /**
     * Taken from the service's private "recorder" field, so it stays null until startService runs.
     */
    private RecordingSession session;

    @Before
    public void setUp() {
        // This flag is static and one test sets it to false, so each setUp restores pausing
        // support.
        EncoderShadowMediaRecorder.pauseSupported = true;
        ShadowSettings.setCanDrawOverlays(true);
        // Registers an accelerometer so that getDefaultSensor in shake() finds one.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The action prefs store enum ordinals, so reordering OnOverlayClickAction or
        // OnShakeAction changes what these values select. The countdown is off, so a tap reaches
        // RECORDING at once, as the first test asserts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("device_config_can_capture", true).putBoolean("device_config_can_record", true)
                .putBoolean("overlay_button_preference", true)
                .putInt("overlay.trigger.action.pref", OnOverlayClickAction.RECORD.ordinal())
                .putBoolean("shake_preference", true)
                .putInt("shake.trigger.action.pref", OnShakeAction.RECORD.ordinal())
                .putBoolean(app.getString(R.string.pref_enable_countdown), false)
                .putBoolean("magic_button", true).putBoolean("pause_recording", true)
                .commit();
    }

    /** Starts the service as the consent screen does; the plain binder gives a real MediaProjection. */
    private void startService() {
        // Result data shaped like the consent screen's, with a Binder under the media projection
        // extra key.
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        // startCommand uses startId 1 here and startId 2 in command().
        controller = Robolectric.buildService(ScreenshotTriggersService.class, new Intent()
                .putExtra(ScreenshotTriggersService.EXTRA_RESULT_CODE, Activity.RESULT_OK)
                .putExtra(ScreenshotTriggersService.EXTRA_RESULT_DATA, new Intent().putExtras(extras)))
                .create().startCommand(0, 1);
        // Reflection on the field name "recorder" breaks if that field is renamed.
        session = ReflectionHelpers.getField(controller.get(), "recorder");
    }

    /**
     * Every view added through the window manager, as the shadow records them.
     */
    private static List<View> windows() {
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    /**
     * Returns the first top-level window that contains the given child id, or null. Tests use it
     * to find a window and also to assert that a window is gone.
     */
    private static View window(int childId) {
        for (View view : windows()) {
            if (view.findViewById(childId) != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * x is passed as both coordinates, so touch(canvas, MOVE, 60) puts the pointer at (60,60);
     * down and event time are both 0.
     */
    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0));
    }

    /**
     * A tap is a DOWN followed by an UP at (1,1).
     */
    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 1);
        touch(view, MotionEvent.ACTION_UP, 1);
    }

    /**
     * A single accelerometer event with 60 on each axis.
     */
    private void shake() {
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{60, 60, 60}).build());
    }

    /**
     * Idles the main looper after the command so that posted work has run before the assertions.
     */
    private void command(String action) {
        controller.withIntent(new Intent(app, ScreenshotTriggersService.class).setAction(action)).startCommand(0, 2);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Follows session.recorder.mediaRecorder by reflection and returns its shadow, which holds the
     * configured size, frame rate, bit rate and output path.
     */
    private EncoderShadowMediaRecorder mediaRecorder() {
        return Shadow.extract(ReflectionHelpers.getField(ReflectionHelpers.getField(session, "recorder"), "mediaRecorder"));
    }

    /**
     * Polls at most 200 times with a 10 ms sleep (about 2 seconds) and idles the looper on each
     * pass, because saving ends with a toast that is not shown at once.
     */
    private String awaitToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void overlayRecordRecordsTheConfiguredVideoAndStopLeavesItInTheVideosList() throws Exception {
        startService();
        View icon = window(R.id.icon_menu);
        tap(icon);
        assertEquals(State.RECORDING, session.state);
        assertFalse(windows().contains(icon));
        EncoderShadowMediaRecorder recorder = mediaRecorder();
        VideoSettings settings = session.videoSettings;
        // The expected size comes from the same VideoSettings.videoSize, fed the real display
        // metrics, the size percentage and the orientation.
        Point size = VideoSettings.videoSize(session.windowViewManager.getRealMetrics(),
                settings.videoSizePercentage(), settings.orientation());
        assertEquals(size.x, recorder.getVideoWidth());
        assertEquals(size.y, recorder.getVideoHeight());
        assertEquals(settings.frameRate(), recorder.getVideoFrameRate());
        assertEquals(settings.bitRate(), recorder.getVideoEncodingBitRate());
        File video = new File(recorder.getOutputPath());
        assertEquals(new File(settings.saveLocation()), video.getParentFile());

        // Advances the clock 2 seconds so the saved video lasts about 2000 ms.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        command(RecordingSession.ACTION_STOP);
        assertEquals(app.getString(R.string.saved_successfully), awaitToast());
        assertEquals(State.IDLE, session.state);
        assertTrue(windows().contains(icon));
        assertNull(window(R.id.stop));
        Video listed = session.domainModel.getVideos(app, new File(settings.saveLocation())).get(0);
        assertEquals(video, listed.getFile());
        // The tolerance is one frame in integer milliseconds; for example, a frame rate of 30
        // gives 1000 / 30 = 33 ms.
        assertEquals(2000, listed.getDuration(), 1000 / settings.frameRate());
        // A file now exists under the name the generator gives for this moment, and the next
        // recording's out file must differ from it.
        File taken = new File(settings.saveLocation(), session.fileGenerator.newVideoName()); // a video of this second
        taken.createNewFile();
        tap(icon);
        assertFalse(taken.equals(ReflectionHelpers.getField(session, "out")));
    }

    @Test
    public void shakeCountsDownThenRecordsAndShakeAgainStops() throws Exception {
        // Countdown of 2 seconds.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_enable_countdown), true).putString("pref_countdown_secs", "2")
                .commit();
        startService();
        shake();
        // With the countdown on, a shake enters COUNTDOWN instead of RECORDING.
        assertEquals(State.COUNTDOWN, session.state);
        ShadowLooper.idleMainLooper();
        // One toast per remaining second: "2", then "1" a second later, and RECORDING after 2
        // seconds.
        assertEquals("2", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(State.RECORDING, session.state);

        // Lets a second of recording pass so the output file gets content.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(1100); // the detector takes one shake a second
        // Clears the "1" toast so that awaitToast waits for the save toast.
        ShadowToast.reset();
        shake();
        assertEquals(app.getString(R.string.saved_successfully), awaitToast());
        assertTrue(((File) ReflectionHelpers.getField(session, "out")).length() > 0);
    }

    @Test
    public void stopDuringCountdownOrBeforeAFrameLeavesNoVideo() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_enable_countdown), true).commit();
        startService();
        View icon = window(R.id.icon_menu);
        tap(icon);
        command(RecordingSession.ACTION_STOP);
        assertEquals(State.IDLE, session.state);
        assertTrue(windows().contains(icon));
        // A stop during the countdown never assigns an out file.
        assertNull(ReflectionHelpers.getField(session, "out"));

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_enable_countdown), false).commit();
        tap(icon);
        command(RecordingSession.ACTION_STOP);
        // With the countdown off, a stop that comes before the clock has advanced fails the
        // recording and deletes its file.
        assertEquals(app.getString(R.string.recording_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(((File) ReflectionHelpers.getField(session, "out")).exists());
    }

    @Test
    public void drawingOverlayUndoRedoColourClose() {
        startService();
        // Tapping the icon starts recording; tapping the stop window then opens the magic menu
        // with its draw and pause entries.
        tap(window(R.id.icon_menu));
        View magic = window(R.id.stop);
        tap(magic);
        magic.findViewById(R.id.draw).performClick();
        // The canvas is the last CanvasView window found.
        CanvasView canvas = null;
        for (View view : windows()) {
            if (view instanceof CanvasView) {
                canvas = (CanvasView) view;
            }
        }
        View menu = window(R.id.undo);
        // A stroke from (10,10) to (60,60).
        touch(canvas, MotionEvent.ACTION_DOWN, 10);
        touch(canvas, MotionEvent.ACTION_MOVE, 60);
        touch(canvas, MotionEvent.ACTION_UP, 60);
        assertTrue(canvas.hasStrokes());
        menu.findViewById(R.id.undo).performClick();
        assertFalse(canvas.hasStrokes());
        menu.findViewById(R.id.redo).performClick();
        assertTrue(canvas.hasStrokes());

        menu.findViewById(R.id.change_color).performClick();
        View picker = window(R.id.sb_red);
        // Calls the colour picker's SeekBar listener directly with fromUser true, setting red to 0
        // and green to 255; the assertions expect exactly Color.GREEN.
        session.drawing.picker.onProgressChanged((SeekBar) picker.findViewById(R.id.sb_red), 0, true);
        session.drawing.picker.onProgressChanged((SeekBar) picker.findViewById(R.id.sb_green), 255, true);
        picker.findViewById(R.id.select).performClick();
        assertEquals(Color.GREEN, canvas.getPaintStrokeColor());
        assertEquals(Color.GREEN, ((ColorDrawable) menu.findViewById(R.id.change_color).getBackground()).getColor());
        // Selecting a colour also closes the picker window.
        assertFalse(windows().contains(picker));

        // Close removes both the canvas and its menu window.
        menu.findViewById(R.id.close).performClick();
        assertFalse(windows().contains(canvas));
        assertFalse(windows().contains(menu));
    }

    @Test
    public void eachRecordingsCameraBubbleFollowsTheCameraSettingsAsItStarts() {
        // The camera permission is granted before the service starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        startService();
        // These prefs are written after the service has started, yet the bubble reflects them, so
        // they are read when a recording starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_camera", true)
                .putString("pref_camera_opacity", "50").putString("pref_camera_size", "40").commit();
        tap(window(R.id.icon_menu));
        ViewGroup bubble = null;
        for (View view : windows()) {
            // The bubble is found as a ViewGroup window whose first child is a SurfaceView.
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof SurfaceView) {
                bubble = (ViewGroup) view;
            }
        }
        // An opacity of "50" gives an alpha of 0.5.
        assertEquals(0.5f, bubble.getAlpha(), 0.001f);
        assertEquals(CameraSizePreference.getSize(app, 40), bubble.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void pauseResumeAndTheErrorScreenWhenPausingFails() {
        startService();
        tap(window(R.id.icon_menu));
        View magic = window(R.id.stop);
        tap(magic);
        magic.findViewById(R.id.pause).performClick();
        assertEquals(State.PAUSED, session.state);
        Notification paused = null;
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Keeps the last notification whose title is the recording_paused string.
            if (app.getString(R.string.recording_paused).equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                paused = n;
            }
        }
        // The action at index 1 is resume.
        assertEquals(app.getString(R.string.resume), paused.actions[1].title.toString());
        command(RecordingSession.ACTION_RESUME);
        assertEquals(State.RECORDING, session.state);

        // Once pausing fails, the state stays RECORDING and the error activity is started.
        EncoderShadowMediaRecorder.pauseSupported = false;
        command(RecordingSession.ACTION_PAUSE);
        assertEquals(State.RECORDING, session.state);
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(PauseableRecoderErrorHandlerActivity.class.getName(), error.getComponent().getClassName());
        // Each button is pressed on a new activity built from the same intent. Negative comes
        // first, so pauseRecording is still true after it; positive then turns it off.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            Activity activity = Robolectric.buildActivity(PauseableRecoderErrorHandlerActivity.class, error).setup().get();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE, session.videoSettings.pauseRecording());
        }
    }
}
