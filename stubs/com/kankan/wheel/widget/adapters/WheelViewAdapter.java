// Stand-in for the android-wheel widget library (not served on Maven Central): gives a wheel its
// items, one view each.
package com.kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * The library's interface also has getEmptyItem and data-set observer methods, which this stub
 * lacks.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
