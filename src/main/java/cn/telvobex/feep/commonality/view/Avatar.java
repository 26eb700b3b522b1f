/*
 * Composite view of an avatar image, a name label and, in some layouts, a read tick, inflated once
 * at construction from a style number. Styles 1, 4 and 5 put the name to the right, style 2 below
 * in a 54dp column, style 6 in a 52dp bubble. Person avatars load after an asynchronous user-info
 * query, with the URL chosen by resolveUrl against the server address captured at construction.
 * Organisation types use fixed drawables. setName shortens text per style, and setReaded toggles
 * the tick only in style 2.
 */
package cn.telvobex.feep.commonality.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.commonality.R;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.image.ImageLoader;
import cn.telvobex.feep.core.common.util.DensityUtils;

/**
 * 具备头像、文字和打点标记
 */
public class Avatar extends RelativeLayout {

    private ImageView iconView;
    private TextView nameView;
    private ImageView tickView;
    /**
     * Defaults to 2, the name-below layout; only the public (int, Context) constructor changes it,
     * after inflation.
     */
    private int style = 2;
    private String baseUrl;
    private String name = "";

    public Avatar(Context context) {
        this(context, null);
    }

    public Avatar(int style, Context context) {
        this(style, context, null);
        // Assigned here because the private constructor uses style only to pick a layout, while
        // setName and setReaded read this field.
        this.style = style;
    }

    public Avatar(Context context, AttributeSet attrs) {
        this(2, context, attrs);
    }

    /**
     * Inflates the style's layout into this RelativeLayout and keeps references to its child
     * views; every branch captures baseUrl for resolveUrl.
     */
    private Avatar(int style, Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        switch (style) {
            case 1:
            case 4:
            case 5:
                LayoutParams params_name_right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                View view_name_right = LayoutInflater.from(context).inflate(R.layout.avatar_name_right_layout, null);
                iconView = view_name_right.findViewById(R.id.avatar_icon);
                nameView = view_name_right.findViewById(R.id.avatar_name);
                addView(view_name_right, params_name_right);
                baseUrl = FeepCore.getCircleTransformation().getServerAddress();
                break;
            case 2:
                LayoutParams params_name_bottom = new LayoutParams(DensityUtils.dp2px(54.0F), LayoutParams.WRAP_CONTENT);
                View view_name_bottom = LayoutInflater.from(context).inflate(R.layout.avatar_name_bottom_layout, null);
                iconView = view_name_bottom.findViewById(R.id.avatar_icon);
                nameView = view_name_bottom.findViewById(R.id.avatar_name);
                tickView = view_name_bottom.findViewById(R.id.avatar_tick);
                params_name_bottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
                addView(view_name_bottom, params_name_bottom);
                baseUrl = FeepCore.getCircleTransformation().getServerAddress();
                break;
            case 6://气泡样式
                LayoutParams params_name_bottom2 = new LayoutParams(DensityUtils.dp2px(52.0F), LayoutParams.WRAP_CONTENT);
                this.setLayoutParams(new LayoutParams(DensityUtils.dp2px(52.0F), LayoutParams.WRAP_CONTENT));
                View view_name_bottom2 = LayoutInflater.from(context).inflate(R.layout.avatar_bubble_name_bottom_layout, null);
                iconView = view_name_bottom2.findViewById(R.id.avatar_icon);
                nameView = view_name_bottom2.findViewById(R.id.avatar_name);
                tickView = view_name_bottom2.findViewById(R.id.avatar_tick);
                addView(view_name_bottom2, params_name_bottom2);
                baseUrl = FeepCore.getCircleTransformation().getServerAddress();
                break;
            // Unlisted styles add no child view, leaving iconView, nameView and tickView null.
            default:
                baseUrl = FeepCore.getCircleTransformation().getServerAddress();
                break;
        }
    }

