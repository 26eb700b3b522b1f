/*
 * Contract that parses a date string and stores a sign time under a sign type.
 */
package cn.telvobex.feep.location.contract;

import java.util.Date;

public interface SignTimeParser {

    Date parseDate(String date);

    void saveTime(String tempSignType, String msignTime);
}
