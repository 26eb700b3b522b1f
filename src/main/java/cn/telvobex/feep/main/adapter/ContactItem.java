/*
 * Plain data for one row of the contact list, filled through the nested Builder and read field by
 * field by MainContactAdapter. A non-empty tag makes the row a section or header row, and build()
 * then copies nothing but the tag. Otherwise build() copies the image, flags, texts and count.
 * Equality and hash code rest on id alone.
 */
package cn.telvobex.feep.main.adapter;

import android.text.TextUtils;

public class ContactItem {
    public int id;
    public String name;
    public String subtitle;
    public String badge;
    public String imageUrl;
    public int defaultImageRes;
    public String tag;
    public boolean highlighted;
    public boolean selected;
    public boolean flagged;
    public String extra;
    public int badgeCount;

    public static class Builder {
        private int id;
        private String name;
        private String subtitle;
        private String badge;
        private String imageUrl;
        private String tag;
        /**
         * -1 means no default image was given. build() copies only a value other than -1, so an
         * item with neither a URL nor a resource keeps the field default of 0.
         */
        private int defaultImageRes = -1;
        private boolean highlighted;
        private boolean selected;
        private boolean flagged;
        private String extra;
        private int badgeCount;

        public Builder setDefaultImageRes(int defaultImageRes) {
            this.defaultImageRes = defaultImageRes;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setBadge(String badge) {
            this.badge = badge;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setFlagged(boolean flagged) {
            this.flagged = flagged;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
            return this;
        }

        /**
         * Example: tag "A" with id 7 and name "x" builds an item with tag "A", id 0 and name null,
         * since tag rows take only the tag. With an empty tag, imageUrl "u" and defaultImageRes 5,
         * the URL wins and defaultImageRes stays 0.
         */
        public ContactItem build(){
            ContactItem item = new ContactItem();
            if(!TextUtils.isEmpty(this.tag)){
                item.tag = tag;
            } else {
                if(!TextUtils.isEmpty(this.imageUrl)) {
                    item.imageUrl = this.imageUrl;
                } else if(this.defaultImageRes != -1) {
                    item.defaultImageRes = this.defaultImageRes;
                }
                item.id = this.id;
                item.highlighted = this.highlighted;
                item.flagged = this.flagged;
                item.badge = this.badge;
                item.name = this.name;
                item.subtitle = this.subtitle;
                item.extra = this.extra;
                item.badgeCount = this.badgeCount;
                item.selected = this.selected;
            }

            return item;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContactItem that = (ContactItem) o;
        // Items with the same id are equal whatever their other fields hold, so every tag row from
        // build() (all id 0) compares equal to the others.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Returns the id so the hash stays consistent with equals, which compares only ids.
        return id;
    }
}
