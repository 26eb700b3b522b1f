/*
 * Holds the payslip password, fixed by the constructor and kept as given in a final field. Nothing
 * in the class encodes or checks it.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Proves the user's identity with the payslip password before payslips are shown. */
public class SalaryVerifyRequest extends RequestContent {

    private final String password;

    public SalaryVerifyRequest(String password) {
        this.password = password;
    }

    @Override
    public String getNameSpace() {
        return "SalaryVerifyRequest";
    }
}
