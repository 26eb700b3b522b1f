/*
 * Value class for one attachment; two attachments are equal when they are of the same class and
 * have the same id and path, which is how lists find duplicates.
 */
package cn.telvobex.feep.media.attachments.bean;

import android.text.TextUtils;

/**
 * A file attached to an item: a local file (path on the device) or, as NetworkAttachment, one on
 * the server (path = its download URL). type is the lower-case file extension, size in bytes.
 */
public class Attachment {

    protected String id;
    public String name;
    public String path;
    public String type;
    public long size;

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain Attachment never equals a NetworkAttachment, even with
        // the same id and path.
        if (o == null || getClass() != o.getClass()) return false;
        Attachment that = (Attachment) o;
        return TextUtils.equals(id, that.id) && TextUtils.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with null counting as 0, so equal attachments always
        // hash alike.
        return 31 * (id == null ? 0 : id.hashCode()) + (path == null ? 0 : path.hashCode());
    }
}
