/*
 * Holds a web page's request to the app: the control type and id, plus name/value pairs in
 * sendService. getServiceValue looks up one value by name in those pairs.
 */
package cn.telvobex.feep.commonality.bean;

import java.util.List;

/** A web page's request to the app: which control asks (its type and id) and the values to send along. */
public class JSControlInfo {

    private String uiControlType;
    private String uiControlId;
    public List<JsSendServiceItem> sendService;

    public String getUiControlTypeValue() {
        return uiControlType;
    }

    public String getUiControlId() {
        return uiControlId;
    }

    /** The value the page sent along under this name, or null. */
    public String getServiceValue(String name) {
        // With no pairs at all, every lookup gives null.
        if (sendService == null) return null;
        for (JsSendServiceItem item : sendService) {
            // The first pair with a matching name wins; name must not be null, since equals is
            // called on it.
            if (name.equals(item.name)) return item.value;
        }
        return null;
    }
}
