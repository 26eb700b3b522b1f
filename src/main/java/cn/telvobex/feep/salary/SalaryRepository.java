/*
 * Turns the callback-based AppEnvironment requests into RxJava Observables that emit one value and
 * then complete. Each create lambda issues its request anew for every subscription and hands the
 * emitter to a Callback. The Callback sends an errorCode of "0" to the subclass's onSuccess and
 * turns any other code, or a transport failure, into onError. Callers pick the threads with
 * subscribeOn and observeOn.
 */
package cn.telvobex.feep.salary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.telvobex.android.protocol.entity.SalaryDetailRequest;
import cn.telvobex.android.protocol.entity.SalaryDetailResponse;
import cn.telvobex.android.protocol.entity.SalaryListRequest;
import cn.telvobex.android.protocol.entity.SalaryListResponse;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.salary.model.Salary;
import cn.telvobex.feep.salary.model.SalaryItem;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/** Payslips from the server; a refused request ends the stream with the server's message. */
public class SalaryRepository {

    /** The payslips by year, the latest year first, each year's months in the server's order. */
    public static Observable<Map<String, List<Salary>>> requestSalaryList() {
        return Observable.create(emitter -> AppEnvironment.getInstance().request(new SalaryListRequest(),
                new Callback<SalaryListResponse>(emitter) {
                    @Override
                    void onSuccess(SalaryListResponse response) {
                        // LinkedHashMap keeps insertion order, so iterating the map yields the
                        // years in the sorted, latest-first order.
                        Map<String, List<Salary>> years = new LinkedHashMap<>();
                        // Copying means sorting never reorders the response's own list; a null
                        // list yields an empty map.
                        List<Salary> salaries = response.getSalaries() == null ? new ArrayList<>() : new ArrayList<>(response.getSalaries());
                        // Years are compared as strings in descending order, so "2024" precedes
                        // "2023". Collections.sort is stable, so the months of one year keep their
                        // server order.
                        Collections.sort(salaries, (a, b) -> b.year.compareTo(a.year));
                        for (Salary salary : salaries) {
                            List<Salary> months = years.get(salary.year);
                            // The first salary of a year creates that year's list, and later
                            // salaries of the same year append to it.
                            if (months == null) years.put(salary.year, months = new ArrayList<>());
                            months.add(salary);
                        }
                        emitter.onNext(years);
                        emitter.onComplete();
                    }
                }));
    }

    /** month: "year-month". */
    public static Observable<List<SalaryItem>> requestSalaryDetail(String month) {
        return Observable.create(emitter -> AppEnvironment.getInstance().request(new SalaryDetailRequest(month),
                new Callback<SalaryDetailResponse>(emitter) {
                    @Override
                    void onSuccess(SalaryDetailResponse response) {
                        // A null item list is sent as an empty list, so subscribers always receive
                        // a list.
                        emitter.onNext(response.getItems() == null ? new ArrayList<>() : response.getItems());
                        emitter.onComplete();
                    }
                }));
    }

    private abstract static class Callback<T extends ResponseContent> extends ResponseCallback<T> {
        private final ObservableEmitter<?> emitter;

        Callback(ObservableEmitter<?> emitter) {
            this.emitter = emitter;
        }

        abstract void onSuccess(T response);

        @Override
        public void onCompleted(T response) {
            // Only the exact string "0" counts as success. Any other code, including null, fails
            // the stream with the server's error message.
            if ("0".equals(response.getErrorCode())) {
                onSuccess(response);
            } else {
                emitter.onError(new IllegalStateException(response.getErrorMessage()));
            }
        }

        @Override
        public void onFailure(RequestError error) {
            // Network-level failures are passed on as the RequestError itself, unwrapped.
            emitter.onError(error);
        }
    }
}
