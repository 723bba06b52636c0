package com.tools.screenshot.editing.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.util.List;

/**
 * What MergeItemsActivity asks of its presenter.
 */
interface MergeListContract {

    void setup(EmptyListView emptyListView, FastItemAdapter<MergeableItem> adapter);

    void mergeVideos(Activity activity, FastItemAdapter<MergeableItem> adapter);

    void mergeImages(Activity activity, FastItemAdapter<MergeableItem> adapter, boolean horizontally);

    void removeDeletedItems(List<MergeableItem> items);

    /**
     * Injects the presenter, then seeds the list from the launching intent on a first start.
     */
    void loadItems(Activity activity, Intent intent, @Nullable Bundle savedInstanceState);

    void pickItem(Activity activity);

    /**
     * @return true when the result belonged to this presenter
     */
    boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
