/*
 * Placeholder view that inflates core_view_empty_status into itself and shows either an empty-data
 * state or a server-error state with a retry button. The retry button forwards clicks to a
 * listener read at click time, so it can be set or replaced after construction.
 */
package cn.telvobex.feep.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.R;

@SuppressWarnings("unused")
public class StatusView extends LinearLayout {

    private TextView emptyText;
    private ImageView emptyImage;
    private Button retryButton;
    private OnRetryClickListener retryClickListener;

    public StatusView(Context context) {
        // Delegates with null attributes, so both constructors inflate the same layout.
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.core_view_empty_status, this);

        emptyText = findViewById(R.id.tvEmptyText);
        emptyImage = findViewById(R.id.ivEmptyImage);
        retryButton = findViewById(R.id.btnRetry);
        // A null listener makes retry clicks do nothing.
        retryButton.setOnClickListener(v -> {
            if (retryClickListener != null) {
                retryClickListener.onRetryClick();
            }
        });
    }

    public OnRetryClickListener getReLoadClickListener() {
        return retryClickListener;
    }

    /**
     * Shows the image view with the given resource.
     */
    public void setImageResources(int imageResource) {
        // The image is made visible on every call, whatever state the inflated layout starts in.
        emptyImage.setVisibility(VISIBLE);
        emptyImage.setImageResource(imageResource);
    }

    public void setRetryClickListener(OnRetryClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    // 1 means empty data, anything else means a server error
    public void setStatus(int status) {
        // setStatus shows this view but never hides it; callers must hide it when content arrives.
        this.setVisibility(View.VISIBLE);
        // Any other value, such as 0 or 500, takes the error branch and shows the retry button.
        if (status == 1) {
            retryButton.setVisibility(View.GONE);
            setText("这里什么都没有");
            setImageResources(R.mipmap.core_icon_empty_data);
        } else {
            retryButton.setVisibility(View.VISIBLE);
            setText("服务器加载出错");
            setImageResources(R.mipmap.core_icon_server_error);
        }
    }

    public void setText(String message) {
        // The label is made visible as well, so custom text also works outside setStatus.
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(message);
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
