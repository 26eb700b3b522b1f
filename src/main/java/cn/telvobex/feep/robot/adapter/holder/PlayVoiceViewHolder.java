/*
 * Shows the bound item's title as the audio's name; nothing is played here, and release has
 * nothing to stop.
 */
package cn.telvobex.feep.robot.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.robot.R;

/** A piece of audio the assistant offers. */
public class PlayVoiceViewHolder extends RobotViewHodler {

    public PlayVoiceViewHolder(View itemView, Context context) {
        super(itemView);
    }

    public void bindData() {
        ((TextView) itemView.findViewById(R.id.music_name)).setText(item.title);
    }

    @Override
    public void release() {
    }
}
