/*
 * Lists one box's mails in an ExpandableListView, grouped by day with every group kept open, and
 * asks the server for PAGE_SIZE mails per page. Page 1 replaces the adapter's mails and later
 * pages are appended. page, pageCount and loading together gate the scroll listener, so one
 * request runs at a time and none goes past the last page. onResume reloads from page 1 each time
 * the screen comes back. Delete mode is the adapter's edit mode: a long press shows the toolbar's
 * delete label, and its click deletes the selected mails.
 */
package cn.telvobex.feep.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.email.adapter.MailListAdapter;
import cn.telvobex.feep.email.entity.BoxDetailRequest;
import cn.telvobex.feep.email.entity.BoxDetailResponse;
import cn.telvobex.feep.email.entity.EmailDeleteRequest;

/**
 * One mail box, grouped by day, a page at a time (the next page loads when the list is scrolled to
 * its end). A tap opens a mail (a draft opens to be finished); a long press starts selecting mails
 * to delete.
 */
public class MailBoxActivity extends BaseActivity {

    public static final String INBOX = "InBox";
    public static final String DRAFT = "Draft";
    public static final String SENT = "Sent";
    public static final String DELETED = "Deleted";
    private static final String EXTRA_BOX = "box_type";
    /**
     * Mails asked for in every page request.
     */
    private static final int PAGE_SIZE = 20;

    private String boxType;
    private MailListAdapter adapter;
    private ExpandableListView listView;
    private FEToolbar toolbar;
    /**
     * Last page loaded, 0 before the first answer.
     */
    private int page;
    /**
     * Page total from the last answer; further pages load only while page is below it.
     */
    private int pageCount;
    /**
     * True while a page request is pending; reset on both success and failure so scrolling can
     * load again.
     */
    private boolean loading;

    public static void start(Context context, String boxType) {
        context.startActivity(new Intent(context, MailBoxActivity.class).putExtra(EXTRA_BOX, boxType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boxType = getIntent().getStringExtra(EXTRA_BOX);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_activity_box);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        int[] names = {R.string.lbl_text_mail_box, R.string.lbl_text_mail_draft, R.string.email_box_sent, R.string.lbl_text_mail_trash};
        // An unknown or null box type gives index -1, which is clamped to 0, so the title falls
        // back to the inbox's.
        int index = java.util.Arrays.asList(INBOX, DRAFT, SENT, DELETED).indexOf(boxType);
        toolbar.setTitle(names[Math.max(index, 0)]);
        // Set once here; deleteSelected does nothing while no mail is selected.
        toolbar.setRightTextClickListener(v -> deleteSelected());
    }

    @Override
    public void bindView() {
        listView = findViewById(R.id.mailListView);
        adapter = new MailListAdapter(this);
        adapter.setEmptyView(findViewById(R.id.tvEmpty));
        listView.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        adapter.setOnMailClickListener(mail -> {
            // In the draft box a mail opens in the compose screen with no transmit type, to be
            // finished; in other boxes it opens the detail screen.
            if (DRAFT.equals(boxType)) {
                EmailComposeActivity.start(this, mail.mailId, DRAFT, null);
            } else {
                MailDetailActivity.start(this, boxType, mail.mailId);
            }
        });
        // Only the delete label is set here; back and a finished delete clear it again along with
        // the adapter's edit mode.
        adapter.setOnMailLongClickListener(mail -> toolbar.setRightText(getString(R.string.core_delete)));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last row is visible. For example, first 15 plus visible 5 is at
                // least total 20, so page 1 of 3 loads page 2. total > 0 keeps an empty list from
                // loading, and loading blocks repeat requests while a page is on its way.
                if (!loading && total > 0 && first + visible >= total && page < pageCount) load(page + 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen starts again at page 1, dropping pages loaded earlier.
        load(1);
    }

    @Override
    public void onBackPressed() {
        // The first back leaves selection mode and hides the delete label; the next back closes
        // the screen.
        if (adapter.isEditMode()) {
            adapter.setEditMode(false);
            toolbar.setRightText("");
        } else {
            super.onBackPressed();
        }
    }

    private void load(int target) {
        loading = true;
        AppEnvironment.getInstance().request(new BoxDetailRequest(boxType, target, PAGE_SIZE), new ResponseCallback<BoxDetailResponse>(this) {
            @Override
            public void onCompleted(BoxDetailResponse response) {
                loading = false;
                // page moves only when an answer arrives, so a failed page is asked for again on
                // the next scroll.
                page = target;
                pageCount = response.pageCount;
                if (target == 1) {
                    adapter.setMails(response.mailList);
                } else {
                    adapter.appendMails(response.mailList);
                }
                // All groups are expanded after each load, because an appended page can add new
                // day groups.
                for (int i = 0; i < adapter.getGroupCount(); i++) listView.expandGroup(i);
            }

            @Override
            public void onFailure(cn.telvobex.feep.core.network.RequestError error) {
                loading = false;
                // super.onFailure keeps the base callback's handling of the error.
                super.onFailure(error);
            }
        });
    }

    private void deleteSelected() {
        String ids = adapter.getSelectedIds();
        // An empty selection sends nothing.
        if (TextUtils.isEmpty(ids)) return;
        AppEnvironment.getInstance().request(new EmailDeleteRequest(boxType, ids), new ResponseCallback<ResponseContent>(this) {
            @Override
            public void onCompleted(ResponseContent response) {
                if (!"0".equals(response.getErrorCode())) {
                    ToastUtils2.showToast(response.getErrorMessage());
                    return;
                }
                ToastUtils2.showToast(getString(R.string.lbl_message_mail_has_delete));
                adapter.setEditMode(false);
                toolbar.setRightText("");
                // After a delete the list reloads from page 1.
                load(1);
            }
        });
    }
}
