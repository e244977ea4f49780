/*
 * Rebuilds ViewPagerEx.SavedState from a Parcel using the supplied class loader, and allocates
 * typed arrays for the parcel framework.
 */
package com.calrefen.online.slideimage;

import android.os.Parcel;

/**
 * Creates {@link ViewPagerEx.SavedState} instances from a Parcel.
 */
class SavedStateCreator  implements android.support.v4.os.ParcelableCompatCreatorCallbacks<ViewPagerEx.SavedState> {
    @Override
    public ViewPagerEx.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ViewPagerEx.SavedState(source, loader);
    }

    @Override
    public ViewPagerEx.SavedState[]  newArray(int size) {
        return new ViewPagerEx.SavedState[size];
    }
}
