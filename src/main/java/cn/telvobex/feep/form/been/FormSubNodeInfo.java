/*
 * Wraps one fixed person reference with a mutable flag that starts true; only setNeedAddState
 * changes it, set false when the person is chosen and true again when dropped.
 */
package cn.telvobex.feep.form.been;

import cn.telvobex.android.protocol.model.ReferenceItem;

/** A person a flow node may be sent to; needAddState true while not chosen (the row offers "add"). */
public class FormSubNodeInfo {

    private final ReferenceItem referenceItem;
    private boolean needAddState = true;

    public FormSubNodeInfo(ReferenceItem referenceItem) {
        this.referenceItem = referenceItem;
    }

    public ReferenceItem getReferenceItem() {
        return referenceItem;
    }

    public boolean isNeedAddState() {
        return needAddState;
    }

    public void setNeedAddState(boolean needAddState) {
        this.needAddState = needAddState;
    }
}
