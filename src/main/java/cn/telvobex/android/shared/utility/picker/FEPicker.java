package cn.telvobex.android.shared.utility.picker;

import app.ui.widget.popup.base.BasePopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.commonality.R;
import cn.telvobex.feep.core.common.util.DensityUtils;

import com.kankan.wheel.widget.OnWheelChangedListener;
import com.kankan.wheel.widget.WheelView;
import com.kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.List;

/**
 * A class that will show a window to display a {@link WheelView} for the user
 *
 */
public class FEPicker extends BasePopup {

    private Button resetButton;
    private Button sureButton;
    private TextView titleView;

    /**
     * Built once in the constructor and never replaced, so the popup is measured against this same
     * view.
     */
    private final ContentView contentView;

    private WheelView wheelView;
    private List<String> items;

    private final int popupHeight;

    private OnWheelChangedListener changeListener;

    public FEPicker(Context context) {
        super(context);
        contentView = new ContentView(context);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 在显示之前自行测量弹窗内容的宽和高
        int[] popupWidthAndHeight = measureView(contentView);

        // The height is measured once, before any items are bound, and getPopupHeight keeps
        // returning this value after items change.
        int popupWidth = popupWidthAndHeight[0];
        popupHeight = popupWidthAndHeight[1];

    }

    @Override
    public int getPopupHeight() {
        return popupHeight;
    }

    /**
     * Gets the currently selected item in the wheel view.
     *
     * @return the currently selected item.
     */
    public String getSelectedItem() {
        // Returns null when no list has been stored, or when the wheel index is beyond the list,
        // e.g. one of the 5 placeholder rows an empty list shows.
        int index = wheelView.getCurrentItem();
        if (items != null && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    /**
     * Sets whether the wheel view will be cyclic or not.
     *
     */
    public void setCyclic(boolean cyclic) {
        wheelView.setCyclic(cyclic);
    }

    /**
     * set the OnPickedListener
     *
     * @param onPickedListener
     */
    public void setOnPickedListener(OnPickedListener onPickedListener) {
        this.pickListener = onPickedListener;
    }

    /**
     * May be null, in which case both button clicks are ignored.
     */
    public OnPickedListener pickListener;

    /**
     * set the listener for onPick Action
     */
    public interface OnPickedListener {
         void onPicked(View v, String dt);
    }

    /**
     * All views installed in the popup.
     *
     */
    public class ContentView extends LinearLayout {

        /**
         * The constructor of {@link ContentView}.
         */
        public ContentView(Context context) {
            super(context);

            // initViews must run first: showWheel and bindListeners use the views it assigns.
            // wheelChangeListener is a field initializer, so it is already set when bindListeners
            // runs.
            initViews(context);
            showWheel();

            bindListeners();
        }

        /**
         * Initiate all views.
         */
        private void initViews(Context context) {
            // Inflated without a parent, so the root's layout params are dropped; addView supplies
            // full width and wrapped height.
            View v = LayoutInflater.from(context).inflate(
                    R.layout.datepicker_view, null);

            titleView = (TextView) v.findViewById(R.id.picker_title_tv);
            wheelView = (WheelView) v.findViewById(R.id.picker_wheelview01);
            sureButton = (Button) v.findViewById(R.id.picker_sure_bnt);
            resetButton = (Button) v.findViewById(R.id.picker_reset_bnt);

            this.addView(v, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            this.setPadding(0, 0, 0, DensityUtils.dp2px(5.0F));

        }

        /**
         * Bind all listeners to corresponding views.
         */
        private void bindListeners() {
            wheelView.addChangingListener(wheelChangeListener);

            // confirm
            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pickListener != null) {
                        // The picked value can be null when no items are stored.
                        pickListener.onPicked(v,getSelectedItem());
                    }
                }
            });
            resetButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pickListener != null) {
                        // Reset reports an empty string rather than an item, which keeps it apart
                        // from the null a confirm with no items gives.
                        pickListener.onPicked(v,"");
                    }
                }
            });

        }

        /**
         * Shows the wheel view.
         */
        private void showWheel() {
            wheelView.setVisibility(View.VISIBLE);
        }

        /**
         * Binds the passed adapter to the {@link WheelView} and selects the
         * item at the passed index.
         *
         */
        private void configureWheel(WheelView wheelView, WheelViewAdapter adapter,
                                    int selectedIndex) {

            wheelView.setViewAdapter(adapter);
            // Every bind turns cycling off, so setCyclic only lasts if it is called after setItems
            // or setItemsAndSelect.
            wheelView.setCyclic(false);
            wheelView.setCurrentItem(selectedIndex);

        }

        /**
         * Binds a {@link ListWheelAdapter} for the passed list to the wheel view
         * and selects the passed item.
         *
         * @param items      The List where you want to bind.
         * @param soleSelect The item to select and show as title.
         */
        public void bindItems(List<String> items, String soleSelect) {
            // A null list leaves the wheel and title as they were, but setItemsAndSelect still
            // stores null, so getSelectedItem then returns null.
            if (items == null)
                return;
            int selectIndex = 0;

            int size = items.size();
            // With no match the first item is selected. With duplicates the last match wins, e.g.
            // "a" in [a, b, a] selects index 2.
            for (int i = 0; i < size; i++) {
                String s = items.get(i);
                if (soleSelect != null && soleSelect.equals(s)) {
                    selectIndex = i;
                }
            }

            configureWheel(wheelView, new ListWheelAdapter(getContext(), items),
                    selectIndex);
            // The title shows soleSelect even when it is not in the list; a null clears it.
            titleView.setText(soleSelect);
        }

        /**
         * When the change of the {@link WheelView} is applied, the change
         * listener will be invoked and then the title will be updated.
         */
        private final OnWheelChangedListener wheelChangeListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The cast holds only while the adapter is the ListWheelAdapter set by bindItems.
                ListWheelAdapter wvi = (ListWheelAdapter) wheel
                        .getViewAdapter();

                // Only the wheel with this id updates the title and forwards the change.
                if (wheel.getId() == R.id.picker_wheelview01) {
                    titleView.setText(
                            wvi.getItemText(newValue));
                    if (changeListener != null) {
                        changeListener.onChanged(wheel, oldValue, newValue);
                    }
                }
            }
        };
    }

    public void setItems(List<String> items) {
        setItemsAndSelect(items, null);
    }

    public void setItemsAndSelect(List<String> items, String selectContent) {
        prepare();

        this.contentView.bindItems(items, selectContent);
        this.items = items;
    }
}
