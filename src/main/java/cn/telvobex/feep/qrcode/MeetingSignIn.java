/*
 * Sends the scanned QR text to the server as a sign-in request. When the answer carries a meeting,
 * it opens a dialog with the meeting's details and sign type; otherwise it shows the server's
 * message as a toast.
 */
package cn.telvobex.feep.qrcode;

import androidx.fragment.app.FragmentActivity;

import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.meeting7.protocol.MeetingRequest;
import cn.telvobex.feep.meeting7.protocol.MeetingResponse;
import cn.telvobex.feep.qrcode.view.MeetingSignInDialog;

/**
 * Signs the user in to a meeting with the text of the meeting's QR code (what a scan of it gives)
 * and shows the outcome: the meeting and the sign, or why the code was refused.
 */
public class MeetingSignIn {

    /** What the server answers to a sign-in: the meeting, and signType "1" signed now or "2" signed before. */
    static class Result {
        /**
         * These fields reach the dialog as received, nulls included.
         */
        String title;
        String startTime;
        String endTime;
        String place;
        String sponsor;
        String remark;
        String signType;
    }

    public static void signIn(FragmentActivity activity, String qrCode) {
        AppEnvironment.getInstance().request(MeetingRequest.signIn(qrCode), new ResponseCallback<MeetingResponse<Result>>(activity) {
            // Only completion is overridden, so request failures are left to ResponseCallback's
            // own handling.
            @Override
            public void onCompleted(MeetingResponse<Result> response) {
                Result result = response.getData();
                // An error code other than "0" and a success without data are both treated as a
                // refusal.
                if (!"0".equals(response.getErrorCode()) || result == null) {
                    ToastUtils2.show(response.getErrorMessage());
                    return;
                }
                // The dialog is shown on the activity's fragment manager under the tag
                // "meetingSignIn".
                new MeetingSignInDialog.Builder()
                        .setTitle(result.title)
                        .setStartTime(result.startTime)
                        .setEndTime(result.endTime)
                        .setPlace(result.place)
                        .setSponsor(result.sponsor)
                        .setRemark(result.remark)
                        .setSignType(result.signType)
                        .build()
                        .show(activity.getSupportFragmentManager(), "meetingSignIn");
            }
        });
    }
}
