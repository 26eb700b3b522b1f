/*
 * Holds a date string and user name, parses dates, stores sign times by type, and is released
 * through onDestroy.
 */
package cn.telvobex.feep.location.contract;

import java.util.Date;

public interface SignTimeStore {

    String getDate();

    Date parseDate(String date);

    void saveTime(String tempSignType, String signTime);

    String getUserName();

    void setDate(String startTime);

    void onDestroy();
}
