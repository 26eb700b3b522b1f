/*
 * Shows one month's payslip lines in a list, titled with the month string passed in
 * EXTRA_REQUEST_MONTH. bindView wires the list, but the payslip is fetched only when
 * onVerifySuccess is called, so nothing loads until the base class reports verification. The
 * request runs on the io scheduler and returns to the main thread, where it either fills the
 * adapter or shows an error toast. The subscription is kept so onDestroy can dispose it, and the
 * watermark is attached in onStart.
 */
package cn.telvobex.feep.salary;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.watermark.WaterMarkManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** One month's payslip (extra EXTRA_REQUEST_MONTH, "year-month"), line by line. */
public class SalaryDetailActivity extends BaseSalaryActivity {

    private final SalaryDetailAdapter adapter = new SalaryDetailAdapter();
    /**
     * Held only so onDestroy can dispose the in-flight request; it stays null if onVerifySuccess
     * never ran.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_detail);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(getIntent().getStringExtra("EXTRA_REQUEST_MONTH"));
    }

    @Override
    public void bindView() {
        super.bindView();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 6001 is the feature id that SalaryPageHelper checks; when that switch is on, the window
        // is marked secure against capture.
        SalaryPageHelper.init(6001, this);
    }

    @Override
    public void onVerifySuccess() {
        super.onVerifySuccess();
        // Loading is hidden on both the success and error paths, so the spinner never outlives the
        // request.
        showLoading();
        request = SalaryRepository.requestSalaryDetail(getIntent().getStringExtra("EXTRA_REQUEST_MONTH"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    hideLoading();
                    adapter.setItems(items);
                }, e -> {
                    hideLoading();
                    ToastUtils2.showToast(getResources().getString(R.string.core_data_get_error));
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        WaterMarkManager.getInstance().attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the success or error lambdas from touching the adapter and resources of
        // a destroyed activity.
        if (request != null) request.dispose();
        WaterMarkManager.getInstance().detach(this);
    }
}
