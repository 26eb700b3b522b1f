package cn.telvobex.feep.main.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.main.MainActivity;
import cn.telvobex.feep.retrieval.DataRetrievalActivity;
import cn.telvobex.feep.robot.RobotActivity;
import cn.squirtlez.frouter.FRouter;

import com.hyphenate.chatui.R;

/**
 * The messages tab: all of the user's messages, under the search bar (full-text search, or the voice
 * assistant) and a row of the message categories, each of which opens that category's own list.
 */
public class MainMessageFragment extends MessageListFragment {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_message, container, false);
        FEToolbar toolbar = view.findViewById(R.id.toolBar);
        toolbar.setTitle(R.string.main_tab_message);
        toolbar.setNavigationVisibility(View.GONE);
        view.findViewById(R.id.layoutMessageSearch_rl_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), DataRetrievalActivity.class)));
        view.findViewById(R.id.layoutMessageSearch_iv_microphone).setOnClickListener(v -> startActivity(new Intent(getActivity(), RobotActivity.class)));
        view.findViewById(R.id.tv_category_personal).setOnClickListener(v -> openCategory("0"));
        view.findViewById(R.id.tv_category_task).setOnClickListener(v -> FRouter.build(getActivity(), "/message/task").go());
        view.findViewById(R.id.tv_category_notice).setOnClickListener(v -> openCategory("2"));
        view.findViewById(R.id.tv_category_system).setOnClickListener(v -> openCategory("4"));
        ViewGroup listContainer = view.findViewById(R.id.message_list_container);
        listContainer.addView(super.onCreateView(inflater, listContainer, savedInstanceState));
        return view;
    }

    /** The main screen's unread count goes down with it. */
    @Override
    protected void onMessageRead() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshBadge();
        }
    }

    private void openCategory(String category) {
        FRouter.build(getActivity(), "/message/system").withString("category", category).go();
    }
}
