/*
 * Full-screen pager for the images of one folder, with menu actions on the shown image and ads for
 * users who are not premium. onCreate wires injection, a presenter and view models, and registers
 * observers for billing, rename results and saved or deleted paths. The starting image comes from
 * saved state, a slider extra or the intent's data uri. After the storage permission check, the
 * presenter loads either that uri or the image's folder. Results come back through showImages,
 * which fills the adapter and scrolls to the starting image. Adding or removing an image sets
 * RESULT_OK for the caller.
 */
package com.tools.screenshot.viewer.image;

import ab.utils.ActivityUtils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.image.EditActivityIntentFactory;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.AnimationUtils;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.GoogleAdUtils;
import com.tools.screenshot.utils.ToastUtils;
import com.tools.screenshot.utils.ViewPagerUtils;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;
import com.tools.screenshot.viewmodel.RenameFileViewModel;
import com.tools.screenshot.views.ImageSliderActivityView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class ImageSliderActivity extends BackNavigableActivity
    implements EmptyViewDetailsProvider, ImageSliderActivityView {
  // widgets
  @BindView(R.id.view_loading) View loading;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.view_pager) ViewPager viewPager;
  @BindView(R.id.view_empty_list) EmptyListView emptyListView;
  @BindView(R.id.root) ViewGroup viewGroupRoot;
  @BindView(R.id.ad_view) AdView adView;

  // di
  @Inject IntentFactory intentFactory;
  @Inject ExtrasGetter extrasGetter;
  @Inject EditActivityIntentFactory editIntentFactory;
  @Inject ViewModelProvider.Factory viewModelFactory;

  // mvp
  private Analytics analytics;
  private ImageSliderActivityPresenter presenter;

  // data
  private Image image;
  /**
   * Parent folder of the current image, exposed to the empty view through path(); setCurrentImage
   * keeps it in step with image.
   */
  private String path;
  /**
   * Created by setupPager during onCreate, so menu and presenter callbacks expect it to be
   * non-null.
   */
  private ImageSliderAdapter adapter;

  // view models
  private RenameFileViewModel renameViewModel;
  private ImageSliderViewModel sliderViewModel;

  /**
   * Order matters here: injection must come before any view model is requested, because
   * viewModelFactory is an injected field. ButterKnife.bind must also run before setupPager and
   * before emptyListView is used.
   */
  @Override protected void onCreate(Bundle savedIs) {
    super.onCreate(savedIs);
    setContentView(R.layout.activity_image_slider);
    analytics = AnalyticsFactory.create(this);
    presenter = new ImageSliderActivityPresenter(this, analytics);

    AppComponent component = AppComponentFactory.create(this);
    component.inject(this);
    presenter.init(component);

    // create view model for billing
    BillingViewModel billingViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(BillingViewModel.class);
    // observe changes and set up ads
    LiveData<BillingConfig> billingConfigLiveData = billingViewModel.getBillingConfig();
    Observer<BillingConfig> billingConfigObserver = new BillingConfigObserver(this);
    // With the activity as lifecycle owner, updates arrive only while it is started, and observers
    // are dropped once it is destroyed.
    billingConfigLiveData.observe(this, billingConfigObserver);

    // create view model for renaming
    renameViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(RenameFileViewModel.class);
    // observe rename results
    LiveData<Boolean> renameLiveData = renameViewModel.getRenameLiveData();
    Observer<Boolean> renameObserver = new BooleanObserver(this);
    renameLiveData.observe(this, renameObserver);

    // create view model for slider
    sliderViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ImageSliderViewModel.class);

    // add observer for saved path
    LiveData<String> savedPathLiveData = sliderViewModel.getSavedPath();
    Observer<String> savedPathObserver = new ImageSliderStringObserver(this);
    savedPathLiveData.observe(this, savedPathObserver);

    // add observer for deleted path
    LiveData<String> deletedPathLiveData = sliderViewModel.getDeletedPath();
    Observer<String> deletedPathObserver = new ImageSliderNameObserver(this);
    deletedPathLiveData.observe(this, deletedPathObserver);

    // inject views
    ButterKnife.bind(this);

    // enable changing transitions on the root view
    AnimationUtils.enableChangingTransition(viewGroupRoot);
    // setup view pager and its adapter
    setupPager();
    // remove activity title
    setTitle("");
    // set empty list provider
    emptyListView.setProvider(this);
    // restore image from saved state or extract it from intent
    setCurrentImage(restoreImage(savedIs));
    // A null image means there was neither a saved path nor a slider extra, so the intent's data
    // uri is the only source left.
    if (image == null) {
      Uri uri = getIntent().getData();
      if (null != uri) {
        // would need permission to load sibling images
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          // check the permission, then call loadImageFromUri
          ImageSliderPermissions.openImageWithPermission(this, uri);
        } else {
          // permission is granted, just load the image
          loadImageFromUri(uri);
        }
      } else {
        Timber.e("activity called with no image path");
        // With no image source there is nothing to page through, so the activity shows a toast and
        // closes.
        showNoImagesAndFinish();
      }
    } else {
      // just load this image and its siblings
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // check the permission, then call loadSiblingImages
        ImageSliderPermissions.ensureStoragePermission(this);
      } else {
        // Below Jelly Bean there is no runtime storage check, so the folder loads at once.
        loadSiblingImages();
      }
    }
  }

  /**
   * Load ads for free users;
   * show the ad view once an ad is loaded and hide it after a click
   *
   * @param billingConfig  billing config object so that we can know if this user is a premium user
   */
  final void setupAds(BillingConfig billingConfig) {
    // A null config is treated as a free user, so ads load until billing reports a premium user.
    if (null == billingConfig || !billingConfig.isPremiumUser()) {
      // show the ad view once loaded, hide it after a click
      AdListener adListener = new AdListener() {
        @Override public void onAdLoaded() {
          adView.setVisibility(View.VISIBLE);
        }

        @Override public void onAdClicked() {
          // After a click the ad view stays gone unless a later load fires onAdLoaded again.
          adView.setVisibility(View.GONE);
        }
      };
      adView.setAdListener(adListener);
      AdRequest.Builder builder = GoogleAdUtils.createAdRequestBuilder();
      // finish building and start loading ad
      adView.loadAd(builder.build());
    } else {
      Timber.d("premium user");
    }
  }

  final void onRenameConfirmed(Boolean confirmed) {
    Image oldImage = renameViewModel.getSource();
    Image newImage = renameViewModel.getDestination();
    assert oldImage != null;
    assert newImage != null;

    // A null confirmation counts as declined, so the pager changes only on an explicit true.
    replaceImage(oldImage, newImage, confirmed != null && confirmed);
  }

  final void addImageFromPath(String path) {
    // TextUtils.isEmpty also covers null, so an update with no path leaves the pager unchanged.
    if (!TextUtils.isEmpty(path)) {
      addNewImage(new Image(path));
    }
  }

  final void removeImageFromPath(String path) {
    if (!TextUtils.isEmpty(path)) {
      // Removal uses a new Image built from the path, not the instance the adapter holds.
      remove(new Image(path));
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_image_slider, menu);
    Drawable delete = DrawableUtils.getColoredDrawable(this, R.drawable.ic_delete_white_24dp, Color.BLACK);
    menu.findItem(R.id.action_delete).setIcon(delete);
    Drawable openWith = DrawableUtils.getColoredDrawable(this, R.drawable.ic_open_black_24dp, Color.WHITE);
    menu.findItem(R.id.open_with).setIcon(openWith);
    Drawable stickers =
        ab.utils.DrawableUtils.getColoredWithActualColor(
            this, R.drawable.ic_text_white_24dp, Color.BLACK);
    menu.findItem(R.id.stickers).setIcon(stickers);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public void remove(@NonNull Image image) {
    // Skipped when ActivityUtils reports the activity inactive, so late presenter callbacks don't
    // touch its views.
    if (ActivityUtils.isActive(this)) {
      adapter.remove(image);
      // When the last image is removed, the empty view takes the pager's place.
      if (adapter.getCount() == 0) {
        showNoImagesView();
      }
      // Tells the caller that the set of images changed while this screen was open.
      setResult(Activity.RESULT_OK);
    }
  }

  @Override public void addNewImage(@NonNull Image image) {
    adapter.prependImage(image);
    // New images are prepended, so index 0 is the image just added.
    viewPager.setCurrentItem(0);
    setResult(Activity.RESULT_OK);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    int id = item.getItemId();
    Image selectedImage = getCurrentImage();
    // With no current image, every item, this one included, is passed to the superclass unchanged.
    if (selectedImage == null) {
      handled = super.onOptionsItemSelected(item);
    } else if (id == R.id.crop) {
      sliderViewModel.cropFile(this, selectedImage);
    } else if (id == R.id.draw) {
      // The request code comes back in onActivityResult, where the view model and then the
      // presenter get the chance to claim it.
      editIntentFactory.draw(this, 1004, selectedImage.getAbsolutePath());
    } else if (id == R.id.stickers) {
      editIntentFactory.addText(this, 1005, selectedImage.getAbsolutePath());
    } else if (id == R.id.action_rename) {
      presenter.rename(this, selectedImage, renameViewModel);
    } else if (id == R.id.action_set_as) {
      presenter.setAsPhoto(selectedImage);
    } else if (id == R.id.action_share) {
      presenter.share(selectedImage);
    } else if (id == R.id.action_delete) {
      presenter.delete(selectedImage);
    } else if (id == R.id.action_print) {
      presenter.print(this, selectedImage);
    } else if (id == R.id.open_with) {
      presenter.openWithOtherApps(selectedImage);
    } else if (id == R.id.action_info) {
      DetailsDialog dialog = new DetailsDialog();
      dialog.setImage(selectedImage);
      dialog.show(getFragmentManager(), null);
    } else if (id == R.id.merge) {
      presenter.mergeImage(this, getCurrentImage());
    } else if (id == R.id.edit) {
      presenter.editImage(this, selectedImage);
    } else if (id == R.id.digimage) {
      startActivity(intentFactory.editWithDigimage(selectedImage));
      analytics.logEvent("edit_with_digimage");
    } else {
      handled = super.onOptionsItemSelected(item);
    }

    // True for every matched action; otherwise it is whatever the superclass returned.
    return handled;
  }

  @Override public void showLoading() {
    if (ActivityUtils.isActive(this)) {
      loading.setVisibility(View.VISIBLE);
    }
  }

  @Override public void hideLoading() {
    if (ActivityUtils.isActive(this)) {
      loading.setVisibility(View.GONE);
    }
  }

  @Override public void showImages(@NonNull @Size(min = 1) List<Image> images) {
    if (ActivityUtils.isActive(this)) {
      // An empty result closes the activity with a toast instead of showing an empty pager.
      if (images.isEmpty()) {
        showNoImagesAndFinish();
        return;
      }

      // With no current image yet, as on the uri route, the first image becomes current and a load
      // of its parent folder is requested. The pager itself is filled only when images arrive
      // while an image is already set.
      if (image == null) {
        setCurrentImage(images.get(0));
        presenter.loadDirectory(image.getParent());
      } else {
        displayImages(images);
        scrollToCurrentImage();
      }
    }
  }

  @Override public void showNoImagesView() {
    if (ActivityUtils.isActive(this)) {
      emptyListView.update();
      // Detaching the adapter clears the pager's pages; the adapter field stays set for later
      // calls.
      viewPager.setAdapter(null);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Lets the permissions helper go on with loadImageFromUri or loadSiblingImages once storage
    // access is granted.
    ImageSliderPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override public void setTitle(CharSequence title) {
    // the slider never shows a title
    super.setTitle("");
  }

  @Override public int typeIcon() {
    return R.drawable.ic_image_white_24dp;
  }

  /**
   * Null until a current image is known, for example while a uri is still loading.
   */
  @Nullable @Override public CharSequence path() {
    return path;
  }

  @Override public CharSequence message() {
    return getString(R.string.no_images_found);
  }

  /**
   * True while the adapter is missing or holds no images, so the empty view shows before the first
   * load finishes.
   */
  @Override public boolean showEmptyListView() {
    return adapter == null || adapter.getCount() == 0;
  }

  /**
   * Reuses the same loading view as showLoading, so the two pairs of calls toggle one shared
   * indicator.
   */
  @Override public void showFetchingUriProgressDialog() {
    if (ActivityUtils.isActive(this)) {
      loading.setVisibility(View.VISIBLE);
    }
  }

  @Override public void hideFetchingUriProgressDialog() {
    if (ActivityUtils.isActive(this)) {
      loading.setVisibility(View.GONE);
    }
  }

  @Override public void showUriNotFoundMessage() {
    if (ActivityUtils.isActive(this)) {
      ToastUtils.showLongToast(this, R.string.failed_to_load_image);
    }
  }

  /**
   * The presenter builds the share, set-as and open-with intents; the activity only launches them
   * while it is active.
   */
  @Override public void share(Intent intent) {
    if (ActivityUtils.isActive(this)) {
      startActivity(intent);
    }
  }

  @Override public void setAs(Intent intent) {
    if (ActivityUtils.isActive(this)) {
      startActivity(intent);
    }
  }

  @Override public void openWith(Intent intent) {
    if (ActivityUtils.isActive(this)) {
      startActivity(intent);
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    Image image = getCurrentImage();
    if (image != null) {
      // Only the absolute path is saved. restoreImage rebuilds the Image from it and gives it
      // priority over the intent's slider extra, so rotation keeps the image the user was viewing.
      outState.putString("image_path", image.getAbsolutePath());
    }
    super.onSaveInstanceState(outState);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The view model gets the first chance at each result, then the presenter. Only results that
    // neither claims reach the superclass.
    if (!sliderViewModel.handleActivityResult(requestCode, resultCode, data)
            && !presenter.handleActivityResult(requestCode, resultCode, data)) {

            super.onActivityResult(requestCode, resultCode, data);
    }
  }

  // loads an image given an intent that comes with android:data set
  // to a valid file uri to a valid image file
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @NeedsPermission({
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  }) void loadImageFromUri(Uri uri) {
    // Runs only after the permission check, or directly below Jelly Bean. Its result comes back
    // through showImages.
    presenter.loadImage(uri);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @NeedsPermission({
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  }) void loadSiblingImages() {
    // onCreate requests this only when image is non-null, so getParent() has a file to read.
    presenter.loadDirectory(image.getParent());
  }

  private void replaceImage(@NonNull File oldFile, @NonNull File newFile, boolean replace) {
    if (replace) {
      // The swap happens only after a confirmed rename, with both files wrapped as Images for the
      // adapter.
      adapter.replace(new Image(oldFile), new Image(newFile));
    }
  }

  private void displayImages(List<Image> images) {
    adapter.setImages(images);
    adapter.notifyDataSetChanged();
    // The empty view re-checks because showEmptyListView depends on the adapter's count, which
    // just changed.
    emptyListView.update();
  }

  private void setCurrentImage(Image image) {
    this.image = image;
    // Example: an image at /a/b/c.png sets path to /a/b, and a null image clears path, so the
    // empty view never shows a stale folder.
    this.path = image != null ? image.getParent() : null;
    emptyListView.update();
  }

  private void scrollToCurrentImage() {
    // scroll to the current image, or to index 0 if it is not found
    int index = adapter.indexOfImage(image);
    // Example: if the current image is missing from the loaded list, indexOfImage gives -1 and the
    // pager opens on the first image instead.
    if (index == -1) index = 0;
    viewPager.setCurrentItem(index);
  }

  @Nullable private Image restoreImage(@Nullable Bundle savedIs) {
    String imagePath = null;
    if (savedIs != null) {
      imagePath = savedIs.getString("image_path");
    }
    Image image = null;
    // A saved path takes priority over the intent. Without one, the slider extra is used. If
    // neither is present the result is null, which sends onCreate down the data uri route.
    if (TextUtils.isEmpty(imagePath)) {
      String sliderArgs = extrasGetter.getSliderArgs(getIntent());
      if (!TextUtils.isEmpty(sliderArgs)) {
        image = new Image(sliderArgs);
      }
    } else {
      image = new Image(imagePath);
    }
    return image;
  }

  private void setupPager() {
    adapter = new ImageSliderAdapter();
    viewPager.setAdapter(adapter);
    ViewPager.PageTransformer transformer = ViewPagerUtils.getZoomOutPageTransformer();
    // The true flag is ViewPager's reverseDrawingOrder, so pages are drawn in reverse order under
    // the zoom-out transformer.
    viewPager.setPageTransformer(true, transformer);
  }

  @Nullable private Image getCurrentImage() {
    // Covers calls made before ButterKnife.bind has set the view fields.
    if (viewPager != null) {
      return adapter.getImage(viewPager.getCurrentItem());
    } else {
      return null;
    }
  }

  private void showNoImagesAndFinish() {
    Toast.makeText(this, R.string.no_images_found, Toast.LENGTH_SHORT).show();
    // The toast is shown before finish(), so the message stays on screen after the activity
    // closes.
    finish();
  }
}
