/*
 * Response holding the form kinds as FormTypeItem objects; items is null until filled.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class FormTypeListResponse extends ResponseContent {

    private List<FormTypeItem> items;

    public List<FormTypeItem> getItems() {
        return items;
    }
}
