/*
 * Orders PromotionApp objects by install state through
 * OtherAppsActivityPresenter.compareInstalled. Both arguments are cast, so any other element type
 * throws ClassCastException.
 */
package com.tools.screenshot.ui.promotion;

import android.content.Context;

import java.util.Comparator;

final class AppInstalledComparator implements Comparator {

    private final Context context;

    AppInstalledComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return OtherAppsActivityPresenter.compareInstalled(context, (PromotionApp)o1, (PromotionApp)o2);
    }
}
