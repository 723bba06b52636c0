package com.tools.screenshot.editing.video;

import android.content.Context;

import java.util.List;

/**
 * The merge list screen as its presenters see it.
 */
interface MergeListView {

    void removeDeletedItems(List<MergeableItem> items);

    void add(MergeableItem item);

    Context getApplicationContext();
}
