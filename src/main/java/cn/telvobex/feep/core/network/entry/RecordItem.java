/*
 * Plain holder for three string values read and written through getters and setters.
 */
package cn.telvobex.feep.core.network.entry;

import androidx.annotation.Keep;

@Keep
public class RecordItem {
    private String guid;
    private String master_key;
    private String time;


    public String getGuid() {
        return guid;
    }

    public String getMaster_key() {
        return master_key;
    }

    public String getTime() {
        return time;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setMaster_key(String master_key) {
        this.master_key = master_key;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
