/*
 * Read-only response for a track view. It holds the tracked person's id, name and phone, the dates
 * that can be chosen, the track points, and the people who can be picked. All are null until
 * filled.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.location.bean.LocationLists;
import cn.telvobex.feep.location.bean.LocusDates;
import cn.telvobex.feep.location.bean.LocusPersonLists;

/**
 * A person's track on a day: the points, the days that can be chosen, and the people whose tracks
 * the user may see (himself and his team). requestType "0" is a track answer.
 */
public class LocationLocusResponse extends ResponseContent {

    /**
     * A string, so compare it with "0" using equals, not as a number.
     */
    private String requestType;
    private String userId;
    private String userName;
    private String phone;
    private List<LocusDates> dateList;
    private List<LocationLists> locationList;
    private List<LocusPersonLists> personList;

    public String getRequestType() {
        return requestType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public List<LocusDates> getDateList() {
        return dateList;
    }

    public List<LocationLists> getLocationList() {
        return locationList;
    }

    public List<LocusPersonLists> getPersonList() {
        return personList;
    }
}
