/*
 * Builds the tab's view, fills in the user block and wires each row to its screen. Most rows start
 * an activity; the user block goes through FRouter to the "/userinfo/detail" route. The user block
 * is filled in two steps: first what the current login holds, then what the user query returns.
 */
package cn.telvobex.feep.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.image.ImageLoader;
import cn.telvobex.feep.core.services.CircleTransformation;
import cn.telvobex.feep.help.HelpActivity;
import cn.telvobex.feep.more.download.manager.DownloadManagerActivity;

import com.hyphenate.chatui.R;

/** The "me" tab: who is logged in (opens the user's details), with the way to the settings, downloads, help and the copyright page. */
public class MineFragment extends Fragment {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_mine, container, false);
        FEToolbar toolbar = view.findViewById(R.id.toolBar);
        toolbar.setTitle(R.string.main_tab_mine);
        // The back arrow is hidden, as this page is a tab.
        toolbar.setNavigationVisibility(View.GONE);

        showUser(view);
        view.findViewById(R.id.rl_mine_setting).setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        view.findViewById(R.id.rl_userhead).setOnClickListener(v -> FRouter.build(getActivity(), "/userinfo/detail").go());
        view.findViewById(R.id.rlDownloadManager).setOnClickListener(v -> startActivity(new Intent(getActivity(), DownloadManagerActivity.class)));
        view.findViewById(R.id.rlHelp).setOnClickListener(v -> startActivity(new Intent(getActivity(), HelpActivity.class)));
        view.findViewById(R.id.rl_mine_copyright).setOnClickListener(v -> startActivity(new Intent(getActivity(), CopyrightActivity.class)));
        return view;
    }

    /** The user's name, and the department, position and photo the address book has for the user. */
    public void showUser(View view) {
        CircleTransformation user = FeepCore.getCircleTransformation();
        TextView nameView = view.findViewById(R.id.tv_mine_name);
        TextView departmentView = view.findViewById(R.id.tv_mine_department);
        ImageView avatarView = view.findViewById(R.id.iv_mine_avatar);
        nameView.setText(user.getUserName());
        // No image URL yet; the loader gets only the user's id and name here.
        ImageLoader.loadAvatar(getActivity(), avatarView, null, user.getUserId(), user.getUserName());
        // A failed query is ignored, and the name and first avatar stay as they are.
        FeepCore.getSettings().queryUserInfo(user.getUserId()).subscribe(self -> {
            // With no position only the department shows; otherwise the two are joined with a
            // space.
            departmentView.setText(TextUtils.isEmpty(self.position) ? self.deptName : self.deptName + " " + self.position);
            if (!TextUtils.isEmpty(self.imageHref)) {
                // imageHref is appended to the server address; an empty one keeps the first
                // avatar.
                ImageLoader.loadAvatar(getActivity(), avatarView, user.getServerAddress() + self.imageHref, self.userId, self.name);
            }
        }, error -> { });
    }
}
