/*
 * An Android screen that shows a calendar, as a month grid and a week strip, above a list of
 * agenda items for the picked date. The presenter loads the data and calls back through the view
 * methods to fill the list, the date labels and the task-day marks. Date picks, the toolbar's
 * right text, the title date picker, EventBus refresh events and results from the detail and
 * new-item screens all end in a presenter load or refresh. The year and month fields hold the
 * month shown in the title, with a zero-based month as Calendar uses it.
 */
package cn.telvobex.feep.schedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;
import cn.telvobex.feep.core.base.component.NotTranslucentBarActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.LocaleUtils;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.selection.SelectionIndex;
import cn.telvobex.feep.schedule.cache.ScheduleCache;
import cn.telvobex.feep.schedule.view.NativeScheduleListView;
import cn.telvobex.feep.schedule.view.NativeScheduleScrollView;
import cn.telvobex.feep.schedule.view.AgendaAdapter;
import cn.squirtlez.frouter.FRouter;
import cn.squirtlez.frouter.annotations.Route;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;
import com.haibuzou.datepicker.calendar.cons.DPMode;
import com.haibuzou.datepicker.calendar.views.MonthView;
import com.haibuzou.datepicker.calendar.views.WeekView;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("/schedule/native")
public class NativeScheduleActivity extends NotTranslucentBarActivity implements ScheduleView {
    private LoadingDialog loadingDialog;
    private SchedulePresenter presenter;
    private NativeScheduleListView listView;
    private AgendaAdapter agendaAdapter;
    private TextView weekText, dateText;
    private MonthView monthView;
    private WeekView weekView;
    private NativeScheduleScrollView scrollView;
    private FEToolbar toolbar;
    /**
     * Month here is zero-based like Calendar.MONTH, while the title shows it one-based: for the
     * third month the field holds 2 and the title reads year + ".3".
     */
    private int year, month;

