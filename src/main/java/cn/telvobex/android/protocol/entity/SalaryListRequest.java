/*
 * Carries no fields of its own; only getNameSpace, which always returns "SalaryListRequest", tells
 * it apart.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The user's payslips, month by month; the server asks for verification first. */
public class SalaryListRequest extends RequestContent {

    @Override
    public String getNameSpace() {
        return "SalaryListRequest";
    }
}
