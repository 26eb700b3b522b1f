/*
 * Dialog offering three font sizes, coded 3 for big, 2 for middle and 1 for small. When the view
 * is built, the row matching selectedSize is drawn in the highlight colour with its check icon
 * shown; tapping any row reports that code to the FontSizeListener and closes the dialog.
 */
package cn.telvobex.feep.collaboration.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.collaboration.R;

public class FontSizeSelectDialog extends DialogFragment {
    private TextView bigText;
    private TextView middleText;
    private TextView smallText;
    private ImageView bigIcon;
    private ImageView middleIcon;
    private ImageView smallIcon;
    /**
     * Size code to highlight; only 1, 2 or 3 highlights a row, and any other value, such as the
     * default 0, leaves all rows black with no icon.
     */
    private int selectedSize;
    private FontSizeListener listener;

    public void setListener(FontSizeListener listener) {
        this.listener = listener;
    }

    /**
     * Dismisses whether or not a listener is set, so a choice with no listener is simply lost.
     */
    private void selectSize(int size) {
        if (listener != null) {
            listener.onSizeSelected(size);
        }
        dismiss();
    }

    private void bindView(View view) {
        bigText = (TextView) view.findViewById(R.id.tvBig);
        middleText = (TextView) view.findViewById(R.id.tvMiddle);
        smallText = (TextView) view.findViewById(R.id.tvSmall);
        bigIcon = (ImageView) view.findViewById(R.id.ivBid);
        middleIcon = (ImageView) view.findViewById(R.id.ivMiddle);
        smallIcon = (ImageView) view.findViewById(R.id.ivSmall);
        // Each row is coloured separately, so with selectedSize 2 only the middle text turns
        // highlighted and only its icon is visible.
        bigText.setTextColor(selectedSize == 3 ? getResources().getColor(R.color.login_btn_defulit) : Color.BLACK);
        bigIcon.setVisibility(selectedSize == 3 ? View.VISIBLE : View.GONE);
        middleText.setTextColor(selectedSize == 2 ? getResources().getColor(R.color.login_btn_defulit) : Color.BLACK);
        middleIcon.setVisibility(selectedSize == 2 ? View.VISIBLE : View.GONE);
        smallText.setTextColor(selectedSize == 1 ? getResources().getColor(R.color.login_btn_defulit) : Color.BLACK);
        smallIcon.setVisibility(selectedSize == 1 ? View.VISIBLE : View.GONE);
        // Clicks are bound to the row containers, not the text or icon, so the whole row is the
        // touch target.
        view.findViewById(R.id.layoutBig).setOnClickListener(v -> selectSize(3));
        view.findViewById(R.id.layoutMiddle).setOnClickListener(v -> selectSize(2));
        view.findViewById(R.id.layoutSmall).setOnClickListener(v -> selectSize(1));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(1);
        View view = inflater.inflate(R.layout.dialog_font_size, container, false);
        bindView(view);
        return view;
    }

    public interface FontSizeListener {
        void onSizeSelected(int size);
    }
}
