// Stand-in for the AMap search SDK (not served on Maven Central; the real one searches the vendor's
// cloud). The places come from the system property "amap.pois", which the tests and the start
// command set: entries separated by ';', each "title|address|latitude,longitude". A search by
// keyword finds the places whose title or address holds it; a search within a bound finds those
// within its radius, nearest first. Pages count from 1. The result is delivered on the main
// thread, code 1000 meaning success, as the real SDK does.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public static final String POIS_PROPERTY = "amap.pois";
    private static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The type and city are ignored, so they never narrow the places; AMap's search uses both.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The places are read and filtered on the calling thread before this returns, and only the
        // delivery is posted; AMap runs the whole search in the background.
        ArrayList<PoiItem> page = search();
        handler.post(() -> {
            // The code is always 1000, even when the property is unset or nothing matches and the
            // page is empty; AMap reports other codes when a search fails.
            if (listener != null) listener.onPoiSearched(new PoiResult(page), SUCCESS);
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : readSetting()) {
            if (!query.keyword.isEmpty() && !item.getTitle().contains(query.keyword) && !item.getSnippet().contains(query.keyword)) continue;
            if (bound != null && distance(bound.center, item) > bound.radius) continue;
            found.add(item);
        }
        if (bound != null) found.sort(Comparator.comparingDouble(item -> distance(bound.center, item)));
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) page.add(found.get(i));
        return page;
    }

    private static float distance(LatLonPoint center, PoiItem item) {
        return AMapUtils.calculateLineDistance(new LatLng(center.getLatitude(), center.getLongitude()),
                new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
    }

    private static List<PoiItem> readSetting() {
        List<PoiItem> items = new ArrayList<>();
        String value = System.getProperty(POIS_PROPERTY, "");
        int index = 0;
        for (String entry : value.split(";")) {
            String[] parts = entry.split("\\|");
            if (parts.length != 3) continue;
            String[] point = parts[2].split(",");
            try {
                items.add(new PoiItem("poi" + index++, new LatLonPoint(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim())),
                        parts[0].trim(), parts[1].trim()));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException ignored) {
                // an entry that is not "title|address|lat,lng" is left out
            }
        }
        return items;
    }
}
