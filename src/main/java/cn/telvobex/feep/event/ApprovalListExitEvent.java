package cn.telvobex.feep.event;

/** Posted on the EventBus when the collaboration/approval home closes. */
public class ApprovalListExitEvent {
}
