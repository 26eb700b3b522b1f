/*
 * Maps animation progress to a value that runs past the end and comes back to it.
 */
package cn.telvobex.android.library.utility.animation;

import android.animation.TimeInterpolator;

/** Goes past the end value and settles back; a larger tension overshoots further. */
public class OvershootInterpolator implements TimeInterpolator {

    private final float tension;

    public OvershootInterpolator(float tension) {
        this.tension = tension;
    }

    @Override
    public float getInterpolation(float t) {
        // The shift makes the curve start at 0 and end at 1. For example, tension 2 at t = 0.5
        // gives 0.25 * (3 * -0.5 + 2) + 1 = 1.125, which is past the end.
        t -= 1.0f;
        return t * t * ((tension + 1) * t + tension) + 1.0f;
    }
}
