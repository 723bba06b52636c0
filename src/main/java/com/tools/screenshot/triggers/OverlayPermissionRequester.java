package com.tools.screenshot.triggers;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.Fragment;

import app.doodle.common.intent.IntentFactory;

/**
 * Opens the system screen where the user lets the app draw over other apps.
 */
@TargetApi(Build.VERSION_CODES.M)
public class OverlayPermissionRequester {

    private final IntentFactory intentFactory;

    public OverlayPermissionRequester(IntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

    void requestPermission(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intentFactory.manageOverlayPermission(), requestCode);
    }
}
