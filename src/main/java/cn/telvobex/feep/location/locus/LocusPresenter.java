/*
 * Loads location tracks through LocusDataProvider and draws them on a map through the LocusView.
 * The constructor starts a device position request, whose result recentres the camera, and then
 * requests the default track. A successful reply is stored, its location list is parsed into
 * parallel point, address and time lists, its person list is sorted and shown, and its dates are
 * listed; markers and a polyline are then drawn from those lists. selectPerson and selectDate
 * change personIndex or dateIndex, clear the overlays and request that person's track for that
 * date, which refills the same lists. The playback methods toggle two flags and the matching view
 * controls.
 */
package cn.telvobex.feep.location.locus;

import android.content.Context;
import android.graphics.Color;

import cn.telvobex.android.protocol.entity.LocationLocusResponse;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.bean.LocationLists;
import cn.telvobex.feep.location.bean.LocusDataProvider;
import cn.telvobex.feep.location.bean.LocusDates;
import cn.telvobex.feep.location.bean.LocusPersonLists;
import cn.telvobex.feep.location.contract.LocusView;
import cn.telvobex.feep.location.contract.MapPresenter;
import cn.telvobex.feep.location.helper.LocationService2;
import cn.telvobex.feep.location.helper.LocusPersonComparator;
import cn.telvobex.feep.location.helper.PinyinConverter;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocusPresenter implements MapPresenter {

    /**
     * The same object as context, cast in the constructor, so the Context passed in must implement
     * LocusView or construction throws ClassCastException.
     */
    private LocusView view;

    /**
     * Default track reply; it stays null until a success callback with request type "0" arrives,
     * and person and date lookups read from it.
     */
    private LocationLocusResponse locusResponse;
    /**
     * Latest reply for a selected person and date; it is only replaced by a reply whose request
     * type is "0".
     */
    private LocationLocusResponse otherLocusResponse;
    /**
     * Parallel lists: index i of points, addresses and times describes the same location entry,
     * and each parse replaces all three.
     */
    private List<LatLng> points;
    private List<String> addresses;
    private List<String> times;
    /**
     * Fallback camera centre, replaced by the device position when the location request succeeds.
     */
    private LatLng defaultLatLng = new LatLng(22.371993, 113.574035);

    private LocusDataProvider locusProvider;
    private String userName;
    private String phone;
    private List<LocusPersonLists> personList;

    /**
     * Index of the marker being placed inside showMarkers; it picks the title, snippet and colour
     * and is reset to 0 after the loop.
     */
    private int markerIndex = 0;
    /**
     * Selected positions in the default reply's date and person lists, used to build the follow-up
     * request; onDestroy resets both to 0.
     */
    private int dateIndex = 0;
    private int personIndex = 0;

    /**
     * startPlayback sets one of these and clears the other, so at most one is true after any
     * playback call.
     */
    private boolean backwardPlaying = false;
    private boolean forwardPlaying = false;

    private Context context;
    private String currentUser;
    /**
     * Last marker clicked, whose info window addMarker reopens and hideInfoWindow closes.
     */
    private Marker marker;
    private LocationService2 locationService;

    /**
     * A failure to start location is caught and printed so the track request still runs; both
     * results come back through callbacks.
     */
    public LocusPresenter(Context context) {
        this.context = context;
        this.view = (LocusView) context;
        this.currentUser = FeepCore.getCircleTransformation().getUserName();
        try {
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestLocus2();
    }

    /**
     * The first marker (markerIndex 0) is green and moves the camera to it, and later ones are
     * azure. Title and snippet are set only when their lists reach markerIndex, so 3 points with 2
     * times leave the third marker without a snippet.
     */
    private void addMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.setFlat(true);
        if (null != addresses && addresses.size() > markerIndex) {
            options.title(addresses.get(markerIndex));
        }
        if (null != times && times.size() > markerIndex) {
            options.snippet(times.get(markerIndex));
        }

        if (markerIndex == 0) {
            view.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        } else {
            options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
        }
        view.addMarker(options);

        // After each addition, the info window of the last clicked marker, if any, is shown again.
        if (null != marker)
            marker.showInfoWindow();
    }

    private void moveCameraToDefault() {
        view.moveCamera(CameraUpdateFactory.changeLatLng(defaultLatLng));
    }

    /**
     * parseLocations must fill the shared lists before the caller's showMarkers reads them;
     * userName and phone here come from the default reply.
     */
    private void applyResponse() {
        parseLocations();
        userName = locusResponse.getUserName();
        phone = locusResponse.getPhone();
        applyPersonList();
        updateDateList();
    }

    /**
     * Fewer than 7 dates disables the map, exactly 7 enables it, and more leaves it as it was.
     * onSuccess then sets it again, so 3 dates are disabled here and re-enabled there because the
     * list is non-empty.
     */
    private void updateDateList() {
        if (null != locusResponse && null != locusResponse.getDateList()) {
            List<LocusDates> lists = locusResponse.getDateList();
            if (lists.size() < 7) {
                view.setMapEnabled(false);
            } else if (lists.size() == 7) {
                view.setMapEnabled(true);
            }
            view.showLocusDates(lists);
        }
    }

    /**
     * Null entries are skipped. Coordinates are strings parsed with Double.valueOf, so a
     * non-numeric value throws out of the parse.
     */
    private void parseLocations() {
        this.points = new ArrayList<>();
        this.addresses = new ArrayList<>();
        this.times = new ArrayList<>();

        // With no location list the three lists stay empty and showNoTrackHint is not reached.
        if (null == locusResponse.getLocationList())
            return;

        for (LocationLists data : locusResponse.getLocationList()) {
            if (null == data)
                continue;

            double latitude = Double.valueOf(data.getLatitude());
            double longitude = Double.valueOf(data.getLongitude());
            String address = data.getAddress();
            String time = data.getTime();

            times.add(time);
            addresses.add(address);
            points.add(new LatLng(latitude, longitude));
        }
        // Placed after the loop, this toasts only when every entry was null and points stayed
        // empty.
        showNoTrackHint();
    }

    /**
     * Rebuilds the shared lists from the per-person reply, so the following showMarkers draws that
     * track instead of the default one.
     */
    private void parseOtherLocations() {
        this.points = new ArrayList<>();
        this.addresses = new ArrayList<>();
        this.times = new ArrayList<>();
        if (null == otherLocusResponse.getLocationList())
            return;
        for (LocationLists data : otherLocusResponse.getLocationList()) {
            if (null == data)
                continue;

            double latitude = Double.valueOf(data.getLatitude());
            double longitude = Double.valueOf(data.getLongitude());

            String address = data.getAddress();
            String time = data.getTime();

            times.add(time);
            addresses.add(address);
            points.add(new LatLng(latitude, longitude));
        }
        // From here getUserName and getPhone return the selected person's values; this is skipped
        // when the early return above is taken.
        userName = otherLocusResponse.getUserName();
        phone = otherLocusResponse.getPhone();
        // Unlike parseLocations, showNoTrackHint runs here only for an empty result.
        if (points.isEmpty()) {
            moveCameraToDefault();
            showNoTrackHint();
        }

    }

    /**
     * Passes a null id and date, unlike requestOtherLocus, which passes the selected person's id
     * and the selected date.
     */
    private void requestLocus2() {
        locusProvider = new LocusDataProvider(context);
        locusProvider.requestLocus(null, null);
        locusProvider.setResponseListener(new LocusDataProvider.OnLocationResponseListener() {
            @Override
            public void onSuccess(LocationLocusResponse response, String message) {
                // A reply with any other request type is not stored, and the previous
                // locusResponse, possibly null, is used below.
                if ("0".equals(response.getRequestType()))
                    locusResponse = response;

                // Null here means no "0" reply has arrived, so the map and the empty view are
                // turned off and the no-track toast is shown.
                if (locusResponse == null) {
                    view.setMapEnabled(false);
                    view.setEmptyVisible(false);
                    showNoTrackHint();
                } else {
                    applyResponse();
                    showMarkers();

                    // Overrides the map state set by updateDateList: a non-empty date list enables
                    // it and shows the first date's name.
                    if (locusResponse.getDateList() == null || locusResponse.getDateList().size() == 0) {
                        view.setMapEnabled(false);
                    } else {
                        view.setMapEnabled(true);
                        view.showMessage(locusResponse.getDateList().get(0).getName());
                    }

                    if (locusResponse.getPersonList() != null && locusResponse.getPersonList().size() != 0)
                        view.showTitle(locusResponse.getUserName());
                }
            }

            @Override
            public void onFailed(Throwable throwable, String message) {
                // Shows whatever person list the last applied reply gave, which is null if none
                // was applied.
                view.showPersonList(personList);
            }
        });

        // Centres the camera on defaultLatLng once the request and its listener are set up.
        moveCameraToDefault();
    }

    /**
     * Creates the location service once, using the application context. Success moves
     * defaultLatLng to the device position and recentres the camera; an error restores the initial
     * coordinates without moving the camera.
     */
    private void startLocation() throws Exception {
        if (null == locationService) {
            locationService = new LocationService2(context.getApplicationContext());
        }
        locationService.requestLocation(new LocationService2.LocationCallback() {
            @Override
            public void error() {
                defaultLatLng = new LatLng(22.371993, 113.574035);

            }

            @Override
            public void success(AMapLocation location) {
                defaultLatLng = new LatLng(location.getLatitude(),
                        location.getLongitude());
                moveCameraToDefault();
            }
        });
    }

    /**
     * Resets the selections and stops the location service; the parsed lists and replies stay as
     * they are.
     */
    @Override
    public void onDestroy() {
        dateIndex = 0;
        personIndex = 0;
        if (null != locationService)
            locationService.stopLocation();

    }

    /**
     * Each call creates a new provider and replaces locusProvider. The id and date come from
     * currentUserId and currentDate, which give empty strings when there is no default reply.
     */
    private void requestOtherLocus() {
        locusProvider = new LocusDataProvider(context);
        locusProvider.requestLocus(currentUserId(), currentDate());
        locusProvider.setResponseListener(new LocusDataProvider.OnLocationResponseListener() {
            @Override
            public void onSuccess(LocationLocusResponse response, String message) {
                if ("0".equals(response.getRequestType()))
                    otherLocusResponse = response;

                // Null only when no "0" reply has arrived for any selection so far.
                if (null != otherLocusResponse) {
                    parseOtherLocations();
                    showMarkers();
                } else {
                    showNoTrackHint();
                }
            }

            @Override
            public void onFailed(Throwable throwable, String message) {
                showNoTrackHint();
            }
        });
    }

    /**
     * Draws one polyline of width 8 through the points in list order.
     */
    private void drawRoute(List<LatLng> points) {
        PolylineOptions options = new PolylineOptions();
        options.addAll(points);
        options.width(8);
        options.color(Color.parseColor("#3f51b5"));
        view.drawPolyline(options);
    }

    /**
     * A null person list returns before anything is shown. The empty view is made visible when
     * there are several people or when the only person is not the logged-in user, so a single
     * entry named currentUser gives false. Each person is tagged with the upper-cased first letter
     * of the pinyin of the first character of the name, and the list is sorted with
     * LocusPersonComparator before it is shown.
     */
    private void applyPersonList() {
        personList = locusResponse.getPersonList();

        if (null == personList) {
            return;
        }

        boolean isCurrentUser = personList.size() > 1 || !personList.get(0).getUserName().equals(currentUser);
        view.setEmptyVisible(isCurrentUser);
        PinyinConverter pinyin = PinyinConverter.getInstance();
        LocusPersonComparator comparator = new LocusPersonComparator();
        for (LocusPersonLists item : personList) {
            item.setIsChar(pinyin.toPinyin(item.getUserName().substring(0, 1)).substring(0, 1).toUpperCase());
        }
        Collections.sort(personList, comparator);
        view.showPersonLocus(personList, locusResponse.getUserId());
    }

    /**
     * Clears both flags and the playback controls. playForward and playBackward call it when that
     * direction is already playing, so a second press turns playback off.
     */
    private void resetPlayback() {
        view.setRefreshing(false);
        view.setTrackVisible(false);

        forwardPlaying = false;
        backwardPlaying = false;
        view.setLocateEnabled(false);
    }

    /**
     * Forward shows the track control and turns refreshing off; backward does the reverse. Locate
     * is enabled in both cases.
     */
    private void startPlayback(boolean isPlayForward) {
        if (isPlayForward) {
            forwardPlaying = true;
            backwardPlaying = false;
            view.setRefreshing(false);
            view.setTrackVisible(true);
        } else {
            forwardPlaying = false;
            backwardPlaying = true;
            view.setRefreshing(true);
            view.setTrackVisible(false);
        }
        view.setLocateEnabled(true);

    }

    /**
     * markerIndex counts up while the markers are placed, so addMarker pairs each point with its
     * address and time. It then returns to 0, so the next call starts green again. Null points
     * toast instead, and an empty list adds no markers.
     */
    private void showMarkers() {
        if (points == null) {
            showNoTrackHint();
        } else {
            for (LatLng latLng : points) {
                addMarker(latLng);
                markerIndex++;
            }
            markerIndex = 0;
            drawRoute(points);
        }
    }

    /**
     * Empty string when there is no default reply or person list; otherwise the id at personIndex,
     * which must lie inside the list.
     */
    private String currentUserId() {
        if (null != locusResponse && null != locusResponse.getPersonList()) {
            return locusResponse.getPersonList().get(personIndex) == null ? "" : locusResponse.getPersonList().get(personIndex).getUserId();
        }
        return "";
    }

    /**
     * Same pattern as currentUserId, using dateIndex and the date list.
     */
    private String currentDate() {
        if (null != locusResponse && null != locusResponse.getDateList()) {
            return locusResponse.getDateList().get(dateIndex) == null ? "" : locusResponse.getDateList().get(dateIndex).getDate();
        }
        return "";
    }

    @Override
    public String getUserName() {
        return userName;
    }

    /**
     * Toasts and recentres when points is null or empty; a non-empty list does nothing.
     */
    @Override
    public void showNoTrackHint() {
        if (null != points) {
            if (points.isEmpty()) {
                moveCameraToDefault();
                ToastUtils2.showToast(context.getResources().getString(R.string.location_null));
            }
        } else {
            moveCameraToDefault();
            ToastUtils2.showToast(context.getResources().getString(R.string.location_null));
        }
    }

    /**
     * Stops playback so the flags do not carry over to the new track. The title and date text are
     * shown only when a default reply exists, but the request is sent in either case, with empty
     * id and date when there is none.
     */
    @Override
    public void selectPerson(int index) {
        stopPlayback();
        personIndex = index;
        view.clearOverlays();
        if (locusResponse != null) {
            view.showTitle(locusResponse.getPersonList().get(personIndex).getUserName());
            view.showMessage(locusResponse.getDateList().get(dateIndex).getName());
        }
        requestOtherLocus();

    }

    @Override
    public String getPhone() {
        return phone;
    }

    /**
     * Has no effect until a default reply with a person list exists. A null or empty date name
     * shows the location_date string instead.
     */
    @Override
    public void selectDate(int position) {
        if (locusResponse == null || locusResponse.getPersonList() == null) {
            return;
        }

        stopPlayback();
        dateIndex = position;
        String strMsg = locusResponse.getDateList().get(position).getName();
        view.showMessage(strMsg == null || "".equals(strMsg) ? context.getResources().getString(R.string.location_date) : locusResponse.getDateList().get(position).getName());
        view.clearOverlays();
        requestOtherLocus();
    }

    @Override
    public void stopPlayback() {
        backwardPlaying = false;
        forwardPlaying = false;
        view.setRefreshing(false);
        view.setTrackVisible(false);
        view.setLocateEnabled(false);

    }

    @Override
    public void onMarkerClick(Marker marker) {
        this.marker = marker;
    }

    /**
     * While backward is playing a press resets playback; otherwise it switches to backward, which
     * also ends forward. showLoading(true) runs in both cases.
     */
    @Override
    public void playBackward() {
        if (backwardPlaying) {
            resetPlayback();
        } else {
            startPlayback(false);
        }
        view.showLoading(true);
    }

    /**
     * Mirrors playBackward for the forward direction, but calls showLoading(false).
     */
    @Override
    public void playForward() {
        if (forwardPlaying) {
            resetPlayback();
        } else {
            startPlayback(true);
        }
        view.showLoading(false);
    }

    @Override
    public void hideInfoWindow() {
        // Only hides the window when a marker was clicked and its window is currently shown.
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        }
    }
}
