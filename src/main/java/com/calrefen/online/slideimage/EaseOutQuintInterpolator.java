/*
 * Eases animation progress with (t-1)^5 + 1, so it starts fast and finishes slowly; for example, t
 * = 0.5 gives 0.96875.
 */
package com.calrefen.online.slideimage;

import android.view.animation.Interpolator;

class EaseOutQuintInterpolator  implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * (t * t * t * t) + 1.0f;
    }
}
