/*
 * Screen listing salaries by year, then month. bindView wires up a SalaryExpandableAdapter, makes
 * the toolbar transparent and hands page setup to SalaryPageHelper. Only when onVerifySuccess runs
 * is the list requested from SalaryRepository, off the main thread. The result is put into the
 * adapter with just the first year expanded. Tapping a month opens SalaryDetailActivity for that
 * year and month. A watermark is attached in onStart and detached in onDestroy.
 */
package cn.telvobex.feep.salary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.watermark.WaterMarkManager;
import cn.telvobex.feep.salary.model.Salary;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SalaryListActivity extends BaseSalaryActivity {

    private ExpandableListView listView;
    private SalaryExpandableAdapter adapter;

    private boolean openSalaryDetail(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // Both values come from the adapter, so this handler works only after data has been
        // loaded.
        String year = (String) adapter.getGroup(groupPosition);
        Salary salary = (Salary) adapter.getChild(groupPosition, childPosition);
        Intent intent = new Intent(this, SalaryDetailActivity.class);
        intent.putExtra("EXTRA_SHOW_VERIFY", false);
        // The month is joined as stored, without padding: year "Y" and month "5" become "Y-5".
        intent.putExtra("EXTRA_REQUEST_MONTH", year + "-" + salary.month);
        startActivity(intent);
        // Returning true marks the click as handled by the list.
        return true;
    }

    @Override
    public void bindView() {
        super.bindView();

        listView = findViewById(R.id.listView);
        // The adapter field is assigned here, before any click can reach openSalaryDetail.
        listView.setAdapter(adapter = new SalaryExpandableAdapter());
        // The adapter draws its own expand icon in each group row, so the built-in indicator is
        // removed.
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(this::openSalaryDetail);

        FEToolbar toolBar = findViewById(R.id.toolBar);
        // An alpha of 00 makes the toolbar fully transparent.
        toolBar.setBackgroundColor(Color.parseColor("#00000000"));
        toolBar.setTitle("");
        toolBar.setLineVisibility(View.GONE);
        toolBar.applyStyle();

        SalaryPageHelper.init(6001, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WaterMarkManager.getInstance().detach(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        WaterMarkManager.getInstance().attach(this);
    }

    @Override
    public void onVerifySuccess() {
        super.onVerifySuccess();
        showLoading();
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the adapter and list views may be touched.
        SalaryRepository.requestSalaryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseContent -> {
            hideLoading();
            adapter.setData(responseContent);
            // Only the first year starts open. The loop starts at 1 and collapses every other
            // group.
            listView.expandGroup(0);
            int count = adapter.getGroupCount();
            for (int i = 1; i < count; i++) {
                listView.collapseGroup(i);
            }
        }, e -> {
            // On failure the spinner is hidden and a generic load-error toast is shown. The
            // adapter keeps whatever data it had before.
            e.printStackTrace();
            hideLoading();
            ToastUtils2.showToast(getResources().getString(R.string.core_data_get_error));
        });
    }
}
