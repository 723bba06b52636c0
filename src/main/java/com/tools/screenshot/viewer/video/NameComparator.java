/*
 * A single shared comparator that orders list items by name, casting both arguments to IItem and
 * deferring to VideoItem.
 */
package com.tools.screenshot.viewer.video;

import com.mikepenz.fastadapter.IItem;

import java.util.Comparator;

final class NameComparator implements Comparator {

    static final Comparator INSTANCE = new NameComparator();

    private NameComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return VideoItem.compareByName((IItem) o1, (IItem) o2);
    }

}
