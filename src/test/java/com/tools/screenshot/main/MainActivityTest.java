/*
 * Launches MainActivity with the package's launcher intent and drives its navigation drawer.
 * awaitContent polls the content container until it holds a real fragment, not the busy
 * placeholder. select fires a drawer item by id and idles the main looper. The tests cover the
 * default triggers screen and item visibility, and what each drawer item opens. They also cover
 * keeping the shown item across recreation or choosing it with the OPEN_WITH extra, the
 * START_SERVICE extra, and restarting after a premium result.
 */
package com.tools.screenshot.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;

import com.tools.screenshot.R;
import com.tools.screenshot.browser.BrowserActivity;
import com.tools.screenshot.localize.TranslateActivity;
import com.tools.screenshot.monetization.GoPremiumActivity;
import com.tools.screenshot.settings.ui.SettingsActivity;
import com.tools.screenshot.triggers.TriggersFragment;
import com.tools.screenshot.ui.promotion.OtherAppsActivity;
import com.tools.screenshot.viewer.image.ImagesFragment;
import com.tools.screenshot.viewer.video.VideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment awaitContent(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
            // A BusyStateObserver.BusyFragment is only a placeholder, so the loop keeps waiting
            // past it.
            if (fragment != null && !(fragment instanceof BusyStateObserver.BusyFragment)) {
                return fragment;
            }
            Thread.sleep(20);
        }
        // Reached after 200 rounds of 20 ms, about four seconds, without real content.
        throw new AssertionError("no content");
    }

    private static ActivityController<MainActivity> launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static Intent launcherIntent() {
        // Going through the package manager also checks the manifest's launcher entry, which must
        // point at MainActivity.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static void select(MainActivity activity, int itemId) {
        NavigationView navigation = activity.findViewById(R.id.navigation);
        // performIdentifierAction runs the item as if the user had picked it. Idling then lets any
        // fragment change or activity start take place.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherShowsTheTriggersScreenWithTheDrawer() throws Exception {
        assertEquals(MainActivity.class.getName(), launcherIntent().getComponent().getClassName());
        MainActivity activity = launch(launcherIntent()).get();
        assertTrue(awaitContent(activity) instanceof TriggersFragment);
        assertNotNull(activity.getSupportActionBar());
        NavigationView navigation = activity.findViewById(R.id.navigation);
        // Lollipop and later: the stored config says the device records, so videos and FAQ show.
        assertTrue(navigation.getMenu().findItem(R.id.videos).isVisible());
        // No store answers here, so the premium entry stays hidden.
        assertFalse(navigation.getMenu().findItem(R.id.go_premium).isVisible());
        // After launch the device config must have been stored as initialized.
        assertTrue(new DeviceConfig(android.preference.PreferenceManager
                .getDefaultSharedPreferences(activity)).isInitialized());
    }

    @Test
    public void drawerItemsReachTheirScreens() throws Exception {
        MainActivity activity = launch(launcherIntent()).get();
        awaitContent(activity);
        select(activity, R.id.images);
        assertTrue(awaitContent(activity) instanceof ImagesFragment);
        select(activity, R.id.videos);
        assertTrue(awaitContent(activity) instanceof VideosFragment);

        ShadowActivity shadow = shadowOf(activity);
        // ids and screens are parallel arrays. Each selection must start the activity at the same
        // index, read in order from the shadow's queue of started activities.
        int[] ids = {R.id.settings, R.id.browser, R.id.translate, R.id.other_apps};
        Class<?>[] screens = {SettingsActivity.class, BrowserActivity.class, TranslateActivity.class,
                OtherAppsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            select(activity, ids[i]);
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        select(activity, R.id.go_premium);
        ShadowActivity.IntentForResult premium = shadow.getNextStartedActivityForResult();
        assertEquals(GoPremiumActivity.class.getName(), premium.intent.getComponent().getClassName());
        // The premium screen must be started for result with request code 1001; the purchase test
        // below sends its result back through that request.
        assertEquals(1001, premium.requestCode);
        select(activity, R.id.twitter);
        // The twitter item opens an ACTION_VIEW intent instead of one of the app's screens.
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void theShownItemSurvivesRecreationAndTheIntentCanNameIt() throws Exception {
        ActivityController<MainActivity> controller = launch(launcherIntent());
        awaitContent(controller.get());
        select(controller.get(), R.id.images);
        Bundle state = new Bundle();
        // The state is saved before teardown; setup(state) replays it into a new instance, which
        // must show Images again with a matching title.
        controller.saveInstanceState(state).pause().stop().destroy();
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class, launcherIntent())
                .setup(state).get();
        assertTrue(awaitContent(recreated) instanceof ImagesFragment);
        assertEquals("Images", recreated.getTitle().toString());

        // OPEN_WITH takes a drawer item id, here videos, and selects that screen on launch.
        Intent openVideos = launcherIntent().putExtra("OPEN_WITH", R.id.videos);
        MainActivity videos = launch(openVideos).get();
        assertTrue(awaitContent(videos) instanceof VideosFragment);
        assertEquals("Videos", videos.getTitle().toString());
    }

    @Test
    public void startServiceAloneOpensTheTriggersAndAsksForTheCapture() throws Exception {
        // With storage permissions already granted, the START_SERVICE launch must still show the
        // triggers screen and start an activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launch(launcherIntent().putExtra("START_SERVICE", true)).get();
        assertTrue(awaitContent(activity) instanceof TriggersFragment);
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aPurchaseRestartsTheMainScreen() throws Exception {
        MainActivity activity = launch(launcherIntent()).get();
        awaitContent(activity);
        select(activity, R.id.go_premium);
        // An OK result from the premium screen must finish this activity. A new MainActivity start
        // is then expected, looked up on the application's shadow.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }
}
