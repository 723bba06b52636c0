/*
 * Passes each billing configuration the activity's LiveData emits on to the activity's share step.
 * It carries along the image path that was fixed when the observer was built.
 */
package com.tools.screenshot.notification;

import android.arch.lifecycle.Observer;

import com.tools.screenshot.monetization.BillingConfig;

final class BillingConfigObserver implements Observer {
  private final ImageActionHandlerActivity activity;
  private final String imagePath;

  BillingConfigObserver(ImageActionHandlerActivity activity, String imagePath) {
    this.activity = activity;
    this.imagePath = imagePath;
  }

  @Override public void onChanged(Object billingConfig) {
    activity.shareWithBilling(imagePath, (BillingConfig) billingConfig);
  }
}
