package cn.telvobex.feep.location.contract;

/**
 * Countdown of whole seconds that can be cancelled before it ends.
 */
public interface LocationStepView {
    void cancel();

    void start(int seconds);

    /**
     * Hears each remaining-seconds value and the end of the countdown.
     */
    interface StepListener {

        void onCompleted();

        void onTick(String remaining);
    }
}
