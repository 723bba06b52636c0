/*
 * Injects the manager, then asks StartServicePermissions for write storage, which calls back one
 * of the two result methods. On grant, the manager gets this activity and starts. Any activity
 * result is passed to the manager before the activity finishes.
 */
package com.tools.screenshot.triggers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import javax.inject.Inject;

/**
 * Transparent host that asks for the storage permission and the capture consent when the service
 * is started without a screen.
 */
public class StartServiceActivity extends AppCompatActivity {

    @Inject ScreenshotManager screenshotManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the permission request, because the grant callback uses
        // screenshotManager.
        AppComponentFactory.create(this).inject(this);
        StartServicePermissions.requestWriteStoragePermission(this);
    }

    void onWriteStoragePermissionGranted() {
        // The activity is handed over before start, so start can make use of it.
        screenshotManager.withActivity(this);
        screenshotManager.start();
    }

    void onWriteStoragePermissionDenied() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to StartServicePermissions, which decides between the granted and
        // denied paths.
        StartServicePermissions.onWriteStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        screenshotManager.handleActivityResult(requestCode, resultCode, data);
        // Finishes after every activity result, whatever its code, so this transparent host never
        // stays open.
        finish();
    }
}
