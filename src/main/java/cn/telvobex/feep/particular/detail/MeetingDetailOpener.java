/*
 * Fetches a meeting's details by id and request type, and opens MeetingDetailActivity only after
 * the server answers. openDetail creates one RequestFactory on first use, and later calls reuse
 * it. The callback either toasts the server's message on a "-95" error code, or stores the
 * response and starts the activity with the id from the response.
 */
package cn.telvobex.feep.particular.detail;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.android.protocol.entity.MeetingInfoResponse;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.meeting7.ui.MeetingDetailActivity;
import cn.telvobex.feep.particular.request.RequestFactory;

public class MeetingDetailOpener {
	private String meetingId;

	private String requestType;

	private MeetingInfoResponse meetingInfo;

	private Context context;

	private RequestFactory loader;

	public MeetingDetailOpener(Context context, String meetingId, String requestType) {
		this.meetingId = meetingId;
		this.requestType = requestType;
		this.context = context;
	}

	public void openDetail() {

		if (loader == null) {
			loader = new RequestFactory();
		}

		loader.meetingDetail(meetingId, requestType).execute(new ResponseCallback<MeetingInfoResponse>() {

			@Override
			public void onFailure(RequestError error) {
			}

			@Override
			public void onCompleted(MeetingInfoResponse response) {
				if ("-95".equals(response.getErrorCode())) {
					if (response.getErrorMessage() != null) {
						ToastUtils2.show(response.getErrorMessage());
					}
				} else {
					meetingInfo = response;
					Intent intent = new Intent(context, MeetingDetailActivity.class);
					// FLAG_ACTIVITY_NEW_TASK lets Android start the activity from a Context that
					// is not an Activity, such as an application context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("meetingId", meetingInfo.getId());
					// This extra is always "1", not the requestType passed to the constructor.
					intent.putExtra("requestType", "1");
					context.startActivity(intent);
				}

			}
		});
	}

}
