/*
 * Robolectric tests of BrowserActivity. Each test grants storage permissions and stores a saved
 * start URL in the default preferences. It then starts the activity, waits with await until the
 * shadow WebView reports the expected URL, and drives menus, editor actions or WebViewClient
 * callbacks. The tests check which URL loads: the saved one, a shared link or a typed one. They
 * also check that a capture ends in a share chooser whose image matches the WebView size, that a
 * shared link is captured once across recreations, that only Enter or certain IME actions submit,
 * and that script and file links are not followed.
 */
package com.tools.screenshot.browser;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.tools.screenshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Proxy;

import static com.tools.screenshot.viewer.ViewerTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private static final String SAVED = "https://example.com/";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Storage permissions are granted up front because assertSharedCapture reads the captured
        // image back from a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // commit writes the value synchronously, so it is in place before the activity reads
        // pref_url.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_url", SAVED).commit();
    }

    private static BrowserActivity open(Intent intent, String expectedUrl) throws Exception {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // The URL has not loaded yet when setup returns, so this polls instead of asserting at
        // once.
        await(() -> expectedUrl.equals(shadowOf(activity.webView).getLastLoadedUrl()));
        return activity;
    }

    /** Waits for the saved capture's share chooser and checks that it holds the page's image. */
    private static void assertSharedCapture(BrowserActivity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The one-element array lets the lambda keep the intent it found, because await's
        // condition both fetches and tests it.
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadow.getNextStartedActivity()) != null);
        // The started activity is a chooser, and the real send intent is carried in its
        // EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull("non-premium share carries the app's text", send.getStringExtra(Intent.EXTRA_TEXT));
        File saved = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the image's size without decoding pixels. That size must
        // equal the WebView's width and height.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals(activity.webView.getWidth(), bounds.outWidth);
        assertEquals(activity.webView.getHeight(), bounds.outHeight);
    }

    @Test
    public void loadsSavedUrlOnceBillingAnsweredThenCapturesAndSharesPage() throws Exception {
        BrowserActivity activity = open(new Intent(context, BrowserActivity.class), SAVED);
        assertEquals(SAVED, activity.editTextUrl.getText().toString());
        // The capture menu item starts capture of the loaded saved page, which must end in the
        // share chooser.
        shadowOf(activity).clickMenuItem(R.id.action_capture);
        assertSharedCapture(activity);
    }

    @Test
    public void sharedLinkIsCapturedOnceAfterItLoadsAcrossRotations() throws Exception {
        String url = "https://example.org/";
        Intent share = new Intent(context, BrowserActivity.class).setAction(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        ActivityController<BrowserActivity> controller =
                Robolectric.buildActivity(BrowserActivity.class, share).setup();
        await(() -> url.equals(shadowOf(controller.get().webView).getLastLoadedUrl()));
        // recreate rebuilds the activity as a rotation would, and the shared URL must load again
        // in the new instance.
        controller.recreate();
        BrowserActivity activity = controller.get();
        await(() -> url.equals(shadowOf(activity.webView).getLastLoadedUrl()));
        // A page-finished callback for the shared URL triggers its capture.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertSharedCapture(activity);

        // A second finish for the same URL must not start another capture. The progress bar
        // staying GONE shows that none started.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // The done state must also survive another recreation, so a finished page in the rotated
        // activity does not capture again.
        controller.recreate();
        BrowserActivity rotated = controller.get();
        await(() -> url.equals(shadowOf(rotated.webView).getLastLoadedUrl()));
        shadowOf(rotated.webView).getWebViewClient().onPageFinished(rotated.webView, url);
        assertEquals("a done capture is not done again", View.GONE, rotated.progressBar.getVisibility());
    }

    @Test
    public void submitsTypedUrlOnImeActionOrEnterOnly() throws Exception {
        // A javascript: URI in the intent data is not loaded. The saved URL loads instead.
        BrowserActivity activity = open(new Intent(context, BrowserActivity.class)
                .setData(Uri.parse("javascript:alert(1)")), SAVED);
        activity.editTextUrl.setText("https://a.example/");
        // IME_ACTION_GO without a key event leaves the saved URL as the last load, and so does
        // Shift+Enter with IME_ACTION_UNSPECIFIED below.
        activity.onEditorAction(activity.editTextUrl, EditorInfo.IME_ACTION_GO, null);
        assertEquals(SAVED, shadowOf(activity.webView).getLastLoadedUrl());
        KeyEvent shiftEnter = new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0, KeyEvent.META_SHIFT_ON);
        activity.onEditorAction(activity.editTextUrl, EditorInfo.IME_ACTION_UNSPECIFIED, shiftEnter);
        assertEquals(SAVED, shadowOf(activity.webView).getLastLoadedUrl());

        // A plain Enter key-down dispatched to the field loads the typed text.
        activity.editTextUrl.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://a.example/", shadowOf(activity.webView).getLastLoadedUrl());
        // Loading about:blank makes any further load visible. The matching Enter key-up and an
        // IME_NULL Enter event must both leave it in place.
        activity.webView.loadUrl("about:blank");
        activity.editTextUrl.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("one Enter press, one load", "about:blank", shadowOf(activity.webView).getLastLoadedUrl());
        activity.onEditorAction(activity.editTextUrl, EditorInfo.IME_NULL,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("about:blank", shadowOf(activity.webView).getLastLoadedUrl());
        activity.editTextUrl.setText("https://b.example/");
        // IME_ACTION_DONE stores the typed URL as the new saved start URL.
        activity.onEditorAction(activity.editTextUrl, EditorInfo.IME_ACTION_DONE, null);
        assertEquals("https://b.example/", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("pref_url", null));
    }

    @Test
    public void aPageOpensWebLinksButNoScriptOrLocalFile() throws Exception {
        BrowserActivity activity = open(new Intent(context, BrowserActivity.class), SAVED);
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // A dynamic proxy answers every WebResourceRequest method with the same FILE URI, so
        // getUrl returns it. The uppercase scheme checks that file links are blocked whatever
        // their case.
        WebResourceRequest fileLink = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("FILE:///sdcard/a.txt"));
        client.shouldOverrideUrlLoading(activity.webView, fileLink);
        client.shouldOverrideUrlLoading(activity.webView, "javascript:alert(1)");
        assertEquals(SAVED, shadowOf(activity.webView).getLastLoadedUrl());
        // An https link is loaded into the same WebView.
        client.shouldOverrideUrlLoading(activity.webView, "https://c.example/");
        assertEquals("https://c.example/", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
