package com.tools.screenshot.picker.file;

import android.app.Fragment;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Lets the user choose a directory; the answer comes back through the fragment's activity result.
 */
public interface FilePicker {
  void pickDirectory(Fragment fragment, String fromPath);

  @NonNull FilePickerResult handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
