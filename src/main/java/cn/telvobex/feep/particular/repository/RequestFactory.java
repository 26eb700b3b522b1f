package cn.telvobex.feep.particular.repository;

import cn.telvobex.android.protocol.entity.CollaborationDetailsRequest;
import cn.telvobex.android.protocol.entity.MeetingInfoResponse;
import cn.telvobex.android.protocol.entity.MeetingRequest;
import cn.telvobex.android.protocol.entity.NewsDetailsRequest;
import cn.telvobex.android.protocol.entity.NewsDetailsResponse;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseListener;
import cn.telvobex.feep.particular.request.RequestTask;

/** The detail requests of the detail pages, each sent when its task is executed. */
public class RequestFactory {

    public RequestTask<MeetingInfoResponse> meetingDetail(String meetingId, String msgId) {
        return new RequestTask<MeetingInfoResponse>() {
            @Override
            public void execute(ResponseListener<MeetingInfoResponse> response) {
                MeetingRequest request = new MeetingRequest();
                request.setMsgId(msgId);
                request.setMeetingId(meetingId);
                request.setRequestType("9");
                AppEnvironment.getInstance().request(request, response);
            }
        };
    }

    public RequestTask<NewsDetailsResponse> newsDetail(String newsId, int infoMessage, String msgId) {
        return new RequestTask<NewsDetailsResponse>() {
            @Override
            public void execute(ResponseListener<NewsDetailsResponse> response) {
                AppEnvironment.getInstance().request(new NewsDetailsRequest(newsId, infoMessage, msgId), response);
            }
        };
    }

    /** Answered with the collaboration's JSON. */
    public RequestTask<String> collaborationDetail(String id, int requestType, String msgId) {
        return new RequestTask<String>() {
            @Override
            public void execute(ResponseListener<String> response) {
                CollaborationDetailsRequest request = new CollaborationDetailsRequest();
                request.setId(id);
                request.setRequestType(requestType);
                request.setMsgId(msgId);
                AppEnvironment.getInstance().request(request, response);
            }
        };
    }
}
