/*
 * Builds every sign-in request from one class. The private constructor fixes method, and each
 * static factory fills only the fields its method uses, leaving the rest null. Coordinates and
 * numeric filters are boxed Double and Integer, so a field a factory does not touch stays null
 * rather than 0. setPlace is the only instance setter and returns the same request, so it chains
 * after sign, e.g. LocationRequest.sign(PLACE_CUSTOM, lat, lng, title, address,
 * poiId).setPlace(placeLat, placeLng). getNameSpace always returns "LocationRequest", whatever
 * method is set.
 */
package cn.telvobex.android.protocol.entity.location;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * The sign-in service; method names what is asked: "rules" (the user's rules and today's state),
 * "sign" (a sign at a place: which kind of place, where and its address), "records" (signs of a
 * month, all or of one state, the user's own or a team member's), "onsite" (a field sign with a
 * title, a description and the photo uploaded under attachmentGUID), "leaderMonth",
 * "leaderMonthDetail", "leaderDay", "userMonth" (the team's statistics), "track" (a point of the
 * user's track) and "locus" (a person's track on a day).
 */
public class LocationRequest extends RequestContent {

    /** The kinds of place a sign is made at. */
    public static final String PLACE_ATTENDANCE = "attendance";
    public static final String PLACE_CUSTOM = "custom";
    public static final String PLACE_NEARBY = "nearby";

    /**
     * Final and set only by the constructor, so a request never changes what it asks for.
     */
    private final String method;
    private String place;
    private Double latitude;
    private Double longitude;
    private Double placeLatitude;
    private Double placeLongitude;
    private String address;
    private String title;
    private String describe;
    private String poiId;
    private String month;
    private String day;
    private Integer sumId;
    private Integer statusCode;
    private String userId;
    private String date;
    private String attachmentGUID;

    /**
     * Private, so requests come only from the factories below, and method is always one of their
     * literals.
     */
    private LocationRequest(String method) {
        this.method = method;
    }

    public static LocationRequest rules() {
        return new LocationRequest("rules");
    }

    /**
     * place is kept as given; the PLACE_ constants are its listed values. The primitive doubles
     * are boxed into latitude and longitude.
     */
    public static LocationRequest sign(String place, double latitude, double longitude, String title, String address, String poiId) {
        LocationRequest request = new LocationRequest("sign");
        request.place = place;
        request.latitude = latitude;
        request.longitude = longitude;
        request.title = title;
        request.address = address;
        request.poiId = poiId;
        return request;
    }

    /** Where a custom or nearby place is, for the server to check the user is near it. */
    public LocationRequest setPlace(double latitude, double longitude) {
        placeLatitude = latitude;
        placeLongitude = longitude;
        return this;
    }

    /** sumId null: every state; userId null: the user's own. */
    public static LocationRequest records(String month, Integer sumId, String userId) {
        LocationRequest request = new LocationRequest("records");
        request.month = month;
        request.sumId = sumId;
        request.userId = userId;
        return request;
    }

    /**
     * Shares title, address, latitude and longitude with sign, but uses describe and
     * attachmentGUID in place of place and poiId.
     */
    public static LocationRequest onSite(String title, String describe, double latitude, double longitude, String address, String attachmentGUID) {
        LocationRequest request = new LocationRequest("onsite");
        request.title = title;
        request.describe = describe;
        request.latitude = latitude;
        request.longitude = longitude;
        request.address = address;
        request.attachmentGUID = attachmentGUID;
        return request;
    }

    public static LocationRequest leaderMonth(String month) {
        LocationRequest request = new LocationRequest("leaderMonth");
        request.month = month;
        return request;
    }

    /**
     * Takes a primitive int, so unlike records this factory can never leave sumId null.
     */
    public static LocationRequest leaderMonthDetail(String month, int sumId) {
        LocationRequest request = new LocationRequest("leaderMonthDetail");
        request.month = month;
        request.sumId = sumId;
        return request;
    }

    /**
     * statusCode is set only here; every other factory leaves it null.
     */
    public static LocationRequest leaderDay(String day, int statusCode) {
        LocationRequest request = new LocationRequest("leaderDay");
        request.day = day;
        request.statusCode = statusCode;
        return request;
    }

    /**
     * Uses month and userId like records, but has no sumId filter.
     */
    public static LocationRequest userMonth(String month, String userId) {
        LocationRequest request = new LocationRequest("userMonth");
        request.month = month;
        request.userId = userId;
        return request;
    }

    /**
     * Sends only the two coordinates; place, title and address stay null.
     */
    public static LocationRequest track(double latitude, double longitude) {
        LocationRequest request = new LocationRequest("track");
        request.latitude = latitude;
        request.longitude = longitude;
        return request;
    }

    public static LocationRequest locus(String userId, String date) {
        LocationRequest request = new LocationRequest("locus");
        request.userId = userId;
        request.date = date;
        return request;
    }

    @Override
    public String getNameSpace() {
        return "LocationRequest";
    }
}
