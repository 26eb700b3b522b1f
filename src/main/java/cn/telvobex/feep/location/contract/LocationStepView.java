package cn.telvobex.feep.location.contract;

/**
 * Screen that moves through numbered steps and is told when they are done.
 */
public interface LocationStepView {
    void onFinish();

    void setStep(int step);

    /**
     * Reports that the steps completed, or an error message.
     */
    interface StepListener {

        void onCompleted();

        void showError(String message);
    }
}
