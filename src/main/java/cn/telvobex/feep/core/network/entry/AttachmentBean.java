/*
 * A read-only holder of four string fields, size among them, with getters only. The id is the
 * value the download URL takes.
 */
package cn.telvobex.feep.core.network.entry;

/**
 * An attachment as the server lists it with an item (a plan reply, a supplement). Its file
 * downloads from {server}/servlet/mobileAttachmentServlet?fileGuid={id}.
 */
public class AttachmentBean {

    private String id;
    private String name;
    private String type;
    private String size;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }
}
