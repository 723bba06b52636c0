/*
 * Opens a directory-only picker activity for a fragment and turns its result into a
 * FilePickerResult. pickDirectory starts CustomFragmentFilePickerActivity with request code 1003.
 * handleActivityResult marks a result handled only for that code, so the caller can route other
 * codes elsewhere. A handled result holds a File only when the picker returns OK with an Intent
 * whose Uri has a non-empty path. A non-OK result leaves the file null silently, and a malformed
 * OK result is reported as a stack trace.
 */
package com.tools.screenshot.picker.file;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import app.doodle.common.utils.ActivityIntentStarter;

import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.tools.screenshot.settings.screenshot.ui.activities.CustomFragmentFilePickerActivity;
import com.tools.screenshot.utils.TimberUtils;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class NnfFilePicker implements FilePicker {
  /**
   * Empty injectable constructor; Dagger creates the single instance.
   */
  @Inject NnfFilePicker() {
  }

  @Override public void pickDirectory(Fragment fragment, String fromPath) {
    // Single selection in directory mode, and the user may create a new folder inside the picker.
    Intent intent =
        new Intent(fragment.getActivity(), CustomFragmentFilePickerActivity.class).putExtra(
            "android.intent.extra.ALLOW_MULTIPLE", false)
            .putExtra("nononsense.intent.ALLOW_CREATE_DIR", true)
            .putExtra("nononsense.intent.MODE", AbstractFilePickerFragment.MODE_DIR);
    // A null or empty start path leaves the picker at its own default location.
    if (!TextUtils.isEmpty(fromPath)) {
      intent.putExtra("nononsense.intent.START_PATH", fromPath);
    }
    ActivityIntentStarter.fromFragment(fragment)
        .startForResult(intent, 1003);
  }

  @NonNull @Override public FilePickerResult handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    FilePickerResult result = new FilePickerResult();
    // Any other request code returns a result that is not handled and has no file set.
    if (requestCode == 1003) {
      result.setHandled(true);
      applyActivityResult(resultCode, data, result);
    }
    return result;
  }

  private void applyActivityResult(int resultCode, Intent data, FilePickerResult result) {
    // Cleared first so every early exit, including a cancelled result, yields a null file.
    result.setFile(null);
    if (resultCode == Activity.RESULT_OK) {
      if (data == null) {
        TimberUtils.sendStacktrace("Intent is null for OK result");
      } else {
        Uri uri = data.getData();
        if (uri != null) {
          String path = uri.getPath();
          if (TextUtils.isEmpty(path)) {
            TimberUtils.sendStacktrace("With ok result path is empty for uri=" + uri);
          } else {
            try {
              result.setFile(new File(path));
            } catch (Exception e) {
              Timber.e(e);
            }
          }
        } else {
          TimberUtils.sendStacktrace("Uri is null for ok result");
        }
      }
    }
  }
}
