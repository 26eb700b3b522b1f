/*
 * Parcelable so arrays of matters can travel in intent extras. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must change together. equals
 * and hashCode use only matterType and id, so list lookups and removals find a matter by its
 * content rather than by object.
 */
package cn.telvobex.feep.collaboration.matter.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * An item a collaboration can be associated with: matterType 0/1 a flow, 2 a meeting, 3 a
 * knowledge file, 5 a schedule. Two matters are the same when type and id match.
 */
public class Matter implements Parcelable {

    public int matterType;
    public String id;
    public String title;
    public String fileType;
    public String name;
    public String time;
    public String meetingDeal;

    public Matter() {
    }

    private Matter(Parcel in) {
        matterType = in.readInt();
        id = in.readString();
        title = in.readString();
        fileType = in.readString();
        name = in.readString();
        time = in.readString();
        meetingDeal = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matterType);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(fileType);
        dest.writeString(name);
        dest.writeString(time);
        dest.writeString(meetingDeal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Matter> CREATOR = new Creator<Matter>() {
        @Override
        public Matter createFromParcel(Parcel in) {
            return new Matter(in);
        }

        @Override
        public Matter[] newArray(int size) {
            return new Matter[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null ids as equal, so two matters of one type without ids
        // count as the same.
        return o instanceof Matter && ((Matter) o).matterType == matterType && TextUtils.equals(((Matter) o).id, id);
    }

    @Override
    public int hashCode() {
        // Matches equals: type 2 with a null id hashes to 62, and equal matters always hash alike.
        return matterType * 31 + (id == null ? 0 : id.hashCode());
    }
}
