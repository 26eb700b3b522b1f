/*
 * Parcelable form of a server attachment, so it can travel in intents and bundles: writeToParcel
 * and the Parcel constructor write and read the same seven fields in the same order, and CREATOR
 * rebuilds objects from that stream.
 */
package cn.telvobex.feep.media.attachments.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment stored on the server. Mail attachments also carry the mail server's keys
 * (attachPK, su00).
 */
public class NetworkAttachment extends Attachment implements Parcelable {

    public String attachPK;
    public String su00;

    public NetworkAttachment() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them; a new field has to be
     * added at the same place in both.
     */
    protected NetworkAttachment(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        type = in.readString();
        size = in.readLong();
        attachPK = in.readString();
        su00 = in.readString();
    }

    /**
     * id is protected in Attachment; this setter lets factory code fill it.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeLong(size);
        dest.writeString(attachPK);
        dest.writeString(su00);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the answer is 0.
        return 0;
    }

    public static final Creator<NetworkAttachment> CREATOR = new Creator<NetworkAttachment>() {
        @Override
        public NetworkAttachment createFromParcel(Parcel in) {
            return new NetworkAttachment(in);
        }

        @Override
        public NetworkAttachment[] newArray(int size) {
            return new NetworkAttachment[size];
        }
    };
}
