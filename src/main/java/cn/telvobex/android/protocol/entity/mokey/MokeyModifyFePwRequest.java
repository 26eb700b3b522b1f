/*
 * Holds the old and new passwords, fixed by the constructor and stored exactly as passed. Any
 * encoding must therefore be applied before construction.
 */
package cn.telvobex.android.protocol.entity.mokey;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Changes the mobile key's password kept on the server; both passwords travel encoded. */
public class MokeyModifyFePwRequest extends RequestContent {

    private final String oldPassword;
    private final String newPassword;

    public MokeyModifyFePwRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public String getNameSpace() {
        return "MokeyModifyFePwRequest";
    }
}