    /**
     * Main-thread handler that owns the delayed layout task posted in onCreate, so onDestroy can
     * cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for SelectionIndex events handled by forceRefreshWhenScheduleUpdate; onDestroy
        // undoes this.
        EventBus.getDefault().register(this);
        presenter = new SchedulePresenterImpl(this);
        setContentView(R.layout.activity_native_schedule);
        // Waits 500 ms so the views have been measured, then sets the list's minimum height to the
        // screen height less the toolbar plus 30 dp, the week nav bar and the week view. With a
        // 1920 px screen, a 144 px toolbar, 30 dp at 90 px, a 120 px nav bar and a 150 px week
        // view, the result is 1920 - 234 - 120 - 150 = 1416 px.
        handler.postDelayed(() -> {
            int height = findViewById(R.id.layoutScheduleWeekNav).getMeasuredHeight();
            int topHeight = toolbar.getMeasuredHeight() + DensityUtils.dp2px(30.0f);
            int weekViewHeight = weekView.getMeasuredHeight();
            height = getResources().getDisplayMetrics().heightPixels - topHeight - height - weekViewHeight;
            findViewById(R.id.layoutScheduleList).setMinimumHeight(height);
        }, 500);
        // Started only after setContentView, so any view lookup it triggers finds the inflated
        // layout.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the pending layout task so it does not touch views after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindListener() {
        // The listener gets a one-based month: it is stored zero-based for the date picker and
        // shown as is in the title.
        monthView.setDateChangeListener((year, month) -> {
            if (toolbar != null) {
                this.year = year;
                this.month = month - 1;
                toolbar.setTitle(year + "." + month);
            }
        });
        // Tracks the finger from ACTION_DOWN. Once a move is more horizontal than vertical, the
        // scroll view is told not to steal the gesture, so the month grid can swipe between
        // months. ACTION_UP gives control back. Returning false lets the month view still handle
        // every event itself.
        monthView.setOnTouchListener(new View.OnTouchListener() {

            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                float x = ev.getX();
                float y = ev.getY();
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = x;
                    downY = y;
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    float disX = Math.abs(x - downX);
                    float disY = Math.abs(y - downY);
                    if (disX > disY) {
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        findViewById(R.id.floatingActionButton).setOnClickListener(view -> NewScheduleActivity.start(NativeScheduleActivity.this, presenter.getSelectedDate()));
        // A pick in either calendar view loads that date's agenda through the presenter.
        weekView.setDatePickedListener(presenter::loadAgenda);
        monthView.setDatePickedListener(presenter::loadAgenda);
        listView.setOnItemClickListener(this::openAgendaItem);
    }

    /**
     * Jumps both calendars back to the current date. The month is made one-based to match
     * showDate.
     */
    private void onTodayClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int days = calendar.get(Calendar.DATE);
        int week = calendar.get(Calendar.WEEK_OF_MONTH);
        showDate(year, month, days, week);
    }

    /**
     * Items with an empty meetingId are schedule entries and open the schedule detail screen. Any
     * other item is a meeting and is routed by id to one of two detail routes, chosen by feature
     * switch 28.
     */
    private void openAgendaItem(AdapterView<?> parent, View view, int position, long id) {
        AgendaResponseItem item = (AgendaResponseItem) agendaAdapter.getItem(position);
        // id 为空，就是日程
        if (TextUtils.isEmpty(item.meetingId)) {
            ScheduleDetailActivity.start(this, item.eventSourceId, item.eventSource, item.id);
        } else {
            if (FeatureSwitch.isFeatureEnabled(28)) {
                FRouter.build(this, "/meeting/detail").withString("meetingId", item.meetingId)
                        .withInt("meetingType", -1)
                        .go();
            } else {
                FRouter.build(this, "/particular/detail").withInt("extra_particular_type", 3)
                        .withString("extra_business_id", item.meetingId)
                        .withSerializable("extra_request_type", 7)
                        .go();
            }
        }
    }

    /**
     * Rebuilds both calendar views for a one-based month and day, then loads that date's agenda.
     * The cache is cleared first so the views do not redraw stale data. The month view's
     * background row is given the zero-based week (week - 1).
     */
    private void showDate(int year, int month, int days, int week) {
        ScheduleCache.clear();
        monthView.resetBG(week - 1);
        monthView.isUseCache = false;
        monthView.reset(year, month, days);
        weekView.resetMove();
        weekView.isUseCache = false;
        // The week view takes the month view's static horizontal offset, which is then set to zero
        // so a later reset starts with no offset.
        weekView.reset(year, month, days, MonthView.offsetX);
        MonthView.offsetX = 0;
        weekView.cirApr.clear();
        weekView.cirDpr.clear();
        monthView.cirApr.clear();
        monthView.cirDpr.clear();
        // Date string in the same "y.m.d" form with no zero padding, for example "year.3.5" for
        // the fifth day of the third month.
        String dateStr = year + "." + month + "." + days;
        presenter.loadAgenda(dateStr);
    }

    /**
     * Opens the date picker at the stored year and zero-based month. The picked month is turned
     * one-based and the day set to 1 before calling showDate. If the calendar is null, the dialog
     * is only dismissed.
     */
    private void showDatePicker() {
        final DateTimePickerDialog datePickerDialog = new DateTimePickerDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        datePickerDialog.setDateTime(calendar);
        datePickerDialog.setTimeLevel(2);
        datePickerDialog.setButtonCallBack(new DateTimePickerDialog.ButtonCallBack() {
            @Override
            public void onOkClick(Calendar calendar, DateTimePickerDialog dialog) {
                if (calendar != null) {
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int week = calendar.get(Calendar.WEEK_OF_MONTH);
                    showDate(year, month + 1, 1, week);
                }
                dialog.dismiss();
            }

            @Override
            public void onClearClick() {
            }
        });
        datePickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
    }

    /**
     * Sets up the toolbar. It keeps a reference for the date change listener, gives the right text
     * the jump-to-today click, seeds year and month from the current date, and makes the title
     * open the date picker.
     */
    @Override
    protected void toolBar(FEToolbar toolBar) {
        super.toolBar(toolBar);
        toolbar = toolBar;
        toolBar.setLineVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        toolBar.setRightText(R.string.schedule_main_right);
        toolBar.setRightTextClickListener(this::onTodayClick);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        toolBar.setTitle(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1));

        toolBar.getToolbarTitle().setOnClickListener(v -> {
            showDatePicker();
        });
    }

    @Override
    public void bindData() {
        // Sets a white colour filter (-1) on the add button drawable. The drawable returned here
        // may be shared with other users of the resource.
        getResources().getDrawable(R.drawable.add_btn).setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int days = calendar.get(Calendar.DATE);
        // Clears the cache before the first reset so both views start from the current date
        // without leftover state. The week view starts with an offset of 0.
        ScheduleCache.clear();
        monthView.setDPMode(DPMode.SINGLE);
        monthView.reset(year, month, days);
        weekView.setDPMode(DPMode.SINGLE);
        weekView.reset(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), 0);
        agendaAdapter = new AgendaAdapter();
        listView.setAdapter(agendaAdapter);
        // The list shows the empty view whenever the adapter has no items.
        listView.setEmptyView(findViewById(R.id.emptyView));
    }

    @Override
    public void bindView() {
        weekText = (TextView) findViewById(R.id.tvWeek);
        dateText = (TextView) findViewById(R.id.tvDate);
        weekView = (WeekView) findViewById(R.id.weekView);
        monthView = (MonthView) findViewById(R.id.monthView);
        listView = (NativeScheduleListView) findViewById(R.id.listView);
        scrollView = (NativeScheduleScrollView) findViewById(R.id.nativeScheduleScrollView);
        // The scroll view is handed the week view and shadow view, and works with them as it
        // scrolls.
        scrollView.setWeekView(weekView);
        scrollView.setShadowView(findViewById(R.id.shadowView));
        // Festival labels are shown only when the locale is Chinese.
        if (LocaleUtils.isChinese()) {
            weekView.setFestivalDisplay(true);
            monthView.setFestivalDisplay(true);
        } else {
            weekView.setFestivalDisplay(false);
            monthView.setFestivalDisplay(false);
        }
    }


    /**
     * Runs on the main thread. Only index 1008 triggers anything, and then it resets the presenter
     * and reloads the selected date. The null check covers events that arrive before onCreate sets
     * the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forceRefreshWhenScheduleUpdate(SelectionIndex selectionIndex) {
        if (selectionIndex.index == 1008) {
            if (presenter != null) {
                presenter.reset();
                String dateStr = presenter.getSelectedDate();
                presenter.loadAgenda(dateStr);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
        // Cleared so the next showLoading builds a new dialog.
        loadingDialog = null;
    }

    @Override
    public void showAgenda(List<AgendaResponseItem> items) {
        agendaAdapter.setItems(items);
    }

    @Override
    public void showDateLabels(String date, String week) {
        weekText.setText(week);
        dateText.setText(date);
    }

    /**
     * Reuses the current dialog if there is one, otherwise builds one that the user cannot cancel.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
            builder.setCancelable(false);
            loadingDialog = builder.create();
        }
        loadingDialog.show();
    }

    @Override
    public void showTaskDays(List<Integer> dayList) {
        // The old marks are cleared first, so a null or empty list removes all task marks. The
        // early return also skips updateTaskRemind and the week view redraw.
        monthView.resetHasTaskDayList();
        if (CollectionUtils.isEmpty(dayList)) {
            return;
        }
        monthView.getHasTaskDayList().addAll(dayList);
        monthView.updateTaskRemind();
        weekView.postInvalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1002 from the detail screen refreshes only the date that the adapter holds for
        // the returned schedule id. A missing intent or an empty id does nothing.
        if (requestCode == ScheduleDetailActivity.REQUEST_DETAIL && resultCode == 1002) {
            if (data == null) {
                return;
            }
            String scheduleId = data.getStringExtra("EXTRA_SCHEDULE_ID");
            if (TextUtils.isEmpty(scheduleId)) {
                return;
            }
            String date = agendaAdapter.getDateById(scheduleId);
            presenter.refreshAgenda(date);
        } else if (requestCode == ScheduleDetailActivity.REQUEST_DETAIL && resultCode == ScheduleDetailActivity.RESULT_DELETED) {
            presenter.reset();
            String dateStr = presenter.getSelectedDate();
            presenter.loadAgenda(dateStr);
        } else if (requestCode == NewScheduleActivity.REQUEST_NEW &&
                resultCode == NewScheduleActivity.RESULT_SAVED) {
            presenter.reset();
            String dateStr = presenter.getSelectedDate();
            presenter.loadAgenda(dateStr);
        }
    }
}
