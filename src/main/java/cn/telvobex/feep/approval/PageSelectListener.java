/*
 * Keeps the activity's requestType in step with the visible tab, reading it from the selected
 * fragment and, with feature 31 on, refreshing that fragment.
 */
package cn.telvobex.feep.approval;

import cn.telvobex.feep.core.function.FeatureSwitch;

class PageSelectListener extends ApprovalCollaborationListActivity.PageChangeListener {

    final ApprovalCollaborationListActivity activity;

    PageSelectListener(ApprovalCollaborationListActivity activity) {
        // The qualified super call supplies the outer activity that the inner base class needs.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ApprovalCollaborationFragment fragment = (ApprovalCollaborationFragment) activity.pagerAdapter.getItem(position);
        activity.requestType = fragment.getRequestType();
        if (FeatureSwitch.isFeatureEnabled(31)) {
            fragment.refreshData();
        }
    }
}
