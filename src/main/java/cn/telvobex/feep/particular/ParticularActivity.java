/*
 * Hosts every detail page as a passive DetailView: bindData reads the extras and asks
 * BaseDetailPresenter.create for the presenter that fits the category, bindListener wires the
 * buttons, toolbar text and reply bar to it, and onCreate starts it. The presenter then calls the
 * show and display methods to fill the header, web content, attachments, shared list area, buttons
 * and reply bar. Activity results, pauses and menu choices are forwarded to the presenter, and
 * finishWithResult ends the page.
 */
package cn.telvobex.feep.particular;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.android.protocol.entity.Flow;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.android.protocol.model.TrailContent;
import cn.telvobex.feep.R;
import cn.telvobex.feep.commonality.CommonWordsActivity;
import cn.telvobex.feep.commonality.view.workflow.WorkFlowView;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.core.common.util.FileDetailKt;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.image.ImageLoader;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.news.bean.RelatedNews;
import cn.telvobex.feep.particular.detail.BaseDetailPresenter;
import cn.telvobex.feep.particular.detail.DetailParams;
import cn.telvobex.feep.particular.detail.DetailView;
import cn.telvobex.feep.particular.views.MeetingAttendView;

/**
 * The detail page of a news item, notice, meeting invitation or collaboration (extra
 * extra_particular_type 1 to 4; extra_business_id the item, extra_request_type the list it was
 * opened from). An answer closes the page with RESULT_OK and the answer in the extra "status".
 */
@Route("/particular/detail")
public class ParticularActivity extends BaseActivity implements DetailView {

    /**
     * Extra keys shared with ParticularLauncher, which fills them when it opens this page.
     */
    public static final String EXTRA_PARTICULAR_TYPE = "extra_particular_type";
    public static final String EXTRA_BUSINESS_ID = "extra_business_id";
    public static final String EXTRA_REQUEST_TYPE = "extra_request_type";
    /**
     * The request code ParticularLauncher uses to start this page.
     */
    static final int REQUEST_DETAIL = 1026;

