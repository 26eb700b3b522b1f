// Stand-in for a drag-to-dismiss badge library (not served on Maven Central): the drag cover's
// listener, told when a badge has been dragged away.
package com.drop;

public final class DropCover {

    private DropCover() {
    }

    public interface OnDragCompeteListener {
        void onDrag();
    }
}
