// Stand-in for a popup-widget library (not served on Maven Central): a PopupWindow base that can
// measure its content before it is shown and readies itself (focusable, closed by a touch outside
// or the back key) before new content is bound.
package app.ui.widget.popup.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopup extends PopupWindow {

    public BasePopup(Context context) {
        super(context);
    }

    /** Measures the view unconstrained; returns {width, height} in px. */
    public int[] measureView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public int getPopupHeight() {
        return getContentView() == null ? 0 : measureView(getContentView())[1];
    }

    public void prepare() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
