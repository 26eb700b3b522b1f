/*
 * Carries the circulation of one form, with all five values fixed by the constructor and never
 * changed afterwards. getNameSpace always returns "SendReaderRequest".
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * Circulates a form to readers (comma-separated user ids) with a note; remind "1" also reminds
 * them on their phones.
 */
public class SendReaderRequest extends RequestContent {

    private final String userIds;
    private final String formId;
    private final String content;
    /**
     * readType is kept as given; the class does not define its values.
     */
    private final String readType;
    private final String remind;

    public SendReaderRequest(String userIds, String formId, String content, String readType, String remind) {
        this.userIds = userIds;
        this.formId = formId;
        this.content = content;
        this.readType = readType;
        this.remind = remind;
    }

    @Override
    public String getNameSpace() {
        return "SendReaderRequest";
    }
}
