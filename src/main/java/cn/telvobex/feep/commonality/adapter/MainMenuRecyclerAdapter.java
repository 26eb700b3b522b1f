/*
 * Shows menu entries in a RecyclerView, binding each with a title, an icon or a user avatar, an
 * entry animation and a click handler. A click plays a short scale pulse on the row. If the row is
 * enabled, it then posts message 65638 carrying the item to the adapter's own Handler 60 ms later,
 * and the Handler calls the OnMenuItemClickListener. Because of the delay, the pulse starts before
 * the listener reacts, and whichever listener is set when the message arrives is the one used.
 */
package cn.telvobex.feep.commonality.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.android.library.utility.animation.OvershootInterpolator;
import cn.telvobex.feep.commonality.bean.MainMenuRecyclerItem;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.image.ImageLoader;

import com.hyphenate.chatui.R;

import java.util.List;

public class MainMenuRecyclerAdapter extends RecyclerView.Adapter<MainMenuRecyclerAdapter.MenuViewHolder>{

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * adapter; any message code other than 65638 is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 65638){
                if(listener != null){
                    listener.onMenuItemClick((MainMenuRecyclerItem) msg.obj);
                }
            }
        }
    };

    private Context context;
    private List<MainMenuRecyclerItem> items;
    private String menuKey;
    /**
     * Re-enabled whenever an entry animation ends.
     */
    private RecyclerView recyclerView;
    private OnMenuItemClickListener listener;
    public MainMenuRecyclerAdapter(Context context, RecyclerView recyclerView, List<MainMenuRecyclerItem> items,String menuKey){
        this.context = context;
        this.items = items;
        this.menuKey = menuKey;
        this.recyclerView = recyclerView;
    }

    /*入场动画*/
    private void playEntryAnimation(View viewIcon, View viewText, int pos) {
        // Rows 0-2 get factor 3, rows 3-5 factor 2, later rows 1, so later rows animate longer.
        // With integer division, row 0 gets 160/3+160 = 213 ms and 140/3+120 = 166 ms, row 4 gets
        // 240 and 190, and row 7 gets 320 and 260.
        int groupFactor = getGroupFactor(pos);
        int durationOpacity = 160 / groupFactor + 160;
        int durationMotion = 140 / groupFactor + 120;
        animateItemIn(viewIcon, viewText, durationOpacity, durationMotion);
    }

    /**
     * All four animators act on viewIcon. First, alpha goes from 0 to 0.7 together with
     * translationY from -90 to 45. Then alpha goes from 0.7 to 1 and translationY from 45 to 0,
     * both starting after the first alpha ends. The end listener forces the view visible and
     * re-enables the RecyclerView.
     */
    private void animateItemIn(final View viewIcon, View viewText, int durationIcon, int durationText) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator iconOpacity= ObjectAnimator.ofFloat(viewIcon, "alpha", new float[] {0.0f, 0.7f});
        iconOpacity.setDuration(durationIcon);
        ObjectAnimator iconMotion = ObjectAnimator.ofFloat(viewIcon, "translationY", new float[] {-90.0f, 45.0f});
        iconMotion.setDuration(durationIcon);

        ObjectAnimator textOpacity= ObjectAnimator.ofFloat(viewIcon, "alpha", new float[] {0.7f, 1.0f});
        textOpacity.setDuration(durationText);
        ObjectAnimator textMotion = ObjectAnimator.ofFloat(viewIcon, "translationY", new float[] {45.0f, 0.0f});
        textMotion.setDuration(durationText);
        set.play(iconOpacity).with(iconMotion);
        set.play(iconOpacity).before(textOpacity);
        set.play(iconOpacity).before(textMotion);
        set.setInterpolator(new OvershootInterpolator(2.0f));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewIcon.setVisibility(View.VISIBLE);
                recyclerView.setEnabled(true);
            }
        });
        set.start();
    }

    /*点击动画*/
    private void playClickAnimation(final View viewIcon) {
        // Grows the view to 1.1 on both axes, then shrinks it back to 1.0; setDuration gives each
        // of the four animators 50 ms.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleIconX = ObjectAnimator.ofFloat(viewIcon, "scaleX", new float[] {1.0f,1.1f});
        ObjectAnimator scaleIconY = ObjectAnimator.ofFloat(viewIcon, "scaleY", new float[] {1.0f,1.1f});
        ObjectAnimator scaleIconX1= ObjectAnimator.ofFloat(viewIcon, "scaleX", new float[] {1.1f, 1.0f});
        ObjectAnimator scaleIconY1= ObjectAnimator.ofFloat(viewIcon, "scaleY", new float[] {1.1f, 1.0f});
        set.setDuration(50);
        set.play(scaleIconX).with(scaleIconY);
        set.play(scaleIconX).before(scaleIconX1);
        set.play(scaleIconX).before(scaleIconY1);
        set.start();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        final MainMenuRecyclerItem item = items.get(position);
        // The workplan_dialog_menu key switches to avatar loading. With no userId, or when the
        // user lookup returns null or fails, the item's menuIcon resource is shown instead.
        if("workplan_dialog_menu".equals(menuKey)){
            holder.titleView.setText(item.menuName);
            final String userId = item.userId;
            if(TextUtils.isEmpty(userId)){
                ImageLoader.loadResource(context,holder.iconView,item.menuIcon);
            }else{
                // The avatar URL is the circle transformation's server address with the contact's
                // imageHref appended.
                final String downLoadUrl = FeepCore.getCircleTransformation().getServerAddress();
                FeepCore.getSettings().queryUserInfo(userId)
                        .subscribe(contact -> {
                            if(contact != null){
                                ImageLoader.loadAvatar(context,holder.iconView,downLoadUrl + contact.imageHref, contact.userId, contact.name);
                            }else{
                                ImageLoader.loadResource(context,holder.iconView,item.menuIcon);
                            }
                        }, throwable -> ImageLoader.loadResource(context,holder.iconView,item.menuIcon));
            }
        }else{
            // Other menus set menuIcon as the view background rather than loading it into the
            // image.
            holder.titleView.setText(item.menuName);
            holder.iconView.setBackgroundResource(item.menuIcon);
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playClickAnimation(v);
                if(v.isEnabled()){
                    Message message = handler.obtainMessage();
                    message.what = 65638;
                    message.obj = item;
                    handler.sendMessageDelayed(message,60);
                }
            }
        });
        // Runs on every bind, so rows scrolled back into view animate again.
        playEntryAnimation(holder.itemLayout,holder.titleView,position);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.main_menu_item_layout,parent,false);
        return new MenuViewHolder(itemView);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private LinearLayout itemLayout;
        public MenuViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }

    public interface OnMenuItemClickListener{
        void onMenuItemClick(MainMenuRecyclerItem item);
    }
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Position buckets that playEntryAnimation uses to divide its base durations.
     */
    private int getGroupFactor(int pos) {
        if(pos <= 2) {
            return 3;
        } else if(pos > 2 && pos <= 5) {
            return 2;
        } else {
            return 1;
        }
    }
}
