/*
 * Wires the full-screen image slider screen to background commands, file actions and activity
 * results, and pushes every outcome back to the view. Three injected commands run asynchronously:
 * one loads a single image from a Uri, one loads all images in a directory, and one resolves an
 * image file to a Uri. Their listeners show and hide loading or progress UI and then update the
 * view. The share, set-as and open-with actions share one URI command and one listener, and each
 * action swaps in its own callback before running the command. `init` must be called before any
 * action, because it injects the fields and attaches the listeners.
 */
package com.tools.screenshot.viewer.image;

import ab.commands.Command;
import ab.commands.CommandListener;
import ab.dialogs.TextInputDialogBuilder;
import ab.utils.CollectionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;

import app.doodle.common.utils.ClipboardService;

import com.mikepenz.materialize.holder.StringHolder;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.viewmodel.RenameFileViewModel;
import com.tools.screenshot.views.ImageSliderActivityView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class ImageSliderActivityPresenter {

  /**
   * One listener serves every URI-fetch action. Its callback is replaced by share, setAsPhoto and
   * openWithOtherApps just before each run, so the callback in place when the result arrives is
   * the one that handles it.
   */
  private final UriFetchListener uriFetchListener = new UriFetchListener();

  /**
   * The view is held weakly. Each listener callback reads it again and skips all UI work when it
   * has been cleared.
   */
  private final WeakReference<ImageSliderActivityView> viewRef;
  private final Analytics analytics;

  @Inject DomainModel domainModel;
  @Inject ImageActionHandler actionHandler;
  @Inject SettingsApplier settingsApplier;
  @Inject IntentFactory intentFactory;
  @Inject Navigator navigator;
  @Inject ClipboardService clipboardService;
  /**
   * These three commands are run with setModel followed by executeAsync. Their results come back
   * only through the listeners attached in init and loadUri.
   */
  @Inject @Named("LOAD_URI") Command<Uri, Void, Image> loadUriCommand;
  @Inject @Named("LOAD_DIRECTORY") Command<String, Void, List<Image>> loadDirectoryCommand;
  @Inject @Named("GET_IMAGE_URI") Command<File, Void, Uri> getImageUriCommand;
  @Inject ab.utils.intents.IntentFactory shareIntentFactory;

  ImageSliderActivityPresenter(ImageSliderActivityView view, Analytics analytics) {
    viewRef = new WeakReference<>(view);
    this.analytics = analytics;
  }

  /**
   * Injection has to come first, because the commands used on the next lines are injected fields.
   * The directory listener is attached once here, while the Uri command gets a new listener on
   * every loadUri call.
   */
  public void init(AppComponent component) {
    component.inject(this);

    getImageUriCommand.setListener(uriFetchListener);
    loadDirectoryCommand.setListener(new CommandListener<String, Void, List<Image>>() {
      @Override
      public void onStart(String directory) {
        showLoading();
      }

      @Override
      public void onProgressUpdate(Void progress) {
        // noop
      }

      @Override
      public void onEnd(List<Image> data) {
        ImageSliderActivityView view = viewRef.get();

        if (view != null) {
          view.hideLoading();

          // Both a null list and an empty list lead to the no-images view rather than an empty
          // slider.
          if (CollectionUtils.isEmpty(data)) {
            view.showNoImagesView();
          } else {
            view.showImages(data);
          }
        }
      }
    });
  }

  // Private methods

  private void showLoading() {
    if (viewRef.get() != null) {
      viewRef.get().showLoading();
    }
  }

  public void rename(Context context, Image image, RenameFileViewModel renameFileViewModel) {
    showRenameDialog(context, image, renameFileViewModel);
    analytics.logEvent("rename", "image");
  }

  /**
   * The file is deleted through the handler first, and only then is the image taken out of the
   * slider.
   */
  public void delete(@NonNull Image image) {
    actionHandler.delete(image);
    viewRef.get().remove(image);
    analytics.logEvent("delete", "image");
  }

  public void share(Image image) {
    // The callback is set before the command starts, so the fetched Uri is routed to shareUri.
    uriFetchListener.setCallback(this::shareUri);
    getImageUriCommand.setModel(image);
    getImageUriCommand.executeAsync();
    analytics.logEvent("share", "image");
  }

  void shareUri(ImageSliderActivityView view, Uri uri) {
    view.share(shareIntentFactory.shareImageWithContentUri(uri));
  }

  public void print(@NonNull Context context, @NonNull Image image) {
    ImageUtils.print(context, image);
    analytics.logEvent("print", "image");
  }

  /**
   * Returns true for request codes 1, 2 and 3 even when the result is cancelled or carries no
   * data. Any other code returns false so the caller can handle it. Code 2 is the one mergeImage
   * passes to the navigator, and code 3 is the one editImage uses.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    Uri uri = data != null ? data.getData() : null;
    Timber.d("handleActivityResult: reqCode=%d resultCode=%d data=%s", requestCode, resultCode, uri);

    boolean handled = true;

    switch (requestCode) {
      case 1:
        // A picked Uri is added to the slider through loadNewImage; it does not replace the images
        // already shown.
        if (resultCode == Activity.RESULT_OK && uri != null) {
          loadNewImage(uri);
        }
        break;
      case 2:
        if (resultCode == Activity.RESULT_OK && data != null) {
          handleEditResult(data);
        }
        break;
      case 3:
        if (resultCode == Activity.RESULT_OK && data != null) {
          handleImageResult(data);
        }
        break;

      default:
        handled = false;
        break;
    }

    return handled;
  }

  /**
   * Passing true means the loaded image replaces everything in the slider with a one-item list.
   */
  void loadImage(@NonNull Uri uri) {
    loadUri(uri, true);
  }

  void loadDirectory(@NonNull String path) {
    loadDirectoryCommand.setModel(path);
    loadDirectoryCommand.executeAsync();
  }

  void setAsPhoto(@NonNull Image image) {
    uriFetchListener.setCallback(this::setAsUri);
    getImageUriCommand.setModel(image);
    getImageUriCommand.executeAsync();
    analytics.logEvent("set_image_as_photo");
  }

  void setAsUri(ImageSliderActivityView view, Uri uri) {
    view.setAs(intentFactory.attachImage(uri));
  }

  void openWithOtherApps(@NonNull Image image) {
    uriFetchListener.setCallback(this::openUriWithOtherApps);
    getImageUriCommand.setModel(image);
    getImageUriCommand.executeAsync();
    analytics.logEvent("open_with_other_apps", "image");
  }

  void openUriWithOtherApps(ImageSliderActivityView view, Uri uri) {
    view.openWith(shareIntentFactory.openImage(uri));
  }

  void mergeImage(Activity activity, Image image) {
    navigator.mergeImage(activity, image, 2);
    analytics.logEvent("merge", "image");
  }

  void editImage(Activity activity, Image image) {
    Intent intent = intentFactory.edit(image);
    activity.startActivityForResult(intent, 3);
  }

  // Private methods

  private void loadNewImage(Uri uri) {
    loadUri(uri, false);
  }

  /**
   * A fresh listener is attached on each call so that it captures this call's replaceAll flag. A
   * null result only hides the loading indicator.
   */
  private void loadUri(Uri uri, final boolean replaceAll) {
    loadUriCommand.setModel(uri);
    loadUriCommand.setListener(new CommandListener<Uri, Void, Image>() {
      @Override
      public void onStart(Uri uri) {
        showLoading();
      }

      @Override
      public void onProgressUpdate(Void progress) {
        // noop
      }

      @Override
      public void onEnd(Image result) {
        ImageSliderActivityView view = viewRef.get();

        if (view != null) {
          view.hideLoading();
          if (result != null) {
            if (replaceAll) {
              view.showImages(Collections.singletonList(result));
            } else {
              view.addNewImage(result);
            }
          }
        }
      }
    });

    loadUriCommand.executeAsync();
  }

  /**
   * Each extra holds at most one path. A non-empty added path becomes a new slide and a non-empty
   * deleted path removes its slide. For example, added "x.png" with no deleted extra adds one
   * image and removes nothing.
   */
  private void handleEditResult(Intent data) {
    String added = null;
    String deleted = null;

    if (data != null) {
      added = data.getStringExtra("EXTRA_IMAGES_ADDED");
      deleted = data.getStringExtra("EXTRA_IMAGES_DELETED");
    }

    if (!StringUtils.isEmpty(added)) {
      viewRef.get().addNewImage(new Image(added));
    }

    if (!StringUtils.isEmpty(deleted)) {
      viewRef.get().remove(new Image(deleted));
    }

    Timber.d("handleCropDrawFilterResult(): added=%s deleted=%s", added, deleted);
  }

  /**
   * ImageResult reads lists of added and deleted images from the intent. All additions are applied
   * before any removals, and a null or empty list is skipped.
   */
  private void handleImageResult(Intent data) {
    ImageSliderActivityView view = viewRef.get();

    if (view != null) {
      ImageResult result = new ImageResult(data);
      List<Image> added = result.getAdded();

      if (!CollectionUtils.isEmpty(added)) {
        for (Image addedItem : added) {
          view.addNewImage(addedItem);
        }
      }

      List<Image> deleted = result.getDeleted();
      if (!CollectionUtils.isEmpty(deleted)) {
        for (Image deletedItem : deleted) {
          view.remove(deletedItem);
        }
      }
    }
  }

  private void showRenameDialog(Context context, Image image,
      RenameFileViewModel renameFileViewModel) {
    // A non-file image is only logged as an error, and no dialog is shown.
    if (!image.isFile()) {
      String message = String.format("Rename called for=%s", image);
      Timber.e(new RuntimeException(message));
      return;
    }

    String fileName = image.getName();
    // The name is split at the last dot so only the final extension is kept apart, e.g.
    // "shot.2.png" gives name "shot.2" and ext ".png"; a name with no dot has ext "". The user
    // edits only the name; the extension is always re-attached.
    int dotPos = fileName.lastIndexOf('.');
    if (dotPos < 0) {
      dotPos = fileName.length();
    }
    String name = fileName.substring(0, dotPos);
    String ext = fileName.substring(dotPos);

    // The same holder supplies both the starting text and the hint, so the hint shows the current
    // base name.
    StringHolder nameHolder = new StringHolder(name);

    // The change listener validates the input on every edit, and the entered text goes to
    // renameImage with the saved extension appended.
    new TextInputDialogBuilder()
        .withTitle(new StringHolder(R.string.rename))
        .initialText(nameHolder)
        .withHint(nameHolder)
        .withTextChangeListener(
            (inputLayout, editable) -> validateName(context, image, ext, inputLayout, editable))
        .withTextEnteredListener(
            newName -> renameImage(image, ext, renameFileViewModel, newName))
        .build(context)
        .show();
  }

  /**
   * Runs on every text change. Passing null clears any earlier error once the input is non-empty
   * and "<input><ext>" does not exist in the image's folder, e.g. "a" with ".png" checks "a.png".
   */
  static final void validateName(Context context, Image image, String ext,
      TextInputLayout inputLayout, Editable editable) {
    String currentInput = editable.toString();
    String errorMsg = null;

    if (TextUtils.isEmpty(currentInput)) {
      errorMsg = context.getString(R.string.enter_text);
    } else {
      File newFile = new File(image.getParentFile(), currentInput + ext);

      if (newFile.exists()) {
        errorMsg = context.getString(R.string.file_exists_message);
      }
    }

    inputLayout.setError(errorMsg);
  }

  /**
   * Builds the target in the image's own folder. For example, new name "b" with ext ".png" on
   * /pics/a.png gives /pics/b.png. The view model receives both the old image and the new one.
   */
  static final void renameImage(Image image, String ext, RenameFileViewModel renameFileViewModel,
      String newName) {
    File newFile = new File(image.getParentFile(), newName + ext);
    renameFileViewModel.rename(image, new Image(newFile));
  }

  /**
   * Receives the view, already checked as non-null, and the resolved Uri, and turns them into an
   * intent for the view.
   */
  interface UriAction {
    void handleUri(@NonNull ImageSliderActivityView view, @NonNull Uri uri);
  }

  // Private classes

  private class UriFetchListener extends CommandListener<File, Void, Uri> {
    private UriAction callback;

    @Override
    public void onEnd(@Nullable Uri result) {
      super.onEnd(result);

      ImageSliderActivityView view = viewRef.get();
      if (view != null) {
        view.hideFetchingUriProgressDialog();
        if (result == null) {
          view.showUriNotFoundMessage();
        } else {
          callback.handleUri(view, result);
        }
      }
    }

    @Override
    public void onStart(File image) {
      super.onStart(image);
      if (viewRef.get() != null) {
        viewRef.get().showFetchingUriProgressDialog();
      }
    }

    public void setCallback(UriAction callback) {
      this.callback = callback;
    }
  }

}
