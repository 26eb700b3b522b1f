/*
 * Shows a sorted list of contacts from ContactRepository.getAttentionContacts, with a side letter
 * index and a floating surname overlay. bindView creates the list adapter, and bindData adds the
 * overlay window and loads contacts off the main thread. bindListener wires the index, overlay,
 * refresh and click handlers, and relies on the adapter from bindView and the overlay views from
 * setupOverlay. Each load goes through updateContacts, which refreshes both the list and the index
 * letters. A shared handler hides the overlay after a delay, and every letter touch, overlay
 * scroll or surname tap restarts that delay.
 */
package cn.telvobex.feep.addressbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telvobex.feep.addressbook.adapter.MineDepartmentAdapter;
import cn.telvobex.feep.addressbook.adapter.SurnameAdapter;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.addressbook.view.LetterFloatingView;
import cn.telvobex.feep.addressbook.view.WaterDropSwipRefreshLayout;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FELetterListView;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.core.component.StatusView;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.watermark.WMAddressDecoration;
import cn.telvobex.feep.core.watermark.WaterMarkManager;

import com.hyphenate.chatui.utils.IMHuanXinHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MineAttentionActivity extends BaseActivity {
    private WaterDropSwipRefreshLayout refreshLayout;
    private FELetterListView letterListView;
    private RecyclerView recyclerView;
    private MineDepartmentAdapter adapter;
    private StatusView statusView;
    private View overlayView;
    private TextView overlayText;
    private ListView overlayList;
    private WindowManager windowManager;
    private SurnameAdapter listAdapter;
    /**
     * Hides the overlay; assigned in bindListener and posted on handler with a delay that each
     * interaction cancels and re-posts.
     */
    private Runnable hideOverlayTask;
    /**
     * Created with the activity; onDestroy clears every callback still pending on it.
     */
    private Handler handler = new Handler();

    @Override
    protected void toolBar(FEToolbar toolBar) {
        toolBar.setTitle(R.string.my_attention);
    }

    /**
     * Builds the letter overlay and adds it as its own window through WindowManager, not into the
     * activity layout. It starts invisible and is shown by the letter listener.
     */
    private void setupOverlay() {
        Context context = this;
        overlayView = new LetterFloatingView(this);
        overlayText = overlayView.findViewById(R.id.overlaytext);
        overlayList = overlayView.findViewById(R.id.overlaylist);
        listAdapter = new SurnameAdapter();
        overlayList.setAdapter(listAdapter);

        overlayView.setVisibility(View.INVISIBLE);
        overlayView.setOnKeyListener((v, keyCode, event) -> {
            Logger.debug("AddressBookActivity key listener : " + keyCode);
            // Back or settings while the overlay is visible hides it and closes the activity;
            // returning false leaves the key event unconsumed.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) && overlayView.getVisibility() == View.VISIBLE) {
                overlayView.setVisibility(View.GONE);
                finish();
            }
            return false;
        });
        overlayList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change restarts the 2-second hide timer, so the overlay stays
                // up while the surname list is being browsed.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 2000);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        overlayList.setOnItemClickListener((parent, view, position, id) -> {
            handler.removeCallbacks(hideOverlayTask);
            handler.postDelayed(hideOverlayTask, 2000);

            String item = (String) listAdapter.getItem(position);
            // Only the surname's first character is passed on; getPositionForSurname returns -1
            // when no contact matches, and then the list does not move.
            Character c = item.charAt(0);

            int index = adapter.getPositionForSurname(c);
            if (index != -1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(index, 0);
            }
        });

        // Wrap-content width and 300dp high, translucent; FLAG_NOT_TOUCH_MODAL lets touches
        // outside the overlay reach the window beneath it.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(300),
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // With RIGHT gravity, x counts from the right edge, so the overlay sits 40dp in from the
        // right and 128dp below the top.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.x = DensityUtils.dp2px(40);
        params.y = DensityUtils.dp2px(128);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, params);
    }

    /**
     * Order matters: buildLetterIndex must run on the new list before getLetters reads the letters
     * shown on the index.
     */
    private void updateContacts(List<UserInfo2> contacts) {
        adapter.setDataList(contacts);
        adapter.buildLetterIndex(contacts);

        List<String> letters = adapter.getLetters();
        letterListView.setShowLetters(letters);
    }

    @Override
    public void bindView() {
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        letterListView = findViewById(R.id.letterListView);
        recyclerView = findViewById(R.id.recyclerView);
        statusView = findViewById(R.id.statusview);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, whole-list replacements on load and refresh are drawn without
        // animations.
        recyclerView.setItemAnimator(null);
        refreshLayout.setColorSchemeResources(R.color.defaultColorAccent);

        String deptTitle = WaterMarkManager.getInstance().getWaterMarkText();
        recyclerView.addItemDecoration(new WMAddressDecoration(deptTitle));

        adapter = new MineDepartmentAdapter(this);
        statusView.setStatus(1);
        adapter.setEmptyView(statusView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData() {
        // The overlay must exist before any listener touches overlayView, overlayText or
        // listAdapter.
        setupOverlay();

        final MineAttentionActivity activity = this;
        ContactRepository.getInstance().getAttentionContacts()
                .map(contacts -> {
                    // The map runs upstream of subscribeOn(io), so sorting happens on the IO
                    // thread, in the order ContactComparator defines.
                    Collections.sort(contacts, new ContactComparator(MineAttentionActivity.this));
                    return contacts;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    // Delivered on the main thread, where the adapter and index view are updated;
                    // errors are only printed.
                    activity.updateContacts(contacts);
                }, Throwable::printStackTrace);
    }

    @Override
    public void bindListener() {
        //letter selected listener - letter list view
        hideOverlayTask = () -> overlayView.setVisibility(View.GONE);
        letterListView.setOnTouchingLetterChangedListener(letter -> {
            if (adapter != null) {
                // Lookups use the lowercase first character of the touched letter; -1 means no
                // contact under it, and the list stays put.
                Character c = letter.toLowerCase().charAt(0);

                int index = adapter.getPositionForLetter(c);
                if (index != -1) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(index, 0);
                }

                List<String> shows = adapter.getSurnamesForLetter(c);

                overlayText.setText(letter);
                listAdapter.setSurnames(shows);

                overlayView.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideOverlayTask);
                // The overlay stays 3 seconds after the last letter touch, longer than the 2
                // seconds used after overlay scrolls or taps.
                handler.postDelayed(hideOverlayTask, 3000);
            }
        });

        adapter.setListener((contact, position) -> onContactClicked(contact, position));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sorts by lowercase pinyin in doOnNext, on the IO thread, instead of
                // through ContactComparator.
                ContactRepository.getInstance().getAttentionContacts()
                        .subscribeOn(Schedulers.io())
                        .doOnNext(contacts -> Collections.sort(contacts, (first, second) -> first.pinyin.toLowerCase().compareTo(second.pinyin.toLowerCase())))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contacts -> {
                            refreshContacts(contacts);
                        }, Throwable::printStackTrace);

                // The spinner is stopped by a fixed 2-second timer, whether the reload has
                // finished, failed or is still running.
                Observable.timer(2, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            refreshLayout.setRefreshing(false);
                        });
            }

            private void refreshContacts(List<UserInfo2> items) {
                updateContacts(items);
            }
        });
    }

    /**
     * Intent extras choose the action in priority order: big-file JSON, then attachment path, then
     * forwarded message id; with none set, the detail screen opens with the contact's user and
     * department ids. For example, with both message_file_path and forward_msg_id present, the
     * attachment chat starts and the forward id is ignored.
     */
    protected void onContactClicked(UserInfo2 contact, int position) {
        String forwardMessageId = getIntent().getStringExtra("forward_msg_id");
        String attachmentFilePath = getIntent().getStringExtra("message_file_path");
        String bigFileJson = getIntent().getStringExtra("em_big_file_json");

        if (!TextUtils.isEmpty(bigFileJson)) {
            IMHuanXinHelper.getInstance().startChatActivityByNetworkAttachment(this, contact.userId, contact.name, bigFileJson);
        } else if (!TextUtils.isEmpty(attachmentFilePath)) {
            IMHuanXinHelper.getInstance().startChatActivityByAttachment(this, contact.userId, contact.name, attachmentFilePath);
        } else if (!TextUtils.isEmpty(forwardMessageId)) {
            IMHuanXinHelper.getInstance().forwardMsg2User(this, contact.userId, contact.name, forwardMessageId);
        } else {
            Intent intent = new Intent(MineAttentionActivity.this, AddressBookDetailActivity.class);
            intent.putExtra("user_id", contact.userId);
            intent.putExtra("department_id", contact.deptId);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_my_attention);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay was added straight to the window manager, so it goes with the screen.
        handler.removeCallbacksAndMessages(null);
        // overlayView is null when setupOverlay never ran, in which case windowManager is also
        // unset and nothing is removed.
        if (overlayView != null) windowManager.removeViewImmediate(overlayView);
    }
}
