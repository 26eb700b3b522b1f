/*
 * Request with no parameters; only its namespace tells the server what to return.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The kinds of form the user may start. */
public class FormTypeListRequest extends RequestContent {

    @Override
    public String getNameSpace() {
        return "FormTypeListRequest";
    }
}
