/*
 * Shows one schedule fetched by its id and lets the user delete it after confirming. A caller
 * opens it through start, which packs the ids into the intent and asks for a result under
 * REQUEST_DETAIL. bindData and delete both read the "id" extra to build their requests. A
 * successful delete sets RESULT_DELETED and finishes, so the caller's result handling can tell a
 * deletion apart from a plain back press.
 */
package cn.telvobex.feep.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.schedule.AgendaRequest;
import cn.telvobex.android.protocol.entity.schedule.AgendaResponse;
import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.dialog.AppDialog;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

/** A schedule: title, times and content. It can be deleted, which returns RESULT_DELETED. */
public class ScheduleDetailActivity extends BaseActivity {

    /**
     * Package-private so callers in this package can compare the request code they get back with
     * this value.
     */
    static final int REQUEST_DETAIL = 1001;
    static final int RESULT_DELETED = 1005;

    /**
     * The given activity is the one that receives the result, and all three arguments are stored
     * as string extras under the keys shown.
     */
    public static void start(Activity activity, String eventSourceId, String eventSource, String id) {
        Intent intent = new Intent(activity, ScheduleDetailActivity.class)
                .putExtra("eventSourceId", eventSourceId)
                .putExtra("eventSource", eventSource)
                .putExtra("id", id);
        activity.startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindData looks up its four text views in this layout, so they must exist in it.
        setContentView(R.layout.schedule_activity_detail);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.schedule_detail_title);
        toolbar.setRightText(R.string.schedule_more_delete_schedule);
        // delete runs only from the positive button, and the negative button's handler does
        // nothing.
        toolbar.setRightTextClickListener(v -> new AppDialog.Builder(this)
                .setMessage(getString(R.string.schedule_lbl_confirm_delete_schedule))
                .setPositiveButton(getString(R.string.core_btn_positive), dialog -> delete())
                .setNegativeButton(getString(R.string.core_btn_negative), dialog -> {
                })
                .build()
                .show());
    }

    @Override
    public void bindData() {
        AppEnvironment.getInstance().request(AgendaRequest.detail(getIntent().getStringExtra("id")), new ResponseCallback<AgendaResponse>(this) {
            @Override
            public void onCompleted(AgendaResponse response) {
                AgendaResponseItem item = response.getItem();
                // Error code "0" is the only success value. Any other code, or a reply without an
                // item, shows a toast and leaves the views as the layout has them.
                if (!"0".equals(response.getErrorCode()) || item == null) {
                    ToastUtils2.showToast(R.string.schedule_lbl_get_schedule_detail_failed);
                    return;
                }
                ((TextView) findViewById(R.id.tvScheduleTitle)).setText(item.title);
                ((TextView) findViewById(R.id.tvScheduleStart)).setText(getString(R.string.schedule_lbl_startTime, item.startTime));
                ((TextView) findViewById(R.id.tvScheduleEnd)).setText(getString(R.string.schedule_lbl_endTime, item.endTime));
                ((TextView) findViewById(R.id.tvScheduleContent)).setText(item.content);
            }
        });
    }

    private void delete() {
        AppEnvironment.getInstance().request(AgendaRequest.delete(getIntent().getStringExtra("id")), new ResponseCallback<AgendaResponse>(this) {
            @Override
            public void onCompleted(AgendaResponse response) {
                // Only error code "0" counts as deleted; otherwise the toast is shown and the
                // screen stays open.
                if (!"0".equals(response.getErrorCode())) {
                    ToastUtils2.showToast(R.string.schedule_lbl_delete_schedule_failed);
                    return;
                }
                ToastUtils2.showToast(R.string.schedule_lbl_delete_schedule_success);
                // The result is set before finish so it reaches the activity that started this one
                // under REQUEST_DETAIL.
                setResult(RESULT_DELETED);
                finish();
            }
        });
    }
}
