// Stand-in for the android-wheel widget library (not served on Maven Central): told each time the
// wheel's current item changes, also while it is being dragged.
package com.kankan.wheel.widget;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
