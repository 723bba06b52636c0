package com.tools.screenshot.picker.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import javax.inject.Inject;

/**
 * Lets the user choose a video with any app that offers one.
 */
public class MediaPicker {
  private int requestCode = -1;

  @Inject public MediaPicker() {
  }

  public void pickVideo(Activity activity, int requestCode) {
    this.requestCode = requestCode;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*")
        .addCategory(Intent.CATEGORY_OPENABLE);
    activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
  }

  /**
   * The picked video's URI, or null when the result is not this picker's or nothing was picked.
   */
  @Nullable public Uri handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    return requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null
        ? data.getData() : null;
  }
}
