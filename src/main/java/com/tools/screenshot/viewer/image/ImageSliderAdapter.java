/*
 * Supplies a ViewPager with one zoomable full-screen view per image, backed by its own list that
 * the caller replaces or edits. Every change calls notifyDataSetChanged, and because
 * getItemPosition reports POSITION_NONE, the pager rebuilds its pages after any insert, removal or
 * replacement. Images are matched by equals, both when removing and when replacing.
 */
package com.tools.screenshot.viewer.image;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends PagerAdapter {

  /**
   * Owned by the adapter. setImages copies the caller's items into it rather than keeping the
   * caller's list.
   */
  private final List<Image> images;

  public ImageSliderAdapter() {
    images = new ArrayList<>();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as the key, so checking identity is enough.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Context context = container.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) inflater
        .inflate(R.layout.view_image_full_screen, container, false);

    // Image is passed straight to Uri.fromFile, so each image is loaded from its file path.
    imageView.setImage(ImageSource.uri(Uri.fromFile(images.get(position))));
    container.addView(imageView);
    return imageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // Reporting every item as gone makes the pager recreate all visible pages, so the changed list
    // is always shown.
    return POSITION_NONE;
  }

  public int getCount() {
    return images.size();
  }

  public void setImages(List<Image> images) {
    this.images.clear();
    this.images.addAll(images);
    notifyDataSetChanged();
  }

  void prependImage(@NonNull Image image) {
    this.images.add(0, image);
    notifyDataSetChanged();
  }

  public void remove(@Nullable Image image) {
    int index = indexOfImage(image);
    if (index != -1) {
      this.images.remove(index);
      notifyDataSetChanged();
    }
  }

  public void replace(Image image, Image newImage) {
    int index = indexOfImage(image);
    if (index != -1 && newImage != null) {
      // Keep favorite state
      boolean isFavorite = images.get(index).isFavorite();
      newImage.setIsFavorite(isFavorite);
      images.set(index, newImage);
      notifyDataSetChanged();
    }
  }

  public Image getImage(int position) {
    // Returns null only for an empty list. An out-of-range position on a non-empty list still
    // throws.
    return images.isEmpty() ? null : images.get(position);
  }

  int indexOfImage(Image image) {
    // Returns -1 for an empty list or a null image, and otherwise the first index found by equals.
    return !images.isEmpty() && image != null ? images.indexOf(image) : -1;
  }

}
