/*
 * Exposes one track point through getters only, so nothing in the class itself fills its fields.
 * The coordinates stay strings for callers to parse.
 */
package cn.telvobex.feep.location.bean;

/** One point of a track: where (degrees as text), the address and the time. */
public class LocationLists {
    private String latitude;
    private String longitude;
    private String address;
    private String time;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}