    /**
     * Types 0 and 1 are people: the item's id drives a user-info query, and the administrator icon
     * is shown when the item is null or the query errors. Types 2, 3 and 4 show department,
     * corporation and post drawables; other types leave the image unchanged.
     */
    public void setAvatar(int iconType, AddressBookItem item) {
        if (iconType == 1 || iconType == 0) {
            if (item != null) {
                String userId = item.getId();
                FeepCore.getSettings().queryUserInfo(userId).subscribe(userInfo2 -> ImageLoader.loadAvatar(getContext(), iconView, resolveUrl(item.getImageHref(), userInfo2.imageHref), userId, item.getName()), throwable -> iconView.setImageResource(R.drawable.administrator_icon));
            } else {
                iconView.setImageResource(R.drawable.administrator_icon);
            }
        } else if (iconType == 3) {
            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_post_fe));
        } else if (iconType == 4) {
            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_corporation_fe));
        } else if (iconType == 2) {
            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_department_fe));
        }
    }

    public ImageView getImageView() {
        return this.iconView;
    }

    public TextView getTextView() {
        return this.nameView;
    }

    /**
     * Same dispatch as setAvatar but from loose fields, so there is no null-item branch; imageHref
     * plays the role of the item's image link.
     */
    public void loadAvatar(int iconType, String userId, String userName, String imageHref) {
        if (iconType == 1 || iconType == 0) {
            FeepCore.getSettings().queryUserInfo(userId).subscribe(userInfo2 -> ImageLoader.loadAvatar(getContext(), iconView, resolveUrl(imageHref, userInfo2.imageHref), userId, userName), throwable -> iconView.setImageResource(R.drawable.administrator_icon));
        } else if (iconType == 3) {
            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_post_fe));
        } else if (iconType == 4) {
            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_corporation_fe));
        } else if (iconType == 2) {
            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_department_fe));
        }
    }

    /**
     * When set, setName keeps only the text after the last slash, so it must be enabled before
     * setName is called.
     */
    private boolean showFileNameOnly;

    public void enableFileNameOnly() {
        showFileNameOnly = true;
    }

    public void setName(CharSequence charSequence) {
        if (charSequence == null) {
            return;
        }
        name = charSequence.toString();
        if (showFileNameOnly) {
            name = getFileNameFromFilePath(name);
        }
        // Style 1 wraps at five characters: "abcdefgh" becomes "abcde\nfgh", exactly ten split
        // 5+5, and twelve show chars 0–4, a newline, chars 5–8 and "..". Style 2 cuts anything
        // over four characters, e.g. "abcdef" to "abcd..".
        if (name.length() > 5 && name.length() < 10 && style == 1) {
            nameView.setText(String.valueOf(name.subSequence(0, 5)) + "\n" + name.subSequence(5, name.length()));
        } else if (name.length() > 10 && style == 1) {
            nameView.setText(name.subSequence(0, 5) + "\n" + name.subSequence(5, 9) + "..");
        } else if (name.length() == 10 && style == 1) {
            nameView.setText(name.subSequence(0, 5) + "\n" + name.subSequence(5, 10));
        } else if (name.length() > 4 && style == 2) {
            nameView.setText(name.subSequence(0, 4) + "..");
        } else {
            nameView.setText(name);
        }
    }

    /**
     * "docs/report.pdf" becomes "report.pdf"; null or a slash-free path is returned as given.
     */
    private static String getFileNameFromFilePath(String filePath) {
        if (filePath != null) {
            int pos = filePath.lastIndexOf("/");
            if (pos != -1) {
                filePath = filePath.substring(pos + 1, filePath.length());
            }
        }
        return filePath;
    }

    /**
     * Returns the stored name, not the wrapped or truncated text shown in nameView.
     */
    public CharSequence getName() {
        return name;
    }

    /**
     * Hiding uses INVISIBLE, so the tick keeps its space in the layout.
     */
    public void setReaded(boolean readed) {
        if (style == 2) {
            if (readed) {
                tickView.setVisibility(View.VISIBLE);
            } else {
                tickView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * An empty link, or one containing the stock placeholder photo path, is replaced by the
     * user-info link; either way the server address is prefixed, e.g. empty imageHref with default
     * "/a.png" gives baseUrl + "/a.png".
     */
    private String resolveUrl(String imageHref, String defaultImageHref) {
        if (TextUtils.isEmpty(imageHref) || imageHref.contains("/UserUploadFile/photo/photo.png")) {
            return baseUrl + defaultImageHref;
        }
        return baseUrl + imageHref;
    }
}
