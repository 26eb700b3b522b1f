/*
 * Describes a sign-in place (name, address, range, times and a map LatLng) assembled through the
 * nested Builder. The builder takes either a ready LatLng or latitude and longitude strings, and
 * the private constructor copies every field, parsing the strings only when no LatLng was
 * supplied.
 */
package cn.telvobex.feep.location.bean;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

public class SignInAttendanceData {

    public String pname;
    public String paddress;
    public String range;
    public String times;

    public LatLng latLng;

    private SignInAttendanceData(Builder builder) {
        times = builder.times;
        pname = builder.pname;
        paddress = builder.paddress;
        range = builder.range;
        latLng = builder.latLng;
        // A LatLng given to the builder wins, and the latitude and longitude strings are then
        // ignored.
        if (latLng == null) {
            setLatLng(builder.latitude, builder.longitude);
        }
    }

    private void setLatLng(String lat, String lng) {
        // Both strings must be non-empty; for example latitude "31.2" with an empty longitude
        // skips parsing and latLng stays null.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            try {
                double mLatitude = Double.valueOf(lat);
                double mLongitude = Double.valueOf(lng);
                latLng = new LatLng(mLatitude, mLongitude);
            } catch (NumberFormatException e) {
                // A non-numeric value such as "abc" lands here, the trace is printed and latLng
                // remains null, so callers must handle a missing position.
                e.printStackTrace();
            }
        }
    }

    public static class Builder {

        private String times;
        private String pname;
        private String paddress;
        private String range;
        private String latitude;
        private String longitude;
        /**
         * Public, so it can be set directly instead of through setLatLng, with the same effect on
         * the built object.
         */
        public LatLng latLng;

        /**
         * Each call creates a new object from the builder's current values, so one builder can
         * produce several instances.
         */
        public SignInAttendanceData builder() {
            return new SignInAttendanceData(this);
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setPaddress(String paddress) {
            this.paddress = paddress;
            return this;
        }

        public Builder setPname(String pname) {
            this.pname = pname;
            return this;
        }

        public Builder setRange(String range) {
            this.range = range;
            return this;
        }

        public Builder setTimes(String times) {
            this.times = times;
            return this;
        }
    }
}
