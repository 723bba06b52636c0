/*
 * A single shared comparator that orders list items by time, casting both arguments to IItem and
 * deferring to VideoItem.
 */
package com.tools.screenshot.viewer.video;

import com.mikepenz.fastadapter.IItem;

import java.util.Comparator;

final class TimeComparator implements Comparator {

    static final Comparator INSTANCE = new TimeComparator();

    private TimeComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return VideoItem.compareByTime((IItem) o1, (IItem) o2);
    }

}
