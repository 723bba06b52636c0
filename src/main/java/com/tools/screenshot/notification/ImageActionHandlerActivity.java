/*
 * Carries out a notification action on a screenshot. It checks the intent action, injects
 * dependencies and dismisses the notification that started it, then runs the action behind a
 * write-storage permission check. Delete runs at once and closes the activity. Share waits for the
 * billing configuration LiveData, whose observer calls shareWithBilling, and the activity closes
 * only if the share call reports success.
 */
package com.tools.screenshot.notification;

import android.Manifest;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import app.doodle.common.utils.Toaster;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.ui.common.LanguageContextAwareActivity;
import com.tools.screenshot.utils.FileSharer;
import com.tools.screenshot.utils.TimberUtils;
import com.tools.screenshot.viewmodel.DeleteMediaViewModel;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ImageActionHandlerActivity extends LanguageContextAwareActivity {
  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject Toaster toaster;
  @Inject FileSharer fileSharer;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final String action = getIntent().getAction();
    // A missing or empty action ends the activity before injection, so nothing below runs on this
    // path.
    if (TextUtils.isEmpty(action)) {
      TimberUtils.sendStacktrace("ImageActionHandlerActivity action is null or empty");
      finish();
      return;
    }

    // Injection has to come before the dispatch because deleteImage, shareImage and
    // shareWithBilling all read the injected fields.
    AppComponentFactory.create(this).inject(this);

    // The default of 0 for an absent extra doubles as the no-notification marker, so only a
    // nonzero id cancels anything.
    int notificationId = getIntent().getIntExtra("notification.id", 0);
    if (notificationId != 0) {
      NotificationManagerCompat.from(this).cancel(notificationId);
    }

    NotificationActions.handleActionWithPermissionCheck(this, action);
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the permission outcome to NotificationActions, the same helper that started the
    // permission check in onCreate.
    NotificationActions.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  void handleAction(String action) {
    // Any action other than delete or share is logged and closes the activity.
    switch (action) {
      case "delete":
        deleteImage(getIntent().getStringExtra("image.path"));
        break;
      case "share":
        shareImage(getIntent().getStringExtra("image.path"));
        break;
      default:
        TimberUtils.sendStacktrace("Unknown ImageActionHandlerActivity action=" + action);
        finish();
    }
  }

  private void deleteImage(String imagePath) {
    final DeleteMediaViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeleteMediaViewModel.class);
    viewModel.delete(new Image(imagePath));
    toaster.showShortMessage(R.string.deleted);
    finish();
  }

  private void shareImage(final String imagePath){
    final BillingViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(BillingViewModel.class);
    viewModel.getBillingConfig().observe(this, new BillingConfigObserver(this, imagePath));
  }

  final void shareWithBilling(final String imagePath, BillingConfig billingConfig){
    // A null configuration is treated as a non-premium user.
    boolean isPremiumUser = billingConfig != null && billingConfig.isPremiumUser();
    // On failure the activity stays open and the observer stays registered, so a later
    // configuration change calls this method again.
    if (fileSharer.shareImage(this, imagePath, isPremiumUser)) {
      finish();
    }
  }
}
