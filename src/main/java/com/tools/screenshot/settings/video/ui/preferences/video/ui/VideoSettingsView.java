/*
 * Screen the video options presenter drives. It adds opening a directory chooser at a folder and
 * turning on audio recording behind a permission check.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.support.annotation.NonNull;

import com.tools.screenshot.settings.video.ui.presenters.SettingsView;

import java.io.File;

interface VideoSettingsView extends SettingsView {
    void chooseDirectory(@NonNull File saveLocation);

    void enableRecordAudioWithPermissionCheck();
}
