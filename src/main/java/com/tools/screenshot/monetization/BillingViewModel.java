/*
 * Exposes the billing configuration as LiveData, and the premium state, to the UI. The first
 * getBillingConfig call runs an in-app billing availability check on a background thread, then on
 * the UI thread either initializes the BillingHandler or publishes null. After initialization,
 * results come back through this object's BillingListener callbacks, since it registers itself
 * with the handler at construction; onCleared releases the handler.
 */
package com.tools.screenshot.monetization;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.doodle.common.bolts.TaskUtils;

import bolts.Continuation;
import bolts.Task;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class BillingViewModel extends ViewModel implements BillingListener {

  @SuppressLint("StaticFieldLeak")
  private final Context context;
  private final BillingHandler billingHandler;
  private MutableLiveData<BillingConfig> billingConfigLiveData;

  @Inject
  protected BillingViewModel(Context context, BillingHandler billingHandler) {
    this.context = context;
    this.billingHandler = billingHandler;
    this.billingHandler.addListener(this);
  }

  public LiveData<BillingConfig> getBillingConfig() {

    // The LiveData and the availability check are created only once; later calls return the same
    // instance without checking again.
    if (billingConfigLiveData == null) {
      billingConfigLiveData = new MutableLiveData<>();

      final Callable call = new IabAvailabilityCallable(this);
      final Continuation onAvailabilityChecked = new IabAvailabilityContinuation(this);

      Task.callInBackground(call).continueWith(onAvailabilityChecked, Task.UI_THREAD_EXECUTOR);
    }

    return billingConfigLiveData;
  }

  final Boolean checkIabAvailability() throws Exception {
    return BillingProcessor.isIabServiceAvailable(context);
  }

  final Object onAvailabilityChecked(Task task) throws Exception {

    final Boolean isIabAvailable = (Boolean) TaskUtils.getResult(task);

    // A null availability result counts as unavailable, so observers see a null config instead of
    // waiting for initialization.
    if (isIabAvailable != null && isIabAvailable) {
      billingHandler.initialize();
    } else {
      billingConfigLiveData.postValue(null);
    }

    return null;
  }

  public boolean isPremiumUser() {
    return billingHandler.isPremiumUser();
  }

  @Override
  protected void onCleared() {
    billingHandler.release();
    super.onCleared();
  }

  @Override
  public void onBillingInitialized(@NonNull BillingConfig billingConfig) {
    billingConfigLiveData.setValue(billingConfig);
  }

  @Override
  public void onBillingError(int errorCode, @Nullable Throwable error) {
    // Errors publish null, the same value observers get when billing is unavailable, so null
    // covers both cases; errorCode and error are not passed on.
    billingConfigLiveData.setValue(null);
  }

  @Override
  public void onBecomingPremiumMember() {
  }
}
