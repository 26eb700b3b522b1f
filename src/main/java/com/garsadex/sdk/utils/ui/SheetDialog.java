/*
 * Shows a list of text rows with a separate cancel button, built on BaseDialogFragment. The
 * Builder collects window settings in a DialogFragmentParams and list settings in a
 * SheetDialogParams, and create() puts both into the arguments Bundle. onCreate calls
 * getArgumentsData, which copies them into fields and into the base-class setters. createView then
 * inflates the layout, gives the items to SheetListAdapter, sends row clicks to the stored
 * listener and makes the cancel button dismiss. SheetDialogParams does not parcel the items or the
 * item listener, so a copy rebuilt from a parcel carries neither.
 */
package com.garsadex.sdk.utils.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsadex.sangforsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet Dialog，继承自BaseDialogFragment，可配置Dialog样式，
 * 通过Builder构建，进行需点击的Item条目配置。
 */
public class SheetDialog extends BaseDialogFragment {

    /**
     * Sheet Dialog的配置
     */
    private static final String KEY_SHEET_DIALOG_PARAMS = "Key.Sheet.Dialog.Params";
    /**
     * Dialog配置
     */
    private static final String KEY_DIALOG_PARAMS = "Key.Dialog.Params";

    /**
     * 分割线颜色
     */
    private static final int COLOR_DIVIDER_DEFAULT = 0xFF000000;
    /**
     * 默认圆角
     */
    public static final int RADIUS_DEFAULT = 35;
    /**
     * 取消按钮默认背景色
     */
    private static final int COLOR_CANCEL_BACKGROUND = 0xfff8f8f8;
    /**
     * Dialog默认背景色
     */
    private static final int COLOR_DIALOG_NORMAL_BACKGROUND = 0xffc6d4dd;
    /**
     * Dialog点击后背景色
     */
    private static final int COLOR_DIALOG_PRESS_BACKGROUND = 0xff96acc2;
    /**
     * SheetDialog的item内容
     */
    private List<String> mList = new ArrayList<>();
    /**
     * ListView的Item点击事件
     */
    private AdapterView.OnItemClickListener mItemClickListener;
    /**
     * 分割线色
     */
    private int mDividerColor;

    /**
     * SheetDialog的ListView
     */
    private ListView mListView;
    /**
     * SheetDialog的取消按钮
     */
    private Button mBtnCancel;
    /**
     * SheetDialog的列表适配器
     */
    private SheetListAdapter mAdapter;
    /**
     * SheetDialog的配置参数
     */
    private SheetDialogParams mSheetParams;
    /**
     * Dialog的配置参数
     */
    private DialogFragmentParams mDialogParams;

    /**
     * 获取配置参数
     */
    private void getArgumentsData() {
        // Arguments may be absent; both params then stay null, and the fields keep their initial
        // values: an empty list, a null listener and colour 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSheetParams = bundle.getParcelable(KEY_SHEET_DIALOG_PARAMS);
            mDialogParams = bundle.getParcelable(KEY_DIALOG_PARAMS);
        }
        if (mSheetParams != null) {
            // May be null when setItems was never called or the params were rebuilt from a parcel;
            // the adapter then reports zero rows.
            mList = mSheetParams.items;
            mItemClickListener = mSheetParams.itemClickListener;
            mDividerColor = mSheetParams.dividerColor;
        }

