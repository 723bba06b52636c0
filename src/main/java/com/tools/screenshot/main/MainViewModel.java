/*
 * Works out what the device can do and publishes it as a DeviceConfig LiveData, plus a busy flag,
 * on top of the billing handling it inherits. A stored, initialized config is published as it is.
 * Otherwise, Lollipop and above are marked able to record and capture on a background task. Older
 * devices try a capture, retried once if interrupted, and the result sets capture support with
 * recording off. That path runs through ScreenshotCallable, CaptureResultContinuation and
 * PostCaptureContinuation, which call back into the static and final methods here.
 */
package com.tools.screenshot.main;

import ab.utils.VersionUtils;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import app.doodle.common.bolts.TaskUtils;

import bolts.Task;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class MainViewModel extends BillingViewModel {

    private final DeviceConfig deviceConfig;

    private final RootedDevicedScreenshoter screenshoter;

    private final MutableLiveData<Boolean> busyState = new MutableLiveData<>();

    /**
     * Created on the first getDeviceConfig call, so loading starts only when an observer first
     * asks for the config.
     */
    private MutableLiveData<DeviceConfig> deviceConfigLiveData;

    @Inject
    MainViewModel(Context context,
                  DeviceConfig deviceConfig,
                  RootedDevicedScreenshoter screenshoter,
                  BillingHandler billingHandler) {
        super(context, billingHandler);
        this.deviceConfig = deviceConfig;
        this.screenshoter = screenshoter;
    }

    /**
     * Later calls return the same LiveData without loading again.
     */
    public LiveData<DeviceConfig> getDeviceConfig() {
        if (deviceConfigLiveData == null) {
            deviceConfigLiveData = new MutableLiveData<>();
            loadDeviceConfig();
        }
        return deviceConfigLiveData;
    }

    LiveData<Boolean> getBusyState() {
        return busyState;
    }

    @Override
    protected void onCleared() {
        screenshoter.destroy();
        super.onCleared();
    }

    private void loadDeviceConfig() {
        if (deviceConfig.isInitialized()) {
            // setValue works here because the caller is on the main thread; the background paths
            // use postValue instead.
            deviceConfigLiveData.setValue(deviceConfig);
        } else if (VersionUtils.isLollipopOrAbove()) {
            enableRecordingAsync();
        } else {
            detectCaptureSupport();
        }
    }

    private void detectCaptureSupport() {
        // Marks the screen busy before the background capture starts.
        busyState.setValue(true);
        // The same capture call is retried once if the first attempt was interrupted.
        Callable callable = ScreenshotCallable.create(screenshoter);
        Task<Image> originalTask = Task.callInBackground(callable);
        originalTask.continueWith(new CaptureResultContinuation(callable))
                    .continueWith(new PostCaptureContinuation(this));
    }

    /**
     * Returns true when a capture produced an image. If the first task gives no image and failed
     * with an InterruptedException, the same callable runs once more, synchronously. Any other
     * error, or a second null, gives false.
     */
    static Boolean resolveCaptureResult(Callable callable, Task<Image> task) throws Exception {
        Image image = TaskUtils.getResult(task);
        if (image == null) {
            if (task.getError() instanceof InterruptedException) {
                image = (Image) callable.call();
            }
        }

        return image != null;
    }

    final Object applyCaptureResult(Task<Boolean> task) throws Exception {
        Boolean canCapture = TaskUtils.getResult(task);
        // A null result counts as false; on this path recording is always turned off.
        deviceConfig.setCanCapture(canCapture != null && canCapture);
        deviceConfig.setCanRecord(false);
        // postValue because this runs in a background continuation.
        deviceConfigLiveData.postValue(deviceConfig);

        return null;
    }

    private void enableRecordingAsync() {
        Task.callInBackground(new EnableRecordingCallable(this));
    }

    /**
     * Sets both flags to true and posts the config from the background task's thread.
     */
    final Object enableRecordingAndCapture() throws Exception {
        deviceConfig.setCanRecord(true);
        deviceConfig.setCanCapture(true);
        deviceConfigLiveData.postValue(deviceConfig);

        return null;
    }
}
