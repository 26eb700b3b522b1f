/*
 * A holder filled by setters with the control's type, its id, and a list of records, each a map
 * from string keys to string values; the list is stored as passed in.
 */
package cn.telvobex.feep.cordova.utils;

import java.util.List;
import java.util.Map;

/** The answer to a web page's control: the records it asked for (an upload's guid and key, a chosen word). */
public class SendRecordJs {

    private String uiControlType;
    private String uiControlId;
    private List<Map<String, String>> referenceItems;

    public void setUiControlType(String uiControlType) {
        this.uiControlType = uiControlType;
    }

    public void setUiControlId(String uiControlId) {
        this.uiControlId = uiControlId;
    }

    public void setReferenceItems(List<Map<String, String>> referenceItems) {
        this.referenceItems = referenceItems;
    }
}
