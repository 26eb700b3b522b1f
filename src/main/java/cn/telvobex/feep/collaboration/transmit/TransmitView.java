/*
 * Lets TransmitPresenter update the transmit page: loading state with percent progress, flow
 * state, attachment and association counts, and the title of a received collaboration.
 */
package cn.telvobex.feep.collaboration.transmit;

import cn.telvobex.feep.collaboration.model.Collaboration;

/** The transmit page as its presenter drives it. */
public interface TransmitView {

    void showLoading();

    /**
     * A percentage from 0 to 100, as the presenter computes it from uploaded bytes against the
     * total.
     */
    void updateLoadingProgress(int progress);

    void hideLoading();

    /** Whether a flow (the people to transmit to) has been chosen. */
    void setFlowRequired(boolean required);

    void setAttachmentCount(int count);

    void setAssociationCount(int count);

    void showTitle(Collaboration collaboration);

    void showAttachments(String[] fileNames);

    void showTip(String text);
}
