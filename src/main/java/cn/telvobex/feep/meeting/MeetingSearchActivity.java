/*
 * Searches meetings by title, reusing the meeting list adapter and presenter inside a searchable
 * list base. A keyword passed in the launching intent is filled in and searched at once; otherwise
 * the keyboard is raised after a short delay. Tapping a result opens one of two detail screens,
 * chosen by a feature switch. A status returned to this activity is written onto the tapped item.
 */
package cn.telvobex.feep.meeting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.component.FESearchListActivity;
import cn.telvobex.feep.core.common.util.KeyboardUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.meeting.old.MeetingListAdapter;
import cn.telvobex.feep.meeting.old.MeetingListItemBean;
import cn.telvobex.feep.meeting.old.MeetingListPresenter;
import cn.telvobex.feep.meeting7.ui.MeetingDetailActivity;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularLauncher;
import cn.squirtlez.frouter.annotations.Route;

/**
 * 描述：会议搜索
 */
@Route("/meeting/search")
public class MeetingSearchActivity extends FESearchListActivity<MeetingListItemBean> {
    private MeetingListAdapter resultAdapter;
    private MeetingListItemBean selectedItem;

    @Override
    public void bindData() {
        et_Search.setHint(getResources().getString(R.string.meeting_pleaseinput_meetingtitle) + "...");

        resultAdapter = new MeetingListAdapter();
        listView.setAdapter(resultAdapter);
        setAdapter(resultAdapter);

        MeetingListPresenter presenter = new MeetingListPresenter(this);
        setPresenter(presenter);

        Intent intent = getIntent();
        String keyword = intent.getStringExtra("keyword");

        if (!TextUtils.isEmpty(keyword)) {
            et_Search.setText(keyword);
            // The cursor is placed after the prefilled text, so typing continues at its end.
            et_Search.setSelection(keyword.length());

            searchKey = keyword;
            // The keyword is stored as the search key and the search runnable is posted, so
            // results appear without any user input.
            myHandler.post(searchRunnable);
        } else
            myHandler.postDelayed(() -> KeyboardUtils.showKeyboard(et_Search), 500);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        resultAdapter.setOnItemClickListener((view, bean) -> {
            View currentFocus = MeetingSearchActivity.this.getCurrentFocus();
            if (view != null) KeyboardUtils.hideKeyboard(currentFocus);

            // The tapped bean is remembered so that onActivityResult can update its status later.
            selectedItem = (MeetingListItemBean) bean;
            // Feature switch 28 picks the destination. When it is on, the id goes to
            // MeetingDetailActivity as the "meetingId" extra. When it is off, the particular
            // launcher opens the meeting with mode 3 and type 0.
            if (FeatureSwitch.isFeatureEnabled(28)) {
                Intent intent = new Intent(this, MeetingDetailActivity.class);
                intent.putExtra("meetingId", selectedItem.getId());
                startActivity(intent);
            } else {
                new ParticularLauncher.ParticularLaunchBuilder(this)
                        .target(ParticularActivity.class)
                        .mode(3)
                        .id(selectedItem.getId())
                        .type(0)
                        .build()
                        .launch();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent leaves the list unchanged. Otherwise the "status" extra replaces
        // the remembered item's status and the whole list is redrawn.
        if (data != null) {
            selectedItem.setStatus(data.getStringExtra("status"));
            resultAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
