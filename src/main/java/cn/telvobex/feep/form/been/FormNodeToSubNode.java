/*
 * Pairs one flow node with a FormSubNodeInfo for each person it lists, built once in list order,
 * so each person can carry its own chosen flag.
 */
package cn.telvobex.feep.form.been;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.android.protocol.model.ReferenceItem;

/** A flow node and the people it may be sent to. */
public class FormNodeToSubNode {

    private final FormNodeItem formNodeItem;
    private final List<FormSubNodeInfo> subNodes = new ArrayList<>();

    public FormNodeToSubNode(FormNodeItem formNodeItem) {
        this.formNodeItem = formNodeItem;
        // A node with no persons list gets an empty subNodes list, not null.
        if (formNodeItem.getPersons() != null) {
            for (ReferenceItem person : formNodeItem.getPersons()) subNodes.add(new FormSubNodeInfo(person));
        }
    }

    public FormNodeItem getFormNodeItem() {
        return formNodeItem;
    }

    public List<FormSubNodeInfo> getSubNodes() {
        return subNodes;
    }
}
