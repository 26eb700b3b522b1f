/*
 * Runs a once-per-second countdown and reports it to a StepListener. start emits delay, delay-1
 * and so on down to 0 as text on the main thread through onTick, then calls onCompleted. cancel
 * disposes the stored subscription. Example: start(3) delivers "3", "2", "1", "0", the first at
 * once.
 */
package cn.telvobex.feep.location.helper;

import cn.telvobex.feep.location.contract.LocationStepView;
import cn.telvobex.feep.location.contract.LocationStepView.StepListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountdownPresenter implements LocationStepView {
    /**
     * Set in onSubscribe. It stays null until start runs, so cancel does nothing before then.
     */
    private Disposable disposable;

    private StepListener view;
    public CountdownPresenter(StepListener view) {
        this.view = view;
    }

    @Override
    public void start(int delay) {
        startCountdown(delay);
    }

    @Override
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }

    }

    /**
     * interval has no initial delay and take(delay + 1) ends the stream after the zero tick, so a
     * delay of 0 yields one "0" tick. A second start overwrites the stored disposable, and cancel
     * then reaches only the newest countdown.
     */
    private void startCountdown(final int delay) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(aLong -> String.valueOf(delay - aLong.intValue()))
                .take(delay + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so cancel can stop the countdown before it reaches zero.
                        CountdownPresenter.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(String seconds) {
                        // Each remaining-seconds value is passed to onTick as text.
                        view.onTick(seconds);
                    }

                    // Errors are dropped, so after one the listener receives neither onTick nor
                    // onCompleted.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        view.onCompleted();
                    }
                });

    }
}
