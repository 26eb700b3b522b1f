/*
 * Opens an address detail by showing the session's answer text, or a fixed address-detail tip
 * through the listener when the answer is empty.
 */
package cn.telvobex.feep.robot.action.handler;

import android.text.TextUtils;

import cn.telvobex.feep.robot.R;

public class AddressDetailHandler extends BaseHandler {

    @Override
    public void open() {
        String city = session.answer;
        if (!TextUtils.isEmpty(city)) {
            showAnswer(city);
        } else if (session.listener != null) {
            session.listener.showTip(context.getString(R.string.robot_address_detail));
        }
    }
}
