/*
 * Turns a parsed voice result into a new agenda entry. handleResult first echoes the user's text
 * as a question card, then either sends an agenda request when the datetime slot is marked used or
 * shows the plain answer. The request runs on an IO thread through an Observable wrapping
 * AppEnvironment.request, and the reply's error code is checked on the main thread to post a rich
 * success card or a failure toast. withContext and withListener must be called before
 * handleResult, since helper, context and listener are used without null checks.
 */
package cn.telvobex.feep.robot.action.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.bean.RobotNewAgendaRequest;
import cn.telvobex.feep.robot.entity.RobotResultData;
import cn.telvobex.feep.robot.entity.SemanticParsenr;
import cn.telvobex.feep.robot.entity.UsedState;
import cn.telvobex.feep.robot.module.ResultView;
import cn.telvobex.feep.robot.module.RobotHelper;
import cn.telvobex.feep.robot.util.RobotDateUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ScheduleCreator {

    /**
     * The shared instance holds a Context, hence the lint suppression; release clears it.
     */
    @SuppressLint("StaticFieldLeak")
    private static ScheduleCreator instance;

    private RobotHelper helper;
    private Context context;
    private ResultView.ResultListener listener;

    /**
     * Lazily creates the shared instance; later calls return the same object until release drops
     * it.
     */
    public static ScheduleCreator getInstance() {
        if (instance == null) {
            instance = new ScheduleCreator();
        }
        return instance;
    }

    /**
     * Also builds a fresh RobotHelper bound to this context, which produces every card sent to the
     * listener.
     */
    public ScheduleCreator withContext(Context context){
        this.context = context;
        helper = new RobotHelper(context);
        return this;
    }

    public ScheduleCreator withListener(ResultView.ResultListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * No separator is added: time "10:00" and content "meeting" give left +
     * "<b><tt>10:00meeting</tt></b>" + right.
     */
    private String buildSuccessMessage(String time, String content) {
        return context.getResources().getString(R.string.robot_create_schedule_success_left) +
                "<b><tt>" + time + content +
                "</tt></b>" + context.getResources().getString(R.string.robot_create_schedule_success_right);
    }

    /**
     * Only the exact string "1" counts as used; null, empty or "0" lead to the plain answer.
     */
    private boolean isDateTimeUsed(String s) {
        return TextUtils.equals(s, "1");
    }

    @SuppressLint("CheckResult")
    private void createSchedule(SemanticParsenr semanticParsenr, String service) {
        // Without a parsed time no request is sent and the user only sees the create-error toast.
        if (semanticParsenr == null || TextUtils.isEmpty(semanticParsenr.time)) {
            ToastUtils2.showToast(context.getResources().getString(R.string.robot_create_error));
            return;
        }

        String startTime;
        if (TextUtils.isEmpty(semanticParsenr.time)) {
            startTime = semanticParsenr.time;
        } else {
            startTime = RobotDateUtil.subTime(semanticParsenr.time);
        }

        // This local shadows the context field, so resource lookups below go through this.context.
        String context;
        // Blank content falls back to a default hint text so the agenda body is not empty.
        if (TextUtils.isEmpty(semanticParsenr.content)) {
            context = this.context.getResources().getString(R.string.robot_hint_schedule_context);
        } else {
            context = semanticParsenr.content;
        }

        RobotNewAgendaRequest agendaRequest = new RobotNewAgendaRequest();
        agendaRequest.title = this.context.getResources().getString(R.string.robot_create);
        agendaRequest.startTime = startTime;
        // End time is derived from the raw parsed time, while start time uses the subTime form.
        agendaRequest.endTime = RobotDateUtil.scheduleEndTime(semanticParsenr.time);
        // Fixed defaults: no reminder, no repeat, no shared persons, and the edit method.
        agendaRequest.promptTime = "0";
        agendaRequest.repeatTime = "0";
        agendaRequest.content = context;
        agendaRequest.sharePerson = "";
        agendaRequest.method = "edit";

        // Copies for the lambda, which needs both values to build the success message.
        String finalStartTime = startTime;
        String finalContext = context;
        // The callback pushes the response error code into the emitter; observing on the main
        // thread keeps the listener and toast calls on the UI thread.
        Observable.create(emitter -> AppEnvironment.getInstance().request(agendaRequest, new ShareScheduleCallback(this, emitter)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                            // Error code "0" means the schedule was created
                            if (TextUtils.equals(o + "", "0")) {
                                listener.onResult(helper.createRichAnswer(service, 37, buildSuccessMessage(finalStartTime, finalContext)));
                            } else {
                                ToastUtils2.showToast(ScheduleCreator.this.context.getResources().getString(R.string.robot_create_error));
                            }
                        },
                        throwable -> ToastUtils2.showToast(ScheduleCreator.this.context.getResources().getString(R.string.robot_create_error)));
    }

    /**
     * Expects data.moreResults with its used state, and at least one semantic entry when the
     * datetime slot is used; the question card is posted before either branch.
     */
    public void handleResult(RobotResultData data) {
        UsedState mUsedState = data.moreResults.mUsedState;
        listener.onResult(helper.createQuestion(37, data.text));
        if (isDateTimeUsed(mUsedState.datetime_time)) {
            createSchedule(data.semantic.get(0), data.service);
        } else {
            listener.onResult(helper.createAnswer(37, data.answerText));
        }
    }

    /**
     * Clears the context and the static reference so the next getInstance builds a new object; the
     * early return lets repeated calls do nothing.
     */
    public void release(){
        if (instance == null) {
            return;
        }
        context = null;
        instance = null;
    }
}
