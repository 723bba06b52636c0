/*
 * A single shared comparator that orders list items by size, casting both arguments to IItem and
 * deferring to VideoItem.
 */
package com.tools.screenshot.viewer.video;

import com.mikepenz.fastadapter.IItem;

import java.util.Comparator;

final class SizeComparator implements Comparator {

    static final Comparator INSTANCE = new SizeComparator();

    private SizeComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return VideoItem.compareBySize((IItem) o1, (IItem) o2);
    }

}
