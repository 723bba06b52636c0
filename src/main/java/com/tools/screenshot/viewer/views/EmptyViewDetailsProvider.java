package com.tools.screenshot.viewer.views;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

/**
 * Tells an {@link EmptyListView} what to show and whether to show at all.
 */
public interface EmptyViewDetailsProvider {
    @DrawableRes
    int typeIcon();

    @Nullable
    CharSequence path();

    CharSequence message();

    boolean showEmptyListView();
}
