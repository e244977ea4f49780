package com.calrefen.online.slideimage;

import android.os.Parcel;

/**
 * Creates {@link ViewPagerEx.SavedState} instances from a Parcel.
 */
class SavedStateCreator  implements android.support.v4.h.f {
    @Override
    public ViewPagerEx.SavedState a(Parcel source, ClassLoader loader) {
        return new ViewPagerEx.SavedState(source, loader);
    }

    @Override
    public ViewPagerEx.SavedState[]  a(int size) {
        return new ViewPagerEx.SavedState[size];
    }
}
