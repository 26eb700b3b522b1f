package cn.telvobex.feep.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.telvobex.android.protocol.entity.BadgeCountRequest;
import cn.telvobex.android.protocol.entity.BadgeCountResponse;
import cn.telvobex.android.protocol.entity.MessageListRequest;
import cn.telvobex.android.protocol.entity.MessageListResponse;
import cn.telvobex.android.protocol.model.BadgeCount;
import cn.telvobex.feep.addressbook.helper.AddressBookHelper;
import cn.telvobex.feep.commonality.adapter.FunctionMenuAdapter;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.FEStatusBar;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.FunctionMenuItem;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.NoticesManageRequest;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.helper.LocationServiceController;
import cn.telvobex.feep.main.message.MessageListFragment;
import cn.telvobex.feep.main.message.MessageVO;
import cn.telvobex.feep.main.message.MainMessageFragment;
import cn.telvobex.feep.main.modules.WorkFragment;
import cn.telvobex.feep.more.MineFragment;
import cn.telvobex.feep.notification.service.BoostStartService;
import cn.squirtlez.frouter.annotations.Route;

import com.hyphenate.chatui.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen after login: a bottom menu of four tabs (messages, contacts, work, me), each a
 * fragment kept while the screen lives and shown when its tab is picked. On opening it brings the
 * user's address book from the server. The messages tab carries the unread count; dragging it away
 * marks every message read.
 */
@Route("/main/home")
public class MainActivity extends AppCompatActivity {

    static final String TAB_MESSAGE = "1001";
    static final String TAB_CONTACT = "1002";
    static final String TAB_WORK = "1003";
    static final String TAB_MINE = "1005";
    private static final String STATE_TAB = "selected_tab";

    private final List<FunctionMenuItem> menuItems = new ArrayList<>();
    private FunctionMenuAdapter menuAdapter;
    private BadgeCount badgeCount;
    private String selectedTab;
    private Disposable contactSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_home);
        FEStatusBar.setupStatusBar(getWindow(), Color.WHITE);

        menuItems.add(menuItem(TAB_MESSAGE, R.string.main_tab_message, R.drawable.main_tab_message, R.drawable.main_tab_message_selected));
        menuItems.add(menuItem(TAB_CONTACT, R.string.main_tab_contact, R.drawable.main_tab_contact, R.drawable.main_tab_contact_selected));
        menuItems.add(menuItem(TAB_WORK, R.string.main_tab_work, R.drawable.main_tab_work, R.drawable.main_tab_work_selected));
        menuItems.add(menuItem(TAB_MINE, R.string.main_tab_mine, R.drawable.main_tab_mine, R.drawable.main_tab_mine_selected));

        GridView menuView = findViewById(R.id.main_menu_grid);
        menuView.setNumColumns(menuItems.size());
        menuAdapter = new FunctionMenuAdapter(this, menuItems, this::readAllMessages);
        menuView.setAdapter(menuAdapter);
        menuView.setOnItemClickListener((parent, view, position, id) -> selectTab(menuItems.get(position).key));

        selectTab(savedInstanceState == null ? TAB_MESSAGE : savedInstanceState.getString(STATE_TAB, TAB_MESSAGE));

        String server = FeepCore.getServiceProvider().getServerUrl();
        String userId = FeepCore.getCircleTransformation().getUserId();
        contactSync = Completable.fromAction(() -> AddressBookHelper.syncContacts(server, CollectionUtils.wrapList(userId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContactsSynced, error -> { });

        // The user's track is recorded when the server gives him sign-in (module 21).
        if (FeatureSwitch.isFeatureEnabled(21)) {
            LocationServiceController.start(this);
            BoostStartService.launch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBadge();
    }

    @Override
    protected void onDestroy() {
        contactSync.dispose();
        super.onDestroy();
    }

    /** Tabs already shown read the address book again. */
    private void onContactsSynced() {
        Fragment contacts = getSupportFragmentManager().findFragmentByTag(TAB_CONTACT);
        if (contacts instanceof MainContactFragment && contacts.getView() != null) {
            ((MainContactFragment) contacts).loadContacts();
        }
        Fragment mine = getSupportFragmentManager().findFragmentByTag(TAB_MINE);
        if (mine instanceof MineFragment && mine.getView() != null) {
            ((MineFragment) mine).showUser(mine.getView());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TAB, selectedTab);
    }

    /** Shows the tab's fragment, creating it the first time, and hides the others. */
    void selectTab(String key) {
        if (TextUtils.equals(key, selectedTab)) {
            return;
        }
        selectedTab = key;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (FunctionMenuItem item : menuItems) {
            Fragment fragment = manager.findFragmentByTag(item.key);
            if (item.key.equals(key)) {
                if (fragment == null) {
                    transaction.add(R.id.main_content, createTab(key), key);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        menuAdapter.setSelectedId(key);
    }

    /** Asks the server for the unread count the messages tab shows. */
    public void refreshBadge() {
        AppEnvironment.getInstance().request(new BadgeCountRequest(), new ResponseCallback<BadgeCountResponse>(this) {
            @Override
            public void onCompleted(BadgeCountResponse response) {
                if (!"0".equals(response.getErrorCode()) || response.getResults() == null) {
                    return;
                }
                for (BadgeCount count : response.getResults()) {
                    if (count.isMessageType()) {
                        badgeCount = count;
                        menuAdapter.setBadgeCount(count);
                    }
                }
            }

            @Override
            public void onFailure(RequestError error) {
                // the menu keeps the count it shows
            }
        });
    }

    /** The unread messages, all on one page, are marked read; then the count and the list show it. */
    private void readAllMessages() {
        MessageListRequest request = new MessageListRequest();
        request.setReaded("false");
        request.setPage("1");
        request.setPerPageNums(String.valueOf(Math.max(1, badgeCount == null ? 0 : badgeCount.getTotalCount())));
        AppEnvironment.getInstance().request(request, new ResponseCallback<MessageListResponse>(this) {
            @Override
            public void onCompleted(MessageListResponse response) {
                if (!"0".equals(response.getErrorCode()) || CollectionUtils.isEmpty(response.getResults())) {
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (MessageVO message : response.getResults()) {
                    ids.add(message.getMessageID());
                }
                NoticesManageRequest read = new NoticesManageRequest();
                read.setMsgIds(ids);
                read.setUserId(FeepCore.getCircleTransformation().getUserId());
                AppEnvironment.getInstance().request(read, new ResponseCallback<ResponseContent>(MainActivity.this) {
                    @Override
                    public void onCompleted(ResponseContent response) {
                        refreshBadge();
                        Fragment messages = getSupportFragmentManager().findFragmentByTag(TAB_MESSAGE);
                        if (messages instanceof MessageListFragment && messages.getView() != null) {
                            ((MessageListFragment) messages).loadData(1, true);
                        }
                    }
                });
            }
        });
    }

    private static Fragment createTab(String key) {
        switch (key) {
            case TAB_CONTACT:
                return new MainContactFragment();
            case TAB_WORK:
                return new WorkFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                return new MainMessageFragment();
        }
    }

    private FunctionMenuItem menuItem(String key, int name, int icon, int selectedIcon) {
        FunctionMenuItem item = new FunctionMenuItem();
        item.key = key;
        item.name = getString(name);
        item.icon = icon;
        item.selectedIcon = selectedIcon;
        return item;
    }
}
