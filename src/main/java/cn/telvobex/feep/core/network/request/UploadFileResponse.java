/*
 * Response carrying a list of attachment records, each a plain bean of string fields plus one
 * long. The response and each record implement Serializable, so the list and its records can go
 * through Java serialization.
 */
package cn.telvobex.feep.core.network.request;

import java.io.Serializable;
import java.util.List;

public class UploadFileResponse extends ResponseContent implements Serializable {
    /**
     * Stays null until setAtts is called, so readers must expect a null list as well as an empty
     * one.
     */
    private List<AttsBean> atts;

    public List<AttsBean> getAtts() {
        return atts;
    }

    public void setAtts(List<AttsBean> atts) {
        this.atts = atts;
    }

    /**
     * Static, so a record holds no reference to an enclosing response and can be serialized on its
     * own.
     */
    public static class AttsBean implements Serializable {
        private String ext_name;
        private String guid;
        private String height;
        private String href;
        private String id;
        /**
         * The only numeric field; size, width and height are held as strings, so any arithmetic on
         * them needs parsing first.
         */
        private long length;
        private String master_key;
        private String time;
        private String name;
        private String size;
        private String type;
        private String viewName;
        private String width;

        /**
         * Getters return stored values unchanged; every field except length is null until set, and
         * length starts at 0.
         */
        public String getExt_name() {
            return ext_name;
        }

        public String getGuid() {
            return guid;
        }

        public String getHeight() {
            return height;
        }

        public String getHref() {
            return href;
        }

        public String getId() {
            return id;
        }

        public long getLength() {
            return length;
        }

        public String getMaster_key() {
            return master_key;
        }

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public String getViewName() {
            return viewName;
        }

        public String getWidth() {
            return width;
        }

        /**
         * Setters store values as given, with no checks and no conversion between fields.
         */
        public void setExt_name(String ext_name) {
            this.ext_name = ext_name;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public void setMaster_key(String master_key) {
            this.master_key = master_key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setViewName(String viewName) {
            this.viewName = viewName;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
