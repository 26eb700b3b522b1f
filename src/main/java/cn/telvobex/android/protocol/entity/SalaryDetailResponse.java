/*
 * Holds one payslip's lines from an answer; items has only a getter and may be null.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.salary.model.SalaryItem;

public class SalaryDetailResponse extends ResponseContent {

    private List<SalaryItem> items;

    public List<SalaryItem> getItems() {
        return items;
    }
}
