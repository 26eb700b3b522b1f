/*
 * Shows the paged meeting list with a search entry, and starts loading through the presenter as
 * soon as data binding runs. Tapping a meeting marked as new lowers the application's notification
 * badge by one, both on the launcher icon and in the stored value, before the particular screen
 * opens the meeting. A status returned to this activity is written onto the tapped item. Page
 * visits are reported to analytics on resume and pause.
 */
package cn.telvobex.feep.meeting.old;

import analytics.sdk.page.tracking.agent.PageAnalytics;

import android.content.Intent;
import android.view.View;

import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.component.FEListActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.meeting.MeetingSearchActivity;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularLauncher;
import cn.squirtlez.frouter.annotations.Route;

import com.dk.view.badge.BadgeUtil;

@Route("/meeting/list")
public class MeetingListActivity extends FEListActivity<MeetingListItemBean> {

    private MeetingListAdapter adapter;

    private MeetingListItemBean selectedItem;

    @Override
    public void bindData() {
        super.bindData();

        adapter = new MeetingListAdapter();
        setAdapter(adapter);

        MeetingListPresenter presenter = new MeetingListPresenter(this);
        setPresenter(presenter);
        // Loading starts only after both the adapter and the presenter are installed.
        startLoadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // The search entry opens the separate search screen without passing a keyword, so that
        // screen opens with an empty field and raises the keyboard.
        layoutSearch.setOnClickListener(v -> startActivity(new Intent(MeetingListActivity.this, MeetingSearchActivity.class)));
        adapter.setOnItemClickListener((view, bean) -> {
            MeetingListItemBean meeting = (MeetingListItemBean) bean;
            // The tapped bean is remembered for onActivityResult. A null bean ends the click
            // without launching anything.
            selectedItem = meeting;
            if (meeting == null) return;
            if (meeting.isNews()) {
                FEApplication application = (FEApplication) getApplicationContext();
                int num = application.getNotificationBadge();
                // Example: a stored count of 3 becomes 2. That same value goes to the icon and
                // back to the application, keeping the two in step.
                num--;
                BadgeUtil.setBadgeCount(MeetingListActivity.this, num);
                application.setNotificationBadge(num);
            }

            new ParticularLauncher.ParticularLaunchBuilder(this)
                    .target(ParticularActivity.class)
                    .mode(3)
                    .id(selectedItem.getId())
                    .type(0)
                    .build()
                    .launch();
        });

    }

    @Override
    public void bindView() {
        super.bindView();
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.meeting_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            selectedItem.setStatus(data.getStringExtra("status"));
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume report the same "MeetingList" page name, so each visit is recorded as
        // one pair.
        PageAnalytics.onPagePause(this, "MeetingList");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageAnalytics.onPageResume(this, "MeetingList");
    }
}
