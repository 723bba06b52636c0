/*
 * Callbacks the image slider's presenter drives: loading indicators, adding and removing images,
 * progress while a URI is fetched, and passing share, set-as and open-with intents out.
 */
package com.tools.screenshot.views;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;

public interface ImageSliderActivityView extends LoadImagesView {

    void showLoading();

    void hideLoading();

    void addNewImage(@NonNull Image image);

    void remove(@NonNull Image image);

    void showFetchingUriProgressDialog();

    void hideFetchingUriProgressDialog();

    void showUriNotFoundMessage();

    void share(Intent intent);

    void setAs(Intent intent);

    void openWith(Intent intent);
}
