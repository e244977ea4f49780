/*
 * Orders ViewPagerEx.ItemInfo objects by ascending position; the raw compare casts both arguments,
 * so any other type throws ClassCastException.
 */
package com.calrefen.online.slideimage;

import java.util.Comparator;

class ItemPositionComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((ViewPagerEx.ItemInfo) lhs, (ViewPagerEx.ItemInfo) rhs);
    }

    public int compareItems(ViewPagerEx.ItemInfo lhs, ViewPagerEx.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
