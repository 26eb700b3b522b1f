/*
 * Process-wide holder for one MeetingDetail: saveData replaces the whole holder, and getData
 * returns null until the first save.
 */
package cn.telvobex.feep.meeting7.ui.bean;

public class MeetingUpdateTookKit {

    public static MeetingUpdateTookKit sInstance;
    private MeetingDetail mDetail;

    private MeetingUpdateTookKit() {
    }

    public static MeetingDetail getData() {
        if (sInstance == null) return null;
        return sInstance.mDetail;
    }

    public static void saveData(MeetingDetail data) {
        sInstance = new MeetingUpdateTookKit();
        sInstance.mDetail = data;
    }
}
