/*
 * Inflates the sort menu, turns a click on a sort item into that ordering's comparator, and keeps
 * the matching item checked. The provider supplies comparators, and updateChecked finds the
 * current one by equals against fresh provider calls. It takes effect only once the menu, the
 * provider and a current comparator are all set. inflate and setChecked can come in either order
 * after setProvider. destroy drops the provider and menu but keeps the current comparator.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;

import java.util.Comparator;

/**
 * Sort-by-name/size/time menu: maps the checked item to the provider's comparator.
 */
public class SortMenuPresenter<T> {

    public interface ComparatorProvider<T> {
        Comparator<T> sortByName();

        Comparator<T> sortBySize();

        Comparator<T> sortByTime();
    }

    private final Analytics analytics;
    private ComparatorProvider<T> provider;
    private Menu menu;
    /**
     * The comparator last chosen by click or by setChecked. Until then it is null, and no item is
     * checked.
     */
    private Comparator<T> current;

    public SortMenuPresenter(Analytics analytics) {
        this.analytics = analytics;
    }

    public void setProvider(ComparatorProvider<T> provider) {
        this.provider = provider;
    }

    public void inflate(Context context, MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_sort, menu);
        this.menu = menu;
        updateChecked();
    }

    /**
     * @return the chosen comparator, or null for an item that is not a sort item
     */
    @Nullable
    public Comparator<T> handleMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        String name;
        if (id == R.id.sort_by_name) {
            // The chosen comparator is stored before returning, so a later inflate checks the same
            // item.
            current = provider.sortByName();
            name = "name";
        } else if (id == R.id.sort_by_size) {
            current = provider.sortBySize();
            name = "size";
        } else if (id == R.id.sort_by_time) {
            current = provider.sortByTime();
            name = "time";
        } else {
            // Non-sort items return before the item is checked or analytics is logged.
            return null;
        }
        item.setChecked(true);
        analytics.logEvent("sort", name);
        return current;
    }

    public void setChecked(Comparator<T> comparator) {
        current = comparator;
        updateChecked();
    }

    public void destroy() {
        provider = null;
        menu = null;
    }

    private void updateChecked() {
        if (menu == null || provider == null || current == null) {
            return;
        }
        // Matching relies on equals, so the provider must return comparators that compare equal
        // across calls, for example the same instances. If none match, id 0 is looked up and
        // normally no item is checked.
        int id = current.equals(provider.sortByName()) ? R.id.sort_by_name
                : current.equals(provider.sortBySize()) ? R.id.sort_by_size
                : current.equals(provider.sortByTime()) ? R.id.sort_by_time : 0;
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setChecked(true);
        }
    }
}
