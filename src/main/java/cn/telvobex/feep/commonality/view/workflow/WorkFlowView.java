/*
 * Hosts a flow's avatars in one scrolling RelativeLayout and keeps the parsed tree in static
 * fields that the layout code reads. showFlow must run first: it builds a fresh root, fills it
 * through WorkFlowConverter, selects the root and then renders. moveFocus places the ring and
 * scrolls to it, and setAnimationDone shows or hides the fly-in view.
 */
package cn.telvobex.feep.commonality.view.workflow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import cn.telvobex.android.protocol.entity.Flow;
import cn.telvobex.feep.commonality.view.Avatar;
import cn.telvobex.feep.core.common.util.DensityUtils;

/**
 * Shows a flow as avatars joined by lines, left to right (WorkFlowLayout draws it); a tapped step
 * gets the focus ring. The flow is held statically for the layout code, so one shows at a time.
 */
public class WorkFlowView extends HorizontalScrollView {

    /**
     * Static, so showing a flow in a second WorkFlowView replaces what the first one shows.
     */
    static WorkFlowNode rootNode;
    static List<WorkFlowNode> allNodes;
    static WorkFlowNode selectedNode;
    static int flowType;

    final RelativeLayout nodeContainer;
    final View indicatorView;
    final View deleteView;
    final View spacerView;
    final RelativeLayout.LayoutParams spacerParams;
    // The fly-in of an added step: animView travels from startLocation to targetLocation.
    View animView;
    WorkFlowNode currentItem;
    final int[] startLocation = new int[2];
    final int[] targetLocation = new int[2];
    boolean lockExistedNodes;
    boolean editable;

    public WorkFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nodeContainer = new RelativeLayout(context);
        // A HorizontalScrollView takes a single direct child, so every step view goes into
        // nodeContainer.
        addView(nodeContainer);
        int ring = DensityUtils.dip2px(48.0F);
        indicatorView = new View(context);
        GradientDrawable ringShape = new GradientDrawable();
        ringShape.setShape(GradientDrawable.OVAL);
        ringShape.setStroke(DensityUtils.dip2px(2.0F), 0xff2d8cf0);
        indicatorView.setBackground(ringShape);
        // The ring is 48 dp square, and moveFocus reads this width to centre it on x.
        indicatorView.setLayoutParams(new RelativeLayout.LayoutParams(ring, ring));
        ImageView delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_delete);
        delete.setVisibility(GONE);
        delete.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        deleteView = delete;
        spacerView = new View(context);
        // 64 dp wide and 1 px high, so it only takes up horizontal room.
        spacerParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(64.0F), 1);
        spacerView.setLayoutParams(spacerParams);
    }

    /** Shows flow, marking the step of the user userGuid as the user's own. */
    public void showFlow(Flow flow, String userGuid) {
        rootNode = new WorkFlowNode();
        allNodes = WorkFlowConverter.parseFlow(flow, rootNode, userGuid);
        // The selection is reset to the new root so it never points into the previous tree.
        selectedNode = rootNode;
        WorkFlowLayout.renderFlow(this);
    }

    /** Puts the focus ring on the avatar centred at (x, y) and scrolls it into view. */
    void moveFocus(int x, int y) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        // Avatars sit 0.3 node heights (18 dp) above their centre, with the picture at their top.
        params.setMargins(x - params.width / 2, y - DensityUtils.dip2px(18.0F), 0, 0);
        indicatorView.setLayoutParams(params);
        // Scrolls so x sits mid-view, clamped at 0: x 300 in a 400 px wide view scrolls to 100,
        // and x 150 scrolls to 0.
        smoothScrollTo(Math.max(0, x - getWidth() / 2), 0);
    }

    /** A tap on a step disarms the delete icon a long press showed. */
    void onAvatarClick(Avatar avatar) {
        deleteView.setVisibility(GONE);
    }

    void setAnimationDone(boolean done) {
        // animView is not assigned in the constructor, so it must be set before this is called.
        animView.setVisibility(done ? GONE : VISIBLE);
    }
}