        // Copies the parcelable settings onto this fragment. The button fields are not applied
        // here.
        if (mDialogParams != null) {
            this.setGravity(mDialogParams.gravity);
            this.setCanceledOnTouchOutside(mDialogParams.canceledOnTouchOutside);
            this.setCanceledBack(mDialogParams.cancelable);
            this.setWidth(mDialogParams.width);
            this.setAnimations(mDialogParams.animStyle);
            this.setDimEnabled(mDialogParams.isDimEnabled);
            this.setBackgroundColor(mDialogParams.backgroundColor);
            this.setRadius(mDialogParams.radius);
            this.setAlpha(mDialogParams.alpha);
            this.setX(mDialogParams.xOff);
            this.setY(mDialogParams.yOff);
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View parent = inflater.inflate(R.layout.diaolg_sheet, container, false);
        mListView = (ListView) parent.findViewById(R.id.lv_dialog_sheet);
        mBtnCancel = (Button) parent.findViewById(R.id.btn_dialog_sheet);
        // Uses the list, listener and divider colour that getArgumentsData loaded in onCreate.
        mAdapter = new SheetListAdapter(context, mList);
        mListView.setAdapter(mAdapter);

        // Uses the configured colour only when it is a positive int; zero or a negative value
        // falls back to black.
        mListView.setDivider(mDividerColor > 0 ? new ColorDrawable(mDividerColor) :
                new ColorDrawable(COLOR_DIVIDER_DEFAULT));
        // setDividerHeight takes pixels, so this is a one-pixel line on every density.
        mListView.setDividerHeight(1);
        mListView.setOnItemClickListener(mItemClickListener);

        mBtnCancel.setText(R.string.cancel);
        // The constructor without a pressed colour gives SelectorDrawable's default pressed
        // colour. The radius of 35 goes to RoundRectShape as pixels, without density scaling.
        mBtnCancel.setBackground(new SelectorDrawable(COLOR_CANCEL_BACKGROUND,
                RADIUS_DEFAULT, RADIUS_DEFAULT, RADIUS_DEFAULT, RADIUS_DEFAULT));
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getDialog can be null when the fragment has no dialog, so dismiss runs only when
                // there is one.
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });
        return parent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fields that createView reads for the list and the divider.
        getArgumentsData();
    }

    /**
     * SheetDialog的列表适配器
     */
    private static class SheetListAdapter extends BaseAdapter {

        /**
         * Item内容参数
         */
        private List<String> mItems;
        /**
         * 上下文
         */
        private Context mContext;

        /**
         * 构造函数
         *
         * @param context Context
         * @param items   Item内容参数
         */
        SheetListAdapter(Context context, List<String> items) {
            // Keeps the list as given, which may be null.
            mContext = context;
            mItems = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView asks for no rows and getView never
            // reaches mItems.get.
            if (mItems != null) {
                return mItems.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            if (mItems != null) {
                return mItems.get(i);
            } else {
                return 0;
            }
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as its id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            View rootView;
            // New rows are inflated and their child views cached in a ViewHolder tag; recycled
            // rows reuse the cached holder.
            if (convertView == null) {
                holder = new ViewHolder();
                rootView = LayoutInflater.from(mContext).inflate(R.layout.item_sheet_dialog, viewGroup, false);

                holder.text = (TextView) rootView.findViewById(R.id.tv_sheet_item);
                holder.layout = (LinearLayout) rootView.findViewById(R.id.layout_sheet_dialog);
                rootView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                rootView = convertView;
            }
            LinearLayout l = holder.layout;
            // Rounds corners by position so the rows look like one rounded block: a lone row gets
            // all four corners, the first of several the top two, the last the bottom two, and
            // middle rows none. With three items, row 0 is rounded on top, row 1 is square and row
            // 2 is rounded at the bottom. A new background is set on every call because a recycled
            // view may have shown another position.
            if (i == 0) {
                if (getCount() == 1) {
                    l.setBackground(new SelectorDrawable(COLOR_DIALOG_NORMAL_BACKGROUND,
                            COLOR_DIALOG_PRESS_BACKGROUND, RADIUS_DEFAULT, RADIUS_DEFAULT, RADIUS_DEFAULT, RADIUS_DEFAULT));
                } else {
                    l.setBackground(new SelectorDrawable(COLOR_DIALOG_NORMAL_BACKGROUND,
                            COLOR_DIALOG_PRESS_BACKGROUND, RADIUS_DEFAULT, RADIUS_DEFAULT, 0, 0));
                }
            } else if (i == getCount() - 1) {
                l.setBackground(new SelectorDrawable(COLOR_DIALOG_NORMAL_BACKGROUND,
                        COLOR_DIALOG_PRESS_BACKGROUND, 0, 0, RADIUS_DEFAULT, RADIUS_DEFAULT));
            } else {
                l.setBackground(new SelectorDrawable(COLOR_DIALOG_NORMAL_BACKGROUND,
                        COLOR_DIALOG_PRESS_BACKGROUND, 0, 0, 0, 0));
            }
            // mItems is non-null here, because with a null list getCount returned 0 and no row is
            // requested.
            holder.text.setText(mItems.get(i));
            return rootView;
        }

        /**
         * SheetDialog的列表的ViewHolder
         */
        class ViewHolder {
            /**
             * SheetDialog的列表内容
             */
            TextView text;
            /**
             * SheetDialog的列表Item
             */
            LinearLayout layout;
        }
    }

    /**
     * SheetDialog的配置参数
     */
    private static class SheetDialogParams implements Parcelable {
        /**
         * Item默认高度
         */
        private static final int ITEM_DEFAULT_HEIGHT = 150;
        /**
         * 默认分割线颜色
         */
        private static final int COLOR_DIVIDER_DEFAULT = 0xFF000000;
        /**
         * 分割线颜色
         */
        public int dividerColor = COLOR_DIVIDER_DEFAULT;
        /**
         * Item的高度
         */
        public int itemHeight = ITEM_DEFAULT_HEIGHT;
        /**
         * Item的内容
         */
        public List<String> items;
        /**
         * Item的点击事件监听器
         */
        public AdapterView.OnItemClickListener itemClickListener;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only itemHeight and dividerColor, in the order the Parcel constructor reads
            // them. items and itemClickListener are not written, so a rebuilt instance has both
            // null.
            dest.writeInt(this.itemHeight);
            dest.writeInt(this.dividerColor);
        }

        public SheetDialogParams() {
        }

        protected SheetDialogParams(Parcel in) {
            // Reads in the same order as writeToParcel.
            this.itemHeight = in.readInt();
            this.dividerColor = in.readInt();
        }

        /**
         * The factory that the Parcel machinery uses to rebuild instances through the protected
         * constructor.
         */
        public static final Parcelable.Creator<SheetDialogParams> CREATOR = new Parcelable.Creator<SheetDialogParams>() {
            @Override
            public SheetDialogParams createFromParcel(Parcel source) {
                return new SheetDialogParams(source);
            }

            @Override
            public SheetDialogParams[] newArray(int size) {
                return new SheetDialogParams[size];
            }
        };
    }

    /**
     * SheetDialog的建造器
     */
    public static class Builder {
        /**
         * Dialog的配置参数
         */
        private DialogFragmentParams mDialogParams;
        /**
         * SheetDialog的配置参数
         */
        private SheetDialogParams mSheetDialogParams;

        /**
         * 构造函数
         */
        public Builder() {
            // Each builder starts from the field defaults of both param classes, so unset options
            // keep those values.
            mDialogParams = new DialogFragmentParams();
            mSheetDialogParams = new SheetDialogParams();
        }

        /**
         * 创建SheetDialog
         *
         * @return SheetDialog
         */
        public SheetDialog create() {
            // Each call makes a fresh Bundle holding the two param objects under the keys that
            // getArgumentsData reads back.
            SheetDialog dialog = new SheetDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_DIALOG_PARAMS, mDialogParams);
            bundle.putParcelable(KEY_SHEET_DIALOG_PARAMS, mSheetDialogParams);
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * 设置Dialog弹出动画
         *
         * @param animStyle 动画样式资源id
         * @return SheetDialog的建造器
         */
        public Builder setAnimStyle(int animStyle) {
            mDialogParams.animStyle = animStyle;
            return this;
        }

        /**
         * 设置Dialog的背景颜色
         *
         * @param backgroundColor 背景颜色
         * @return SheetDialog的建造器
         */
        public Builder setBackgroundColor(int backgroundColor) {
            mDialogParams.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * 设置Dialog返回键可取消
         *
         * @param cancelable true可取消
         * @return SheetDialog的建造器
         */
        public Builder setCancelable(boolean cancelable) {
            mDialogParams.cancelable = cancelable;
            return this;
        }

        /**
         * 设置在Dialog外可取消Dialog的显示
         *
         * @param canceledOnTouchOutside true可取消
         * @return SheetDialog的建造器
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mDialogParams.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 设置SheetDialog显示位置
         *
         * @param gravity 可以参考Gravity设置的位置
         * @return SheetDialog的建造器
         */
        public Builder setGravity(int gravity) {
            mDialogParams.gravity = gravity;
            return this;
        }

        /**
         * 设置SheetDialog列表内容
         *
         * @param items         列表每项的需显示的内容
         * @param clickListener SheetDialog列表项的点击事件监听器
         * @return SheetDialog的建造器
         */
        public Builder setItems(List<String> items, AdapterView.OnItemClickListener clickListener) {
            // Keeps items and listener together: the position the ListView passes to the listener
            // indexes the same list the adapter shows.
            mSheetDialogParams.itemClickListener = clickListener;
            mSheetDialogParams.items = items;
            return this;
        }

        /**
         * 设置SheetDialog的取消按钮的事件
         *
         * @param buttonText    取消按钮的文字id
         * @param clickListener 取消按钮的点击事件
         * @return SheetDialog的建造器
         */
        public Builder setNegativeButton(int buttonText, View.OnClickListener clickListener) {

            mDialogParams.negativeButtonText = buttonText;
            mDialogParams.negativeButtonListener = clickListener;
            return this;
        }

        /**
         * 设置Dialog的圆边半径
         *
         * @param radius 圆边半径
         * @return SheetDialog的建造器
         */
        public Builder setRadius(int radius) {
            // Reaches the fragment through setRadius in getArgumentsData.
            mDialogParams.radius = radius;
            return this;
        }

        /**
         * 设置SheetDialog宽度，方便与屏幕设计比例，对应设备界面的比例宽度显示
         *
         * @param width SheetDialog占设备宽度的比例
         * @return SheetDialog的建造器
         */
        public Builder setWidth(float width) {
            // Passed unchanged to setWidth in getArgumentsData.
            mDialogParams.width = width;
            return this;
        }

        /**
         * 设置SheetDialog的X方向的偏移效果
         *
         * @param x X方向偏移量
         * @return SheetDialog的建造器
         */
        public Builder setX(int x) {
            // Passed to setX in getArgumentsData.
            mDialogParams.xOff = x;
            return this;
        }

        /**
         * 设置SheetDialog的Y的偏移效果
         *
         * @param y Y方向的偏移量
         * @return SheetDialog的建造器
         */
        public Builder setY(int y) {
            // Passed to setY in getArgumentsData.
            mDialogParams.yOff = y;
            return this;
        }
    }
}
