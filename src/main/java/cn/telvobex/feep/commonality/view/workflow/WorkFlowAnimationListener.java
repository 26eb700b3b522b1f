/*
 * Finishes an avatar move on a WorkFlowView: when the animation ends, the shared animated view is
 * cleared and laid out at its end spot, the current item's view is shown, and the view is flagged
 * done.
 */
package cn.telvobex.feep.commonality.view.workflow;

import android.view.View;
import android.view.animation.Animation;

class WorkFlowAnimationListener implements Animation.AnimationListener {
    final WorkFlowView view;

    WorkFlowAnimationListener(WorkFlowView workFlowView) {
        this.view = workFlowView;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        view.animView.clearAnimation();
        final View avatar = view.currentItem.getView();

        avatar.setVisibility(View.VISIBLE);
        // Offsets by target minus start location, e.g. left 100, start x 40, target x 200 gives
        // 260; a view animation leaves layout bounds unchanged, so without this the view would
        // snap back.
        int left = view.animView.getLeft() + view.targetLocation[0] - view.startLocation[0];
        int top = view.animView.getTop() + view.targetLocation[1] - view.startLocation[1];
        int right = left + view.animView.getWidth();
        int bottom = top + view.animView.getHeight();
        view.animView.layout(left, top, right, bottom);
        view.setAnimationDone(true);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

}
