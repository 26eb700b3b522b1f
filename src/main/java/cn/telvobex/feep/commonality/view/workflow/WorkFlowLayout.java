/*
 * Lays out the workflow tree as a left-to-right diagram inside the view's node container.
 * renderFlow first runs assignPosition over the static root, which puts leaves in successive rows
 * and centres each parent between its first and last child. It then rebuilds the container: the
 * indicator, delete and spacer views, one Avatar per node with click and long-click handlers, and
 * connector lines that drawLine makes from 1dp grey ImageViews. Nodes, selection and flow type
 * come from static WorkFlowView fields, so rootNode, allNodes and selectedNode must be set before
 * renderFlow runs.
 */
package cn.telvobex.feep.commonality.view.workflow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.feep.commonality.R;
import cn.telvobex.feep.commonality.view.Avatar;
import cn.telvobex.feep.commonality.view.workflow.WorkFlowNode.NodeType;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.DensityUtils;

class WorkFlowLayout {
    /**
     * Leaves placed so far in the current pass; each leaf's row is this count, so renderFlow
     * resets it before assignPosition.
     */
    private static int leafCounter = 0;
    private static final int nodeWidth = DensityUtils.dip2px(54.0F);
    private static final int nodeHeight = DensityUtils.dip2px(60.0F);
    private static final int verticalPadding = DensityUtils.dip2px(10.0F);
    private static final int horizontalPadding = DensityUtils.dip2px(10.0F);
    static int baseMargin = DensityUtils.dip2px(10.0F);

    /**
     * Vertical when xStart equals xEnd, with height yEnd minus yStart; otherwise horizontal, with
     * width xEnd minus xStart. The line starts at (xStart, yStart), so the ends must not be
     * smaller than the starts.
     */
    private static void drawLine(WorkFlowView workFlowView, int xStart, int xEnd, int yStart, int yEnd) {
        RelativeLayout.LayoutParams relativeParams = null;
        if (xStart == xEnd) {
            relativeParams = new RelativeLayout.LayoutParams((DensityUtils.dip2px(1.0F)), (yEnd - yStart));
        } else {
            relativeParams = new RelativeLayout.LayoutParams((xEnd - xStart), (DensityUtils.dip2px(1.0F)));
        }
        relativeParams.setMargins(xStart, yStart, 0, 0);
        ImageView imageView = new ImageView(workFlowView.getContext());
        imageView.setBackgroundColor(0xffc9c9c9);
        workFlowView.nodeContainer.addView(imageView, relativeParams);

    }

    /**
     * x depends only on depth, with columns 1.6 node widths apart: at 1 px per dp, depth 1 gives
     * 10 + 27 + 10 = 47 and depth 2 gives 86.4 + 47, truncated to 133. Leaves take rows 1.25 node
     * heights apart in visit order (y 40, then 115), and a parent with those two leaves as its
     * children gets y 77, so children are positioned first.
     */
    private static void assignPosition(WorkFlowNode node, int depth) {
        if (node.getChildren().isEmpty()) {
            node.setPositionX((int) ((depth - 1) * 1.6 * nodeWidth + horizontalPadding + nodeWidth / 2 + baseMargin));
            node.setPositionY((int) (leafCounter * nodeHeight * 1.25 + verticalPadding + nodeHeight / 2));
            leafCounter++;
        } else {
            for (WorkFlowNode child : node.getChildren()) {
                assignPosition(child, depth + 1);
            }
            node.setPositionX((int) ((depth - 1) * 1.6 * nodeWidth + horizontalPadding + nodeWidth / 2 + baseMargin));
            node.setPositionY((node.getChildren().get(0).getPositionY() + node.getChildren().get(node.getChildren().size() - 1).getPositionY()) / 2);
        }
    }

