/*
 * Each onResume asks the server for the user's detail rows, appends three local rows (saved
 * password, change password, mobile key) and hands the list to the adapter. Row clicks go by
 * itemType: 701 opens an image picker whose result starts CropActivity, 704 opens the password
 * screen with the password row as JSON, and 705 opens the mobile key screen. Coming back from any
 * of these resumes this screen and reloads the list.
 */
package cn.telvobex.feep.userinfo.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.android.library.utility.LogUtils;
import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.R;
import cn.telvobex.feep.account.contract.UserInfoDetailView;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.mobilekey.MobileKeyActivity;
import cn.telvobex.feep.userinfo.adapter.UserInfoAdapter;
import cn.telvobex.feep.userinfo.modle.CommonResponse;
import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;
import cn.telvobex.feep.userinfo.modle.UserModifyData;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's details from the server, with the saved password (masked) and the rows that
 * change the avatar, the password and the mobile key.
 */
@Route("/userinfo/detail")
public class UserInfoActivity extends BaseActivity implements UserInfoDetailView {

    /**
     * Used only to match the picker's answer in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    private UserInfoAdapter adapter;
    /**
     * Set in the same callback that adds the 704 row, so a click on that row always finds it
     * filled.
     */
    private UserInfoDetailItem passwordItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.userinfo_title);
    }

    @Override
    public void bindView() {
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive only after the first detail response.
        adapter = new UserInfoAdapter(this, new ArrayList<>());
        list.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        adapter.setOnItemClickListener(item -> {
            if (item.itemType == 701) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
            } else if (item.itemType == 704) {
                // The password row travels as JSON under "USER_BEAN", and its content holds the
                // saved password.
                startActivity(new Intent(this, ModifyPasswordActivity.class)
                        .putExtra("USER_BEAN", JsonUtils.getInstance().toJson(passwordItem)));
            } else if (item.itemType == 705) {
                startActivity(new Intent(this, MobileKeyActivity.class));
            }
        });
    }

    // Shown again each time, so a new avatar or password shows on return.
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.showLoading(this);
        AppEnvironment.getInstance().request(UserModifyData.getDetailRequest(), new ResponseCallback<CommonResponse>(this) {
            @Override
            public void onCompleted(CommonResponse response) {
                LogUtils.hideLoading();
                List<UserInfoDetailItem> items = new ArrayList<>();
                // A null response, result or item list still yields the three local rows.
                if (response != null && response.result != null && response.result.items != null) {
                    items.addAll(response.result.items);
                }
                UserBean account = UserInfoTableUtils.find();
                // The password comes from the locally stored account, not from the server; with no
                // stored account the row is empty.
                passwordItem = new UserInfoDetailItem(getString(R.string.userinfo_password), account == null ? "" : account.getPassword(), 702);
                items.add(passwordItem);
                items.add(new UserInfoDetailItem(getString(R.string.userinfo_password_modify), "", 704));
                items.add(new UserInfoDetailItem(getString(R.string.userinfo_mokey), "", 705));
                showUserInfoDetails(items);
            }

            @Override
            public void onFailure(RequestError error) {
                LogUtils.hideLoading();
                // Hides the loading first and leaves error reporting to the base callback; the
                // list keeps its previous rows.
                super.onFailure(error);
            }
        });
    }

    @Override
    public void showUserInfoDetails(List<UserInfoDetailItem> userInfoItemList) {
        adapter.setItems(userInfoItemList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // CropActivity is started without a request code, so its result is not read here; the
            // next onResume reload shows the new avatar.
            startActivity(new Intent(this, CropActivity.class).setData(data.getData()));
        }
    }
}