    /**
     * Set in bindData; every listener and lifecycle forward below uses it, so it must exist before
     * bindListener and before the start call in onCreate.
     */
    private BaseDetailPresenter presenter;
    private FEToolbar toolbar;
    private LoadingDialog loadingDialog;
    private View contentView;
    private TextView errorView;
    private ImageView avatarView;
    private TextView titleView;
    private TextView sendUserView;
    private TextView sendTimeView;
    private WebView webContent;
    private View attachmentSection;
    private LinearLayout attachmentLayout;
    private TextView attendeeView;
    private View listSection;
    private LinearLayout listLayout;
    private View buttonLayout;
    private Button leftButton;
    private Button middleButton;
    private Button rightButton;
    private Button replyButton;
    private View replyBar;
    private EditText replyEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particular);
        // Loading starts only after the layout is set, because the presenter answers by filling
        // views found in bindView.
        presenter.start();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        // Kept because the title, the right text and its click listener are set on this toolbar
        // later.
        this.toolbar = toolbar;
    }

    @Override
    public void bindView() {
        // One cancelable dialog serves showLoading, hideLoading, updateProgress and hideProgress.
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(true).create();
        contentView = findViewById(R.id.svContent);
        errorView = findViewById(R.id.tvError);
        avatarView = findViewById(R.id.ivAvatar);
        titleView = findViewById(R.id.tvDetailTitle);
        sendUserView = findViewById(R.id.tvSendUser);
        sendTimeView = findViewById(R.id.tvSendTime);
        webContent = findViewById(R.id.webContent);
        attachmentSection = findViewById(R.id.layoutAttachmentSection);
        attachmentLayout = findViewById(R.id.layoutAttachments);
        attendeeView = findViewById(R.id.tvAttendees);
        listSection = findViewById(R.id.layoutListSection);
        listLayout = findViewById(R.id.layoutList);
        buttonLayout = findViewById(R.id.layoutButtons);
        leftButton = findViewById(R.id.btLeft);
        middleButton = findViewById(R.id.btMiddle);
        rightButton = findViewById(R.id.btRight);
        replyButton = findViewById(R.id.btReply);
        replyBar = findViewById(R.id.layoutReplyBar);
        replyEdit = findViewById(R.id.etReply);
    }

    @Override
    public void bindData() {
        Intent intent = getIntent();
        // A missing category defaults to 4; create has no case for 4, so such a page gets the
        // collaboration presenter.
        int category = intent.getIntExtra(EXTRA_PARTICULAR_TYPE, 4);
        // The request type arrives as an int extra but is passed to DetailParams as text; a
        // missing one becomes "0".
        DetailParams params = new DetailParams(this, category, intent.getStringExtra(EXTRA_BUSINESS_ID),
                String.valueOf(intent.getIntExtra(EXTRA_REQUEST_TYPE, 0)), 0, FeepCore.getCircleTransformation().getUserId(), false);
        presenter = BaseDetailPresenter.create(params);
        presenter.onInit(category, this);
    }

    @Override
    public void bindListener() {
        // Method references bind the presenter as it is at this moment, so bindData must have run
        // first; the left, middle and right buttons map to refuse, agree and consider.
        leftButton.setOnClickListener(presenter::onRefuseClick);
        middleButton.setOnClickListener(presenter::onAgreeClick);
        rightButton.setOnClickListener(presenter::onConsiderClick);
        replyButton.setOnClickListener(presenter::onSubmitClick);
        toolbar.setRightTextClickListener(presenter::onRightTextClick);
        findViewById(R.id.tvCommonWords).setOnClickListener(v -> chooseCommonWord());
        findViewById(R.id.btSubmitReply).setOnClickListener(v -> {
            // The text is trimmed and sent with an empty image list; submitReply is tried first,
            // and sendReply runs only when it returns null, which is the base presenter's default.
            String content = replyEdit.getText().toString().trim();
            List<String> images = new ArrayList<>();
            if (presenter.submitReply(images, content) == null) presenter.sendReply(images, content);
        });
        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reaches the presenter here, including setText calls from showReplyBar
                // and clearReplyInput.
                presenter.onSearchChanged(s.toString());
            }
        });
    }

    /** Puts one of the user's common words into the reply; the last choice opens their management. */
    private void chooseCommonWord() {
        String[] words = FeepCore.getTracker().getCommonWords();
        // With no common words there is nothing to pick, so the management screen opens straight
        // away.
        if (words == null || words.length == 0) {
            startActivity(new Intent(this, CommonWordsActivity.class));
            return;
        }
        List<String> items = new ArrayList<>(Arrays.asList(CommonWordsActivity.toDisplayStrings(words)));
        // Appended last, so its index is items.size() - 1; with three words the list has four
        // entries and index 3 opens management.
        items.add(getString(R.string.edit_common_language));
        new AlertDialog.Builder(this)
                .setTitle(R.string.common_language)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which == items.size() - 1) {
                        startActivity(new Intent(this, CommonWordsActivity.class));
                    } else {
                        // Inserted at the cursor instead of replacing the reply text.
                        replyEdit.getText().insert(replyEdit.getSelectionStart(), items.get(which));
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter decides which request codes it handles; the base class acts only on 1027.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed, so the dialog does not outlive its window.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setHeaderTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setRightText(String text) {
        // A null text both clears the label and hides it; any other value, even an empty one,
        // shows it.
        toolbar.setRightText(text == null ? "" : text);
        toolbar.getRightTextView().setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String message) {
        loadingDialog.dismiss();
        // The dialog always closes; a toast appears only when there is a message.
        if (!TextUtils.isEmpty(message)) ToastUtils2.show(message);
    }

    @Override
    public void updateProgress(int progress) {
        loadingDialog.updateProgress(progress);
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        contentView.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // An empty message falls back to the not-found text; content and buttons are hidden so
        // only the error shows.
        errorView.setText(TextUtils.isEmpty(message) ? getString(R.string.result_not_found) : message);
    }

    @Override
    public void showSenderInfo(String name, String time, String title) {
        titleView.setText(title);
        sendUserView.setText(name);
        sendTimeView.setText(DateUtils2.formatTime(time));
        // No url or id is given, so only the name is available to the avatar until
        // showSenderAvatar supplies more.
        ImageLoader.loadAvatar(this, avatarView, null, null, name);
    }

    @Override
    public void showSenderAvatar(String imageUrl, String id, String name) {
        // The image path is relative to the server: "/a.png" becomes the server address followed
        // by "/a.png"; an empty path passes a null url.
        String url = TextUtils.isEmpty(imageUrl) ? null : AppEnvironment.getInstance().getServerAddress() + imageUrl;
        ImageLoader.loadAvatar(this, avatarView, url, id, name);
    }

    @Override
    public void displayContent(String content, boolean html, String baseUrl) {
        if (html) {
            // HTML is loaded as given; null content becomes an empty page.
            webContent.loadDataWithBaseURL(baseUrl, content == null ? "" : content, "text/html", "UTF-8", null);
        } else {
            // Plain text is HTML-encoded first, so characters such as < and & appear literally
            // instead of being read as markup.
            webContent.loadDataWithBaseURL(baseUrl, TextUtils.htmlEncode(content == null ? "" : content), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void showContentUrl(String url) {
        webContent.loadUrl(url);
    }

    @Override
    public void showAttachmentList(List<AttachmentBean> attachments) {
        attachmentLayout.removeAllViews();
        for (AttachmentBean attachment : attachments) {
            // Each row shows the name, two spaces, then the size; a tap opens the file through the
            // attachment servlet, with the attachment's id as fileGuid.
            TextView row = addRow(attachmentLayout, attachment.getName() + "  " + attachment.getSize());
            row.setOnClickListener(v -> FileDetailKt.openFileDetail(this,
                    AppEnvironment.getInstance().getServerAddress() + "/servlet/mobileAttachmentServlet?fileGuid=" + attachment.getId(),
                    attachment.getType(), attachment.getName()));
        }
    }

    @Override
    public void showReplies(List<Reply> replies) {
        // listLayout is shared with showTrails and displayRelatedNews; each clears it first, so
        // whichever is called last decides what the list shows.
        listLayout.removeAllViews();
        for (Reply reply : replies) {
            addRow(listLayout, reply.getSendUser() + "  " + DateUtils2.formatTime(reply.getSendTime()) + "\n" + reply.getContent());
        }
    }

    @Override
    public void showTrails(List<TrailContent> trails) {
        listLayout.removeAllViews();
        for (TrailContent trail : trails) {
            // The opinion gets its own line only when there is one, so a trail with no content
            // stays a single line.
            String opinion = TextUtils.isEmpty(trail.getContent()) ? "" : "\n" + trail.getContent();
            addRow(listLayout, trail.getDealUser() + "  " + trail.getDealType() + "  "
                    + DateUtils2.formatTime(trail.getDealTime()) + opinion);
        }
    }

    @Override
    public void showFlow(Flow flow) {
        // The flow section becomes visible only when a flow is shown; the current user id is
        // passed along with it.
        findViewById(R.id.layoutFlowSection).setVisibility(View.VISIBLE);
        ((WorkFlowView) findViewById(R.id.workFlowView1)).showFlow(flow, FeepCore.getCircleTransformation().getUserId());
    }

    @Override
    public void displayRelatedNews(List<RelatedNews> relatedNews) {
        listLayout.removeAllViews();
        for (RelatedNews news : relatedNews) {
            // Opens a new copy of this page from a copy of its own intent with only the business
            // id replaced, so the category and request type carry over; it is not started for
            // result.
            addRow(listLayout, news.title).setOnClickListener(v -> startActivity(new Intent(getIntent())
                    .putExtra(EXTRA_BUSINESS_ID, news.id)));
        }
    }

    /**
     * Adds a padded plain-text row at the end of parent and returns it, so callers can attach a
     * click listener.
     */
    private TextView addRow(ViewGroup parent, String text) {
        TextView row = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.particular_row_padding);
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        parent.addView(row);
        return row;
    }

    @Override
    public void showSections(BaseDetailPresenter.ApprovalInfo info) {
        attachmentSection.setVisibility(info.attachmentVisible ? View.VISIBLE : View.GONE);
        listSection.setVisibility(info.listVisible ? View.VISIBLE : View.GONE);
        // Attendees are hidden when the section is off or there are no ids; the ids form a
        // comma-separated list, so "a,b" looks up users a and b.
        if (!info.attendeeVisible || TextUtils.isEmpty(info.attendeeIds)) {
            attendeeView.setVisibility(View.GONE);
            return;
        }
        List<String> names = new ArrayList<>();
        for (UserInfo2 user : FeepCore.getSettings().getUsersByIds(Arrays.asList(info.attendeeIds.split(",")))) {
            names.add(user.name);
        }
        attendeeView.setVisibility(View.VISIBLE);
        // The names of the users found are joined with the ideographic comma into the attendee
        // line.
        attendeeView.setText(getString(R.string.particular_attendees, TextUtils.join("、", names)));
    }

    @Override
    public void showButtons(BaseDetailPresenter.DetailButtons buttons) {
        // Null buttons hide the whole bar; otherwise each button is shown or hidden by its own
        // label.
        if (buttons == null) {
            buttonLayout.setVisibility(View.GONE);
            return;
        }
        buttonLayout.setVisibility(View.VISIBLE);
        setButton(leftButton, buttons.leftText);
        setButton(middleButton, buttons.middleText);
        setButton(rightButton, buttons.rightText);
        setButton(replyButton, buttons.replyText);
    }

    private static void setButton(Button button, String text) {
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
    }

    @Override
    public void clearReplyInput() {
        replyEdit.setText("");
    }

    @Override
    public void showReplyBar(boolean show, String content, String hint) {
        replyBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // The text is set only when it differs, so echoing the typed text back does not type again.
        if (content != null && !content.equals(replyEdit.getText().toString())) replyEdit.setText(content);
        // A null hint keeps the current one.
        if (hint != null) replyEdit.setHint(hint);
        // Focus moves to the input only when the bar is shown.
        if (show) replyEdit.requestFocus();
    }

    @Override
    public void showWorkPlanHeader(BaseDetailPresenter.HeaderInfo info) {
        titleView.setText(info.title);
        sendUserView.setText(info.sendUser);
        // A work plan shows its period where other items show their send time.
        sendTimeView.setText(getString(R.string.particular_work_plan_period, info.startTime, info.endTime));
        ImageLoader.loadAvatar(this, avatarView, null, null, info.sendUser);
    }

    @Override
    public void showWorkPlanMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.getMenu().add(0, R.id.menu_action_collaboration, 0, R.string.particular_new_collaboration);
        menu.getMenu().add(0, R.id.menu_action_schedule, 1, R.string.particular_new_schedule);
        menu.setOnMenuItemClickListener(item -> {
            // Every item is handled here; the presenter uses the item id to decide the action and
            // gets this page as its context.
            presenter.onMenuItemSelected(item.getItemId(), this);
            return true;
        });
        menu.show();
    }

    @Override
    public void showAttendeeWindow(View anchor, BaseDetailPresenter.DetailInfo info) {
        MeetingAttendView attendView = new MeetingAttendView(this);
        attendView.setMeetingAttendUsers(info);
        // Full width, as tall as its content, focusable, and outside-touchable, so a touch outside
        // it closes it.
        PopupWindow window = new PopupWindow(attendView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor);
    }

    @Override
    public void finishWithResult(Intent result) {
        // The caller that used ParticularLauncher receives RESULT_OK and this result in
        // onActivityResult under REQUEST_DETAIL.
        setResult(RESULT_OK, result);
        finish();
    }
}
