/*
 * Asks for one month's payslip lines. The month string is fixed by the constructor and kept as
 * given, without any format check.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The lines of one month's payslip; month is "year-month", e.g. "2024-5". */
public class SalaryDetailRequest extends RequestContent {

    private final String month;

    public SalaryDetailRequest(String month) {
        this.month = month;
    }

    @Override
    public String getNameSpace() {
        return "SalaryDetailRequest";
    }
}
