/*
 * Keeps the browser logic outside the activity. It loads and remembers URLs, wires the WebView
 * clients, captures the visible page into a bitmap, saves it off the main thread, and logs
 * analytics for each menu action. It reaches its view only through a weak reference, which it
 * shares with two inner clients that report load progress and page start and finish. A capture
 * draws the WebView into a bitmap, saves it in a background task through DomainModel, then returns
 * to the UI thread to show the result or a failure. A one-shot pending-capture flag lives in
 * PageLoadClient: restoreIntentUrl sets it, the instance state saves it, and the next page finish
 * consumes it.
 */
package com.tools.screenshot.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import app.doodle.common.bolts.TaskUtils;
import app.doodle.common.utils.ClipboardService;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.StringUtils;

import hugo.weaving.DebugLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class BrowserActivityPresenter {
    /**
     * Read to refill the field and reload the page; written after each loadUrl call that does not
     * throw.
     */
    @Inject
    @Named("pref_url")
    StringPreference urlPreference;
    @Inject
    DomainModel domainModel;
    @Inject
    IntentFactory intentFactory;
    @Inject
    ClipboardService clipboardService;
    /**
     * Set by setUpWebView and cleared by release; restoreIntentUrl and saveInstanceState read it
     * in between.
     */
    @Nullable
    private PageLoadClient pageClient;
    /**
     * A weak reference, so the presenter, both WebView clients and background save tasks do not
     * keep a destroyed activity reachable.
     */
    private final WeakReference<BrowserView> viewRef;
    private final Analytics analytics;

    BrowserActivityPresenter(@NonNull BrowserView view, Analytics analytics) {
        this.viewRef = new WeakReference<>(view);
        this.analytics = analytics;
    }

    @SuppressLint("SetJavaScriptEnabled")
    void setUpWebView(@NonNull WebView webView) {
        // Both clients share this weak reference, so their callbacks stop reaching the view once
        // it is collected.
        webView.setWebChromeClient(new ProgressChromeClient(viewRef));
        pageClient = new PageLoadClient(viewRef);
        webView.setWebViewClient(pageClient);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    void loadSavedUrl(@NonNull EditText urlView) {
        // Only fills the field; the page itself loads later through reloadSavedUrl or
        // restoreIntentUrl.
        urlView.setText(urlPreference.get());
    }

    void reloadSavedUrl(@NonNull WebView webView, @Nullable CoordinatorLayout coordinatorLayout) {
        loadUrl(urlPreference.get(), webView, coordinatorLayout);
    }

    @DebugLog
    void captureWebView(@NonNull WebView webView, boolean launchShare) {
        // Uses the view's current size, so a WebView not yet laid out (0 x 0) ends in the failure
        // message instead of a bitmap.
        final int width = webView.getWidth();
        final int height = webView.getHeight();
        if (width > 0 && height > 0) {
            // Example: a 1080 x 1920 view needs 1080*1920*4 = 8,294,400 bytes in ARGB_8888. On
            // OutOfMemoryError createBitmap retries at 2 bytes per pixel, which needs 4,147,200
            // bytes.
            final Bitmap bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                Canvas c = new Canvas(bitmap);
                // Lays the WebView out at its own size so that draw fills the bitmap's bounds.
                webView.layout(0, 0, width, height);
                webView.draw(c);
                saveBitmap(bitmap, launchShare);
            } else {
                Timber.e("bitmap could not be created");
                viewRef.get().showCaptureFailedMessage();
            }
        } else {
            Timber.d("width=%d and height=%d must be greater than zero", width, height);
            viewRef.get().showCaptureFailedMessage();
        }
        // Logged for failed captures as well as successful ones.
        analytics.logEvent("screenshot", "web_page");
    }

    boolean handleEditorAction(@NonNull WebView webView, @Nullable String urlText, int actionId, @Nullable KeyEvent event, @Nullable CoordinatorLayout coordinatorLayout) {
        boolean consumed = false;
        // Empty text never submits, and consumed stays false so the editor keeps its default
        // handling.
        if (!StringUtils.isEmpty(urlText) && shouldSubmit(actionId, event)) {
            loadUrl(urlText, webView, coordinatorLayout);
            consumed = true;
        }
        return consumed;
    }

    void refreshPage(@NonNull String url, @NonNull WebView webView, @Nullable CoordinatorLayout coordinatorLayout) {
        loadUrl(url, webView, coordinatorLayout);
        analytics.logEvent("refresh", "web_page");
    }

    /**
     * Takes the intent's data URI first, otherwise its EXTRA_TEXT. Returns true only when a
     * non-empty URL with an allowed scheme was loaded. Separately, it arms capture-on-load for
     * ACTION_SEND launches; on a recreation the saved state alone tells whether a capture is pending.
     */
    boolean restoreIntentUrl(@Nullable Bundle savedInstanceState, @Nullable Intent intent,
                             @NonNull EditText urlView, @NonNull WebView webView, @Nullable CoordinatorLayout coordinatorLayout) {
        String urlText = null;
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                urlText = uri.toString();
            } else {
                urlText = intent.getStringExtra(Intent.EXTRA_TEXT);
            }
        }
        boolean hasUrl = false;
        if (!StringUtils.isEmpty(urlText) && hasLoadableScheme(urlText)) {
            loadUrl(urlText, webView, coordinatorLayout);
            urlView.setText(urlText);
            hasUrl = true;
        }
        // Example: a share launch whose page already finished saved false, so after a rotation the
        // same ACTION_SEND intent does not arm a second capture.
        boolean launchedFromShare = intent != null && Intent.ACTION_SEND.equals(intent.getAction());
        if (savedInstanceState != null) {
            // A missing key reads as false.
            boolean waitingForCapture = savedInstanceState.getBoolean("EXTRA_WAIT");
            launchedFromShare = waitingForCapture;
        }
        // Needs setUpWebView to have run, since it writes the client that setUpWebView created.
        pageClient.waitingForCapture = launchedFromShare;
        return hasUrl;
    }

    private static boolean hasLoadableScheme(@NonNull String url) {
        // The URL is trimmed first, so a leading space does not hide a scheme. Text without a
        // scheme, such as "example.com", has a null scheme and is allowed. The comparison ignores
        // case, so "JAVASCRIPT:x" is blocked too.
        String scheme = Uri.parse(url.trim()).getScheme();
        return scheme == null
                || !("javascript".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme));
    }

    void copyUrl(@NonNull CoordinatorLayout coordinatorLayout, @NonNull String url) {
        if (!StringUtils.isEmpty(url)) {
            // The URL serves as both the clip label and the copied text.
            clipboardService.copyText(url, url);
            Snackbar.make(coordinatorLayout, R.string.copied, Snackbar.LENGTH_SHORT).show();
        }
        analytics.logEvent("copy", "web_url");
    }

    void shareUrl(@NonNull Context context, @NonNull String url) {
        IntentUtils.shareText(context, url);
        analytics.logEvent("share", "web_url");
    }

    void goForward(@NonNull WebView webView) {
        // Moves only when history has a next entry; the event is logged either way.
        if (webView.canGoForward()) {
            webView.goForward();
        }
        analytics.logEvent("go_forward", "web_page_history");
    }

    void stopLoading(@NonNull WebView webView) {
        webView.stopLoading();
        analytics.logEvent("stop_loading", "web_page");
    }

    void openInOtherApp(@NonNull Context activity, @NonNull String urlText) {
        if (!StringUtils.isEmpty(urlText)) {
            // Empty text opens nothing, though the event is still logged.
            IntentUtils.viewWebPage(activity, urlText);
        }
        analytics.logEvent("open_with_other_apps", "web_page");
    }

    void saveInstanceState(Bundle outState) {
        // Called from onSaveInstanceState; restoreIntentUrl reads the same EXTRA_WAIT key back.
        outState.putBoolean("EXTRA_WAIT", pageClient.waitingForCapture);
    }

    void release() {
        // After this, saveInstanceState and restoreIntentUrl must not be called, since both use
        // pageClient.
        pageClient = null;
    }

    @DebugLog
    private void saveBitmap(Bitmap bitmap, boolean launchShare) {
        // The progress bar is shown before the background save, and onSaveFinished hides it.
        viewRef.get().showHideProgressDialog(true);
        Callable<Image> saveImage = new CaptureCallable(this, bitmap);
        Continuation<Image, Void> onSaved = new SaveContinuation(this, launchShare);
        // The save runs on a background thread. The continueWith continuation runs on the UI
        // thread whether the task succeeded or faulted.
        Task.callInBackground(saveImage)
                .continueWith(onSaved, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Runs on the background thread. The bitmap is recycled once saved and must not be drawn
     * again.
     */
    final Image saveImage(Bitmap bitmap) throws Exception {
        Image image = domainModel.save(bitmap);
        bitmap.recycle();
        return image;
    }

    /**
     * If the view is gone, the result is dropped. A null result from TaskUtils.getResult shows the
     * failure message.
     */
    final Void onSaveFinished(boolean launchShare, Task<Image> task) throws Exception {
        BrowserView view = viewRef.get();
        if (view != null) {
            view.showHideProgressDialog(false);
            Image image = TaskUtils.getResult(task);
            if (image != null) {
                // launchShare, which is the activity's premium flag, goes to IntentFactory.share,
                // and the view starts the intent it returns.
                Intent shareIntent = intentFactory.share(image, launchShare);
                view.onImageSaved(shareIntent);
            } else {
                view.showCaptureFailedMessage();
            }
        }
        return null;
    }

    @Nullable
    private Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = null;
        try {
            // On OutOfMemoryError with ARGB_8888, retries once with RGB_565. A second failure
            // returns null, because the retry passes RGB_565 and so does not recurse again. An
            // Exception is logged and returns null with no retry.
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Exception e) {
            Timber.e(e);
        } catch (OutOfMemoryError memoryError) {
            Timber.e(memoryError);
            if (config == Bitmap.Config.ARGB_8888) {
                bitmap = createBitmap(width, height, Bitmap.Config.RGB_565);
            }
        }
        return bitmap;
    }

    private void loadUrl(@Nullable final String url, @NonNull final WebView webView, @Nullable final CoordinatorLayout coordinatorLayout) {
        // A null or empty URL does nothing, including no preference write.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        boolean loaded = false;
        // webView.loadUrl can throw. Any Throwable shows a snackbar whose retry action repeats
        // this same load.
        try {
            webView.loadUrl(url);
            loaded = true;
        } catch (Throwable e) {
            Timber.e(e);
            Snackbar.make(coordinatorLayout, webView.getContext().getString(R.string.web_page_loading_failed), Snackbar.LENGTH_SHORT)
                    .setAction(R.string.try_once_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retryLoadUrl(url, webView, coordinatorLayout, view);
                        }
                    })
                    .show();
        }
        // The URL is remembered once loadUrl returns normally, which is before the page has
        // actually finished loading.
        if (loaded) {
            urlPreference.set(url);
        }
    }

    /**
     * Retry from the snackbar action; it repeats loadUrl with the same URL, WebView and layout.
     */
    final void retryLoadUrl(String url, WebView webView, CoordinatorLayout coordinatorLayout, View view) {
        loadUrl(url, webView, coordinatorLayout);
    }

    /**
     * IME search, next and done submit, but of a hardware Enter, which comes as a key down and then
     * a key up, only the down does. Any other action depends on the key event, and shift held
     * blocks the submit.
     */
    private boolean shouldSubmit(int actionId, @Nullable KeyEvent event) {
        boolean submit;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_DONE:
                submit = event == null || event.getAction() == KeyEvent.ACTION_DOWN;
                break;
            default:
                // Example: IME_ACTION_GO with an Enter key-down event and no shift gives true; the
                // same action with a null event gives false.
                submit = event != null && !event.isShiftPressed()
                        && (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                break;
        }
        return submit;
    }

    /**
     * Passes load progress changes on to the view, which shows them in its progress bar.
     */
    private static class ProgressChromeClient extends WebChromeClient {
        private final WeakReference<BrowserView> viewRef;

        ProgressChromeClient(@NonNull WeakReference<BrowserView> viewRef) {
            this.viewRef = viewRef;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            BrowserView browserView = viewRef.get();
            if (browserView != null) {
                browserView.updateProgress(newProgress);
            }
        }
    }

    /**
     * Holds the one-shot pending-capture flag and reports page start and finish to the view.
     */
    private static class PageLoadClient extends WebViewClient {
        /**
         * Armed by restoreIntentUrl, then read and cleared in onPageFinished.
         */
        private boolean waitingForCapture = false;
        private final WeakReference<BrowserView> viewRef;

        PageLoadClient(@NonNull WeakReference<BrowserView> viewRef) {
            this.viewRef = viewRef;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BrowserView browserView = viewRef.get();
            if (browserView != null) {
                browserView.onPageLoadStarted(waitingForCapture);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The flag is cleared before the view is notified, so only this finish sees true.
            // Example: after a share launch the first finish passes true, and any later finish
            // passes false.
            boolean waiting = waitingForCapture;
            waitingForCapture = false;
            BrowserView browserView = viewRef.get();
            if (browserView != null) {
                browserView.onPageLoadFinished(waiting);
            }
        }

        /**
         * Every navigation, including link clicks, stays in this WebView instead of opening
         * another app. A page's navigation to a javascript: or file: URL is dropped, as such intent
         * URLs are.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (hasLoadableScheme(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean consumed = false;
            // Below Lollipop this returns false and leaves the URL to the WebView's own handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                consumed = true;
                if (hasLoadableScheme(request.getUrl().toString())) {
                    view.loadUrl(request.getUrl().toString());
                }
            }
            return consumed;
        }
    }
}
