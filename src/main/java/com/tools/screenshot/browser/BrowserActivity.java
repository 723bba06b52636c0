/*
 * Hosts a WebView browser with a URL field, a progress bar and snackbar messages, and hands its
 * actions to a presenter while serving as that presenter's view. onCreate runs injection, layout
 * binding and WebView setup before it observes billing state. Each billing value sets the premium
 * flag and then either restores the intent URL or reloads the saved one. Menu items and editor
 * actions pass the current WebView and URL text to presenter methods. Back presses step through
 * WebView history first. Every view callback checks that the activity is still active before it
 * touches any view.
 */
package com.tools.screenshot.browser;

import ab.utils.ActivityUtils;
import ab.utils.VersionUtils;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.DrawableUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class BrowserActivity extends BackNavigableActivity implements TextView.OnEditorActionListener,
        BrowserView {
    /**
     * ButterKnife binds these views in onCreate, so they are null until bind runs.
     */
    @BindView(R.id.url)
    EditText editTextUrl;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Injected in onCreate and used there to look up the billing view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onCreate before injection, so the same component can inject it too.
     */
    private BrowserActivityPresenter presenter;
    /**
     * Updated on every billing change and passed to each capture as its launchShare argument.
     */
    private boolean premiumUser;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        MenuItem item = menu.findItem(R.id.action_browser);
        Drawable drawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_language_black_24dp, Color.WHITE);
        item.setIcon(drawable);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled id reports true; only ids not listed here defer to the superclass.
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.action_capture:
                presenter.captureWebView(webView, premiumUser);
                break;
            case R.id.action_copy:
                presenter.copyUrl(coordinatorLayout, editTextUrl.getText().toString());
                break;
            case R.id.action_refresh:
                presenter.refreshPage(editTextUrl.getText().toString(), webView, coordinatorLayout);
                break;
            case R.id.action_share:
                presenter.shareUrl(this, editTextUrl.getText().toString());
                break;
            case R.id.action_forward:
                presenter.goForward(webView);
                break;
            case R.id.action_stop:
                presenter.stopLoading(webView);
                break;
            case R.id.action_browser:
                presenter.openInOtherApp(this, editTextUrl.getText().toString());
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        // Walks the WebView history first and leaves the activity only when no earlier page
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The return value tells the EditText whether the presenter consumed the action; false
        // keeps the default editor handling.
        return presenter.handleEditorAction(webView, editTextUrl.getText().toString(), actionId, event,
                coordinatorLayout);
    }

    @Override
    public void updateProgress(int progress) {
        // Presenter callbacks can arrive after the activity stops being active, so view updates
        // are skipped whenever ActivityUtils.isActive reports false.
        if (ActivityUtils.isActive(this)) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void showCaptureFailedMessage() {
        if (ActivityUtils.isActive(this)) {
            // The retry action goes through CaptureClickListener to onCaptureClick, which runs a
            // new capture.
            Snackbar.make(coordinatorLayout, R.string.failed_to_save_image, Snackbar.LENGTH_LONG)
                    .setAction(R.string.try_once_more, new CaptureClickListener(this))
                    .show();
        }
    }

    /**
     * Retry target of the failed-capture snackbar; it uses the premium flag as it stands at click
     * time.
     */
    final void onCaptureClick(View view) {
        presenter.captureWebView(webView, premiumUser);
    }

    @Override
    public void showHideProgressDialog(boolean show) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onImageSaved(@NonNull Intent shareIntent) {
        if (ActivityUtils.isActive(this)) {
            Snackbar.make(coordinatorLayout, R.string.saved_successfully, Snackbar.LENGTH_SHORT).show();
            // Confirms the save, then starts the share intent the presenter built for the saved
            // image.
            startActivity(shareIntent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw must be called before any WebView is created, which is why
        // it comes before setContentView; it lets draw render the whole document rather than only
        // the visible part. A failure is only logged.
        if (VersionUtils.isLollipopOrAbove()) {
            try {
                WebView.enableSlowWholeDocumentDraw();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        // The presenter must exist before inject(presenter), which supplies the URL preference
        // that loadSavedUrl reads a few lines later.
        presenter = new BrowserActivityPresenter(this, AnalyticsFactory.create(this));
        AppComponent appComponent = AppComponentFactory.create(this);
        appComponent.inject(this);
        appComponent.inject(presenter);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
        editTextUrl.setOnEditorActionListener(this);
        // Order matters: the field shows the saved URL, then setUpWebView installs pageClient.
        // That client must exist before billing observation triggers restoreIntentUrl, which
        // writes its capture flag.
        presenter.loadSavedUrl(editTextUrl);
        presenter.setUpWebView(webView);
        // No page is loaded until the billing config is delivered; the observer carries
        // savedInstanceState through to that point.
        ViewModelProviders.of(this, viewModelFactory)
                .get(BillingViewModel.class)
                .getBillingConfig()
                .observe(this, new BillingObserver(this, savedInstanceState));
    }

    /**
     * Runs on every billing update, so each emission repeats URL restoration and can reload the
     * page. A null config gives premiumUser false.
     */
    final void onBillingConfigChanged(@Nullable Bundle savedInstanceState, BillingConfig billingConfig) {
        premiumUser = billingConfig != null && billingConfig.isPremiumUser();
        // When the intent held no loadable URL, falls back to the URL last stored in preferences.
        if (!presenter.restoreIntentUrl(savedInstanceState, getIntent(), editTextUrl, webView, coordinatorLayout)) {
            presenter.reloadSavedUrl(webView, coordinatorLayout);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the pending-capture flag before the superclass writes its view state.
        presenter.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed first; release then drops the presenter's page client.
        webView.destroy();
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onPageLoadStarted(boolean waitingForCapture) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageLoadFinished(boolean waitingForCapture) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(View.GONE);
            // A share launch arms one capture. PageLoadClient clears the flag before this callback
            // runs, so only the first finished page is captured.
            if (waitingForCapture) {
                presenter.captureWebView(webView, premiumUser);
            }
        }
    }
}
