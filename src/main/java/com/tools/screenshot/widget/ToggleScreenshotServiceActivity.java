/*
 * Short-lived activity that starts or stops the screenshot service, chosen by the boolean "start"
 * intent extra, and shows the outcome. onCreate injects dependencies, attaches a presenter built
 * with this activity as its view, and observes billing config through a BillingConfigObserver.
 * Storage-permission checks go through ScreenshotPermissionHelper, which calls back toggleService
 * or onStoragePermissionDenied. The ToggleScreenshotView callbacks update a status row, hide the
 * progress bar, close the screen, or place a native ad below the status row.
 */
package com.tools.screenshot.widget;

import ab.utils.ActivityUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.view.AsyncLayoutInflater;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.monetization.NativeAdUtils;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.ui.common.LanguageContextWrapper;
import com.tools.screenshot.utils.AnimationUtils;

import java.util.Locale;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ToggleScreenshotServiceActivity extends AppCompatActivity implements ToggleScreenshotView
{
    @BindView(R.id.icon)
    ImageView imageViewIcon;
    @BindView(R.id.status)
    TextView textViewStatus;
    @BindView(R.id.progress_bar)
    View viewProgress;
    @BindView(R.id.container_status)
    View viewContainerStatus;
    @BindView(R.id.root)
    ViewGroup viewRoot;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ToggleScreenshotServiceActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // A missing extra defaults to false, which leads to a stop rather than a start.
        final boolean startService = intent.getBooleanExtra("start", false);
        presenter = new ToggleScreenshotServiceActivityPresenter(this, AnalyticsFactory.create(this));
        final AppComponent appComponent = AppComponentFactory.create(this);
        appComponent.inject(this);
        presenter.attach(appComponent, this);
        final BillingViewModel billingViewModel = ViewModelProviders.of(this, viewModelFactory).get(BillingViewModel.class);
        // The observer receives startService and the presenter, so the toggle is driven from the
        // billing config. LiveData dispatches only once the activity is started, so the views
        // bound below are ready by the first callback.
        billingViewModel.getBillingConfig().observe(this, new BillingConfigObserver(this, presenter, startService));
        setContentView(R.layout.activity_widget_handler);
        ButterKnife.bind(this);
        // Animates layout changes under the root, such as the status row appearing or the ad being
        // added or removed.
        AnimationUtils.enableChangingTransition(viewRoot);
    }

    @Override
    public void onBackPressed()
    {
        // Back is ignored while the progress bar shows, so the user cannot leave before the start
        // or stop result arrives.
        if (viewProgress.getVisibility() == View.VISIBLE)
        {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onServiceStarted()
    {
        // Each view callback checks ActivityUtils.isActive first, because the result can arrive
        // after the activity has begun finishing.
        if (ActivityUtils.isActive(this))
        {
            showSuccessStatus(R.string.service_started_successfully);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Runs before onCreate, so the stored language choice is applied before any layout or
        // string is loaded.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        final String appLocale = LanguageSetting.getLocale(newBase, sharedPreferences);
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, new Locale(appLocale)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to the helper, which owns the pending request and
        // matches request code 7.
        ScreenshotPermissionHelper.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy()
    {
        // The presenter is released before super.onDestroy, while the activity is still a usable
        // view for it.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onServiceStartFailed()
    {
        if (ActivityUtils.isActive(this))
        {
            showFailureStatus();
        }
    }

    @Override
    public void onServiceStopFailed()
    {
        if (ActivityUtils.isActive(this))
        {
            showFailureStatus();
        }
    }

    @Override
    public void onServiceStopped()
    {
        if (ActivityUtils.isActive(this))
        {
            showSuccessStatus(R.string.service_stopped_successfully);
        }
    }

    @Override
    public void hideProgressBar()
    {
        if (ActivityUtils.isActive(this))
        {
            viewProgress.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void display(@NonNull NativeAd nativeAd)
    {
        if (ActivityUtils.isActive(this))
        {
            // The inflation is given a null parent on purpose; the listener returns the view to
            // renderNativeAd, which sets the layout params itself.
            new AsyncLayoutInflater(this).inflate(R.layout.native_ad_widget_activity, null, new NativeAdInflateListener(this, nativeAd));
        }
    }

    final void renderNativeAd(@NonNull NativeAd nativeAd, View inflatedView, int resid, ViewGroup parent)
    {
        NativeAdUtils.render(nativeAd, inflatedView);
        // Full width, natural height, anchored below the status container, so the ad appears under
        // the result row inside the RelativeLayout root.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.container_status);
        inflatedView.setLayoutParams(params);
        viewRoot.addView(inflatedView);
    }

    @Override
    public void exit()
    {
        if (ActivityUtils.isActive(this))
        {
            finish();
        }
    }

    @Override
    public void onAdClicked()
    {
        // Removes the ad by its container id; this relies on the native_ad_widget_activity layout
        // using native_ad_container as the id of its top view.
        viewRoot.removeView(viewRoot.findViewById(R.id.native_ad_container));
    }

    /**
     * Called by ScreenshotPermissionHelper only after the storage permission is held or has just
     * been granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void toggleService(boolean startService)
    {
        if (startService)
        {
            presenter.startService();
        }
        else
        {
            presenter.stopService();
        }
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionDenied()
    {
        // Without storage permission the screen simply closes and shows no status.
        finish();
    }

    private void showFailureStatus()
    {
        // Failure shows a close icon with a retry message; start and stop failures share this
        // state.
        imageViewIcon.setImageResource(R.drawable.ic_close_white_24dp);
        textViewStatus.setText(R.string.plz_try_again);
        viewContainerStatus.setVisibility(View.VISIBLE);
    }

    private void showSuccessStatus(@StringRes int statusTextResId)
    {
        // Success shows a check icon, and the caller picks the started or stopped text.
        imageViewIcon.setImageResource(R.drawable.ic_done_white_24dp);
        textViewStatus.setText(statusTextResId);
        viewContainerStatus.setVisibility(View.VISIBLE);
    }
}
