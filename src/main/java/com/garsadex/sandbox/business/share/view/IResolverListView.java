/*
 * Interface for a chooser-style view that exposes its list, its once and always buttons, its
 * title, icon and empty-state widgets, and accepts a callback run when the view is dismissed.
 */
package com.garsadex.sandbox.business.share.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public interface IResolverListView {
    ListView getListView();
    LinearLayout getButtonBar();
    Button getOnceButton();
    Button getAlwaysButton();
    TextView getTitleView();
    ImageView getIconView();
    TextView getEmptyView();

    void setOnDismissedListener(OnDismissedListener onDismissedListener);

    public interface OnDismissedListener {
        public void onDismissed();
    }
}
