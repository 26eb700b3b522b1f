/*
 * Handles create and open the same way: a non-empty session answer is shown directly; otherwise a
 * tip is chosen by operation code and sent to the listener.
 */
package cn.telvobex.feep.robot.action.handler;

import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.robot.R;

public class ImFallbackHandler extends BaseHandler {

    private void showFallbackHint() {
        if (!TextUtils.isEmpty(session.answer)) {
            showAnswer(session.answer);
            return;
        }
        if (session.listener == null) return;

        // Operation code "661" selects the send-IM tip; any other code, including null, gets the
        // grammar-error tip.
        String hint = TextUtils.equals(session.operationCode, "661") ?
                CollectionUtils.getString(R.string.robot_send_im_message) : CollectionUtils.getString(R.string.robot_grammar_error);
        session.listener.showTip(hint);
    }

    @Override
    public void create() {
        showFallbackHint();
    }

    @Override
    public void open() {
        showFallbackHint();
    }
}
