/*
 * Holds one list row as flat fields read from a server row's named cells, or built directly by the
 * app. Instances are Serializable, so a row can travel in an Intent to the detail page. Fields are
 * set only by the two factories and read through getters.
 */
package cn.telvobex.feep.commonality.bean;

import java.io.Serializable;
import java.util.List;

import cn.telvobex.android.protocol.entity.ListDataItem;
import cn.telvobex.feep.core.common.util.CollectionUtils;

/** A row of a server list (news, notices, collaborations, messages) as the list screens show it. */
public class FEListItem implements Serializable {

    /**
     * Fixed, so serialized rows passed between pages keep matching this class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String category;
    private int requestType;
    private String sendUser;
    private String msgType;
    private String content;
    private String badge;
    private String sendTime;
    private boolean isNews;
    private String level;

    /** Reads the cells the row has; unknown names are ignored. */
    static FEListItem fromRow(List<ListDataItem> row, int requestType) {
        FEListItem item = new FEListItem();
        // Set before the cells are read, so a row's own requestType cell overrides the list's.
        item.requestType = requestType;
        for (ListDataItem cell : row) {
            String value = cell.getValue();
            // String.valueOf turns a null name into "null", which matches no case, so such a cell
            // is skipped.
            switch (String.valueOf(cell.getName())) {
                case "id": item.id = value; break;
                case "title": item.title = value; break;
                case "category": item.category = value; break;
                // When a name appears twice, the later cell wins, because each cell overwrites the
                // field.
                case "requestType": item.requestType = CollectionUtils.parseInt(value); break;
                case "sendUser": item.sendUser = value; break;
                case "msgType": item.msgType = value; break;
                case "content": item.content = value; break;
                case "badge": item.badge = value; break;
                case "sendTime": item.sendTime = value; break;
                // Only the exact text "true" sets the flag; any other value, including "TRUE",
                // leaves it false.
                case "isNews": item.isNews = "true".equals(value); break;
                case "level": item.level = value; break;
                default: break;
            }
        }
        return item;
    }

    /** A row the app makes itself (a collaboration waiting to be sent). */
    public static FEListItem of(String id, String title, String sendTime, int requestType) {
        FEListItem item = new FEListItem();
        item.id = id;
        item.title = title;
        item.sendTime = sendTime;
        item.requestType = requestType;
        return item;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getBadge() {
        return badge;
    }

    public String getSendTime() {
        return sendTime;
    }

    public boolean isNews() {
        return isNews;
    }

    public String getLevel() {
        return level;
    }
}
