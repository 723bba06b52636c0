/*
 * Holds crop and edit results for the slider screen and exposes them as LiveData paths. cropFile
 * starts the cropper with an output file in the same folder as the source. When the crop result
 * comes back through handleActivityResult, it is turned into an image path on a background task
 * and posted to savedPath. Edit results are handled on the calling thread and set savedPath and
 * deletedPath directly.
 */
package com.tools.screenshot.viewer.image;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import app.doodle.common.bolts.TaskUtils;
import app.doodle.image.cropper.CropRequest;
import app.doodle.image.cropper.CropResult;
import app.doodle.image.cropper.Cropper;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.image.EditActivityResult;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

public class ImageSliderViewModel extends ViewModel {

  /**
   * Receives saved paths from both crop and edit results. Observers cannot tell the two sources
   * apart.
   */
  private final MutableLiveData<String> savedPath;
  private final MutableLiveData<String> deletedPath;

  private final DomainModel domainModel;
  private final Cropper cropper;
  private final FileGenerator fileGenerator;
  private final ScreenshotSettings screenshotSettings;

  @Inject
  ImageSliderViewModel(Cropper cropper, DomainModel domainModel, FileGenerator fileGenerator,
      ScreenshotSettings screenshotSettings) {
    this.savedPath = new MutableLiveData<>();
    this.deletedPath = new MutableLiveData<>();
    this.cropper = cropper;
    this.domainModel = domainModel;
    this.fileGenerator = fileGenerator;
    this.screenshotSettings = screenshotSettings;
  }

  LiveData<String> getSavedPath() {
    return savedPath;
  }

  LiveData<String> getDeletedPath() {
    return deletedPath;
  }

  void cropFile(Activity activity, File file) {
    // The output file comes from the file generator in the source file's own folder, and the
    // settings choose the compression format.
    File outputImage = fileGenerator.generateImageFile(file.getParent());
    Uri outputImageUri = Uri.fromFile(outputImage);
    CropRequest request = new CropRequest.Builder()
        .withInputUri(Uri.fromFile(file))
        .withOutputUri(outputImageUri)
        .withOutputCompressFormat(screenshotSettings.compressFormat())
        .build();
    cropper.crop(activity, request);
  }

  boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    switch (requestCode) {
      case Cropper.REQUEST_CODE:
        // The cropper result is always reported as handled, whether or not the crop succeeded. The
        // actual work happens off the calling thread.
        cropInBackground(requestCode, resultCode, data);
        return true;
      // 1004 and 1005 are edit results that share one handler.
      case 1004:
      case 1005:
        handleEditResult(resultCode, data);
        return true;
      default:
        return false;
    }
  }

  private void handleEditResult(int resultCode, Intent data) {
    // Anything other than RESULT_OK, or a result that cannot be parsed, changes neither LiveData.
    if (resultCode == Activity.RESULT_OK) {
      EditActivityResult result = EditActivityResult.from(data);
      if (result != null) {
        if (result.isSaved()) {
          String saved = result.getSaved();
          savedPath.setValue(saved);
        }
        if (result.isDeleted()) {
          String deleted = result.getDeleted();
          deletedPath.setValue(deleted);
        }
      }
    }
  }

  /**
   * The background callable resolves the path, and the continuation then posts whatever it
   * produced to savedPath.
   */
  private void cropInBackground(int requestCode, int resultCode, @Nullable Intent data) {
    Callable<String> callable = () -> handleCropResult(requestCode, resultCode, data);
    Continuation<String, Object> continuation = this::postResult;
    Task.callInBackground(callable).continueWith(continuation);
  }

  final String handleCropResult(int requestCode, int resultCode, @Nullable Intent data)
      throws Exception {
    String path = null;
    CropResult cropResult = cropper.handleActivityResult(requestCode, resultCode, data);

    Image image = null;
    // An uncropped result leaves image null, so the method returns a null path.
    if (cropResult.cropped()) {
      Uri uri = cropResult.getCropped();
      image = domainModel.getImage(uri);
    } else {
      Timber.d("Image was not cropped!");
    }

    if (image != null) {
      path = image.getAbsolutePath();
    }

    return path;
  }

  final Object postResult(Task<String> result) throws Exception {
    // postValue is used because this continuation may run off the main thread. A null path is
    // posted as well.
    savedPath.postValue(TaskUtils.getResult(result));
    return null;
  }

}
