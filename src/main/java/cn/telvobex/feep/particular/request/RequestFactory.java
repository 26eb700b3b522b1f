/*
 * Each method builds a deferred request: it captures its arguments and returns a RequestTask. That
 * task's execute() fills in a protocol request and passes it, together with the listener, to the
 * AppEnvironment singleton. Nothing is sent until execute() is called, and each call sends a new
 * request with the same captured values.
 */
package cn.telvobex.feep.particular.request;

import cn.telvobex.android.protocol.entity.AddressBookRequest;
import cn.telvobex.android.protocol.entity.AddressBookResponse;
import cn.telvobex.android.protocol.entity.CollaborationDetailsRequest;
import cn.telvobex.android.protocol.entity.MeetingInfoResponse;
import cn.telvobex.android.protocol.entity.MeetingRequest;
import cn.telvobex.android.protocol.entity.NewsDetailsRequest;
import cn.telvobex.android.protocol.entity.NewsDetailsResponse;
import cn.telvobex.android.protocol.entity.workplan.WorkPlanDetailRequest;
import cn.telvobex.android.protocol.entity.workplan.WorkPlanDetailResponse;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseListener;

public class RequestFactory {

  /**
   * Sends the collaboration id, the caller's request type and the message id unchanged.
   */
  public RequestTask<String> collaborationDetail(String id, int requestType, String msgId) {
    return new RequestTask<String>() {
      @Override public void execute(ResponseListener<String> response) {
        CollaborationDetailsRequest request = new CollaborationDetailsRequest();
        request.setId(id);
        request.setRequestType(requestType);
        request.setMsgId(msgId);
        AppEnvironment.getInstance().request(request, response);
      }
    };
  }

  public RequestTask<String> messageDetail(String id) {
    return new RequestTask<String>() {
      @Override public void execute(ResponseListener<String> response) {
        // Unlike the other tasks, this passes the raw id with a null second argument to a
        // different request overload, and builds no request object.
        AppEnvironment.getInstance().request(id, null, response);
      }
    };
  }

  public RequestTask<MeetingInfoResponse> meetingDetail(String meetingId, String msgId) {
    return new RequestTask<MeetingInfoResponse>() {
      @Override public void execute(ResponseListener<MeetingInfoResponse> response) {
        MeetingRequest meetingRequest = new MeetingRequest();
        meetingRequest.setMsgId(msgId);
        meetingRequest.setMeetingId(meetingId);
        // The meeting request type is fixed at "9", whatever the caller passes.
        meetingRequest.setRequestType("9");
        AppEnvironment.getInstance().request(meetingRequest, response);
      }
    };
  }

  public RequestTask<NewsDetailsResponse> newsDetail(String newsId, int infoMessage, String msgId) {
    return new RequestTask<NewsDetailsResponse>() {
      @Override public void execute(ResponseListener<NewsDetailsResponse> response) {
        // The order of the constructor arguments matters: news id, info-message flag, then message
        // id.
        NewsDetailsRequest newsDetailsRequest = new NewsDetailsRequest(newsId, infoMessage, msgId);
        AppEnvironment.getInstance().request(newsDetailsRequest, response);
      }
    };
  }

  public RequestTask<AddressBookResponse> addressBookQuery(String userId) {
    return new RequestTask<AddressBookResponse>() {
      @Override public void execute(ResponseListener<AddressBookResponse> response) {
        AddressBookRequest addressBookRequest = new AddressBookRequest();
        // Asks for a single user record: page "1" with one item per page, filtered by
        // searchUserID. The parent item type and data source type are both fixed at 1.
        addressBookRequest.setParentItemType(1);
        addressBookRequest.setDataSourceType(1);
        addressBookRequest.setPerPageNums("1");
        addressBookRequest.setPage("1");
        addressBookRequest.setSearchUserID(userId);
        AppEnvironment.getInstance().request(addressBookRequest, response);
      }
    };
  }

    public RequestTask<WorkPlanDetailResponse> workPlanDetail(String planId, String messageId,
                                                              String userId) {
        return new RequestTask<WorkPlanDetailResponse>() {
            @Override
            public void execute(ResponseListener<WorkPlanDetailResponse> response) {
                WorkPlanDetailRequest workPlanDetailRequest = new WorkPlanDetailRequest();
                // messageId arrives already as text. WorkPlanDetailPresenter converts its numeric
                // message id before calling this.
                workPlanDetailRequest.setMsgId(messageId);
                workPlanDetailRequest.setId(planId);
                workPlanDetailRequest.setRelatedUserID(userId);
                AppEnvironment.getInstance().request(workPlanDetailRequest, response);
            }
        };
    }
}
