package com.tools.screenshot.picker.file;

import android.support.annotation.Nullable;

import java.io.File;

/**
 * Whether an activity result was the picker's, and the file picked (null when none).
 */
public class FilePickerResult {
  private boolean handled;
  @Nullable private File picked;

  public boolean isHandled() {
    return handled;
  }

  public void setHandled(boolean handled) {
    this.handled = handled;
  }

  @Nullable public File getPicked() {
    return picked;
  }

  public void setFile(@Nullable File file) {
    this.picked = file;
  }
}