    static void renderFlow(final WorkFlowView workFlowView) {
        leafCounter = 0;
        assignPosition(WorkFlowView.rootNode, 1);
        // Removing all views drops old avatars and lines; the three helper views are re-added so
        // they survive each render.
        workFlowView.nodeContainer.removeAllViews();
        workFlowView.nodeContainer.addView(workFlowView.indicatorView);
        workFlowView.nodeContainer.addView(workFlowView.deleteView);
        workFlowView.nodeContainer.addView(workFlowView.spacerView);
        // Reset so the spacer's margin can track the largest node x of this render, shrinking when
        // the tree gets narrower.
        workFlowView.spacerParams.leftMargin = 0;
        for (final WorkFlowNode workFlowNode : WorkFlowView.allNodes) {
            // A null node or a node with a null value aborts the whole render with an exception.
            if (workFlowNode == null || workFlowNode.getValue() == null) {
                throw new IllegalArgumentException("参数有误");
            }
            // A parentless node other than the root gets no avatar and no lines.
            if (workFlowNode.getParent() == null && workFlowNode != WorkFlowView.rootNode) {
                continue;
            }
            final Avatar avatar = new Avatar(workFlowView.getContext());
            avatar.setMinimumWidth(DensityUtils.dip2px(53.0F));
            avatar.enableFileNameOnly();
            avatar.loadAvatar(workFlowNode.getType(), workFlowNode.getValue(), workFlowNode.getName(), workFlowNode.getAvatarKey());
            avatar.setName(workFlowNode.getName());
            avatar.setGravity(Gravity.CENTER_HORIZONTAL);

            workFlowNode.setAvatar(avatar);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The avatar's box is centred on the node's position, then moved down by 0.2 node
            // heights.
            relativeParams.setMargins(workFlowNode.getPositionX() - nodeWidth / 2, (int) (workFlowNode.getPositionY() - nodeHeight / 2 + nodeHeight * 0.2), 0, 0);
            // 单击响应的事件
            avatar.setOnClickListener(v -> {
                // With lockExistedNodes set, existed and locked nodes only show a toast; otherwise
                // a newly selected node gets the focus before onAvatarClick runs.
                if ((workFlowNode.getNodeType() == NodeType.existed || workFlowNode.getNodeType() == NodeType.locked) && workFlowView.lockExistedNodes) {
                    ToastUtils2.showToast(workFlowView.getContext().getResources().getString(R.string.flow_nodeunmodify));
                } else {
                    if (workFlowNode != WorkFlowView.selectedNode) {
                        WorkFlowView.selectedNode = workFlowNode;
                        workFlowView.moveFocus(workFlowNode.getPositionX(), workFlowNode.getPositionY());
                    }
                    workFlowView.onAvatarClick(avatar);
                }
            });
            // 长按响应的事件
            avatar.setOnLongClickListener(arg0 -> {
                if ((workFlowNode.getNodeType() == NodeType.existed || workFlowNode.getNodeType() == NodeType.locked) && workFlowView.lockExistedNodes) {
                    ToastUtils2.showToast(workFlowView.getContext().getResources().getString(R.string.flow_nodeunmodify));
                    return true;
                }

                // && binds tighter than ||, so this is an existed node when flowType is 1, or the
                // user's own node; the long-click is consumed and nothing else happens.
                if (workFlowNode.getNodeType() == NodeType.existed && WorkFlowView.flowType == 1
                        || workFlowNode.getNodeType() == NodeType.user) {
                    return true;
                }
                if (!workFlowView.editable) {
                    return true;
                }

                WorkFlowView.selectedNode = workFlowNode;
                workFlowView.moveFocus(workFlowNode.getPositionX(), WorkFlowView.selectedNode.getPositionY());

                RelativeLayout.LayoutParams deleteImageParams = (RelativeLayout.LayoutParams) workFlowView.deleteView
                        .getLayoutParams();
                // Places the delete view at the node's x, two thirds of a node height above its
                // centre (60 / 3 * 2 = 40 px at 1 px per dp), and raises it above the avatars.
                deleteImageParams.setMargins(workFlowNode.getPositionX(), workFlowNode.getPositionY()
                        - (nodeHeight / 3) * 2, 0, 0);
                workFlowView.deleteView.setLayoutParams(deleteImageParams);
                workFlowView.deleteView.setVisibility(View.VISIBLE);
                workFlowView.deleteView.bringToFront();
                return true;
            });
            workFlowView.nodeContainer.addView(avatar, relativeParams);
            if (workFlowNode.getPositionX() > workFlowView.spacerParams.leftMargin) {
                workFlowView.spacerParams.leftMargin = workFlowNode.getPositionX();
            }

            if (workFlowNode.getStatus() == 1) {
                avatar.setReaded(true);
            } else {
                avatar.setReaded(false);
            }

            if (workFlowNode.getParent() != null) {
                // 画该点到父节点的线
                drawLine(workFlowView, (workFlowNode.getPositionX() + workFlowNode.getParent().getPositionX()) / 2, workFlowNode.getPositionX() - nodeWidth / 2,
                        workFlowNode.getPositionY(), workFlowNode.getPositionY());
                // 如果该节点为长子，则画到最后一个子节点的竖线
                if (workFlowNode == workFlowNode.getParent().getChildren().get(0)
                        && workFlowNode.getParent().getChildren().size() > 1) {
                    drawLine(workFlowView, (workFlowNode.getPositionX() + workFlowNode.getParent().getPositionX()) / 2,
                            (workFlowNode.getPositionX() + workFlowNode.getParent().getPositionX()) / 2, workFlowNode.getPositionY(),
                            workFlowNode.getParent().getChildren()
                                    .get(workFlowNode.getParent().getChildren().size() - 1).getPositionY());
                }
            }
            // 画该节点到子节点的线
            if (workFlowNode.getChildren() != null && workFlowNode.getChildren().size() != 0) {
                // The parent's stub runs from its right edge to the same midpoint, where it meets
                // the spine drawn by its children.
                drawLine(workFlowView, workFlowNode.getPositionX() + nodeWidth / 2,
                        (workFlowNode.getPositionX() + workFlowNode.getChildren().get(0).getPositionX()) / 2, workFlowNode.getPositionY(),
                        workFlowNode.getPositionY());
            }
        }
        // Moves the focus back to selectedNode after the rebuild; selectedNode must not be null
        // here.
        workFlowView.moveFocus(WorkFlowView.selectedNode.getPositionX(), WorkFlowView.selectedNode.getPositionY());
    }
}
