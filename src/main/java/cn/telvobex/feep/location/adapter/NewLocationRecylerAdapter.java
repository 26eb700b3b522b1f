/*
 * Shows search results held in FEListAdapter's dataList, with the keyword coloured in each title.
 * Each row is a SwipeLayout. Open rows are tracked in openLayouts so closeSwipeLayouts can shut
 * them, and open, close and tap are forwarded to OnSwipeItemListener. The keep button behind a
 * row, shown only for type 602, writes the place into SavedLocationUtil's list. While loading, a
 * footer is shown and row taps are ignored.
 */
package cn.telvobex.feep.location.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.telvobex.feep.commonality.view.SwipeLayout;
import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.bean.LocationSaveItem;
import cn.telvobex.feep.location.bean.SignPoiItem;
import cn.telvobex.feep.location.helper.SavedLocationUtil;

/**
 * Places found by a search, the keyword marked in their names. A row swiped open offers to keep
 * the place as a custom sign place; a tap on a closed row chooses it. type is the list's use (602
 * the sign-in search).
 */
public class NewLocationRecylerAdapter extends FEListAdapter<SignPoiItem> {

    public interface OnSwipeItemListener {
        void onItemClick(SwipeLayout e, LocationSaveItem data, int position);

        void onSwipeOpen();

        void onSwipeClose();
    }

    /** The sign-in search. */
    static final int TYPE_SEARCH = 602;

    /**
     * A layout is added when it opens and removed when it closes, so the list holds exactly the
     * open rows.
     */
    private final List<SwipeLayout> openLayouts = new ArrayList<>();
    private OnSwipeItemListener listener;
    /**
     * Never null, because setKeyword maps null to "". mark relies on that.
     */
    private String keyword = "";
    private int type;
    private boolean loading;

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        // Redraws all rows so every title is coloured again for the new keyword.
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) setFooterView(R.layout.core_refresh_bottom_loading);
        else removeFooterView();
    }

    public void clearData() {
        // Does not notify the adapter, so the caller must refresh the list afterwards.
        dataList.clear();
    }

    public void closeSwipeLayouts() {
        // Iterates over a copy, so removals made by onClose while the rows close cannot disturb
        // the loop.
        for (SwipeLayout layout : new ArrayList<>(openLayouts)) layout.close();
    }

    public void setOnSwipeItemListener(OnSwipeItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.location_search_item, parent, false));
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;
        // The save item is built once per bind, and both click handlers below capture it.
        PoiItem poi = dataList.get(position).poiItem;
        LocationSaveItem item = toSaveItem(poi);
        row.title.setText(mark(poi.getTitle()));
        row.address.setText(poi.getSnippet());
        // Bound views are recycled, so each row starts closed rather than inheriting another
        // place's open state.
        row.swipe.close();
        row.swipe.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                openLayouts.add(layout);
                if (listener != null) listener.onSwipeOpen();
            }

            @Override
            public void onClose(SwipeLayout layout) {
                openLayouts.remove(layout);
                if (listener != null) listener.onSwipeClose();
            }
        });
        row.swipe.setOnClickListener(v -> {
            // position is the value at bind time. Taps are dropped while loading or when no
            // listener is set.
            if (listener != null && !loading) listener.onItemClick(row.swipe, item, position);
        });
        row.keep.setVisibility(type == TYPE_SEARCH ? View.VISIBLE : View.GONE);
        row.keep.setOnClickListener(v -> {
            List<LocationSaveItem> places = SavedLocationUtil.getSavedLocations();
            places = places == null ? new ArrayList<>() : places;
            for (Iterator<LocationSaveItem> it = places.iterator(); it.hasNext(); ) {
                // Removes any saved entry with the same poiId, so keeping a place twice replaces
                // it instead of duplicating it. TextUtils.equals also matches two null ids.
                if (TextUtils.equals(it.next().poiId, item.poiId)) it.remove();
            }
            // The new place is checked only if nothing else remains saved. For example, with only
            // A saved, keeping A again removes it, the list is empty, and A is saved checked.
            item.isCheck = places.isEmpty();
            places.add(item);
            // The whole list is written back, not just the new entry.
            SavedLocationUtil.saveLocations(places);
            ToastUtils2.showToast(v.getContext().getString(R.string.location_custom_success));
            row.swipe.close();
        });
    }

    private CharSequence mark(String title) {
        SpannableString text = new SpannableString(title == null ? "" : title);
        // Colours only the first match, and the match is case-sensitive. For example, keyword
        // "park" in "Park park" is found at 5, and characters 5–9 are coloured.
        int at = keyword.isEmpty() ? -1 : text.toString().indexOf(keyword);
        if (at >= 0) text.setSpan(new ForegroundColorSpan(Color.parseColor("#28B9FF")), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static LocationSaveItem toSaveItem(PoiItem poi) {
        LocationSaveItem item = new LocationSaveItem();
        item.poiId = poi.getPoiId();
        item.title = poi.getTitle();
        item.content = poi.getSnippet();
        item.Latitude = poi.getLatLonPoint().getLatitude();
        item.Longitude = poi.getLatLonPoint().getLongitude();
        return item;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        final SwipeLayout swipe;
        final TextView title;
        final TextView address;
        final TextView keep;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout's root view must itself be a SwipeLayout, or this cast fails.
            swipe = (SwipeLayout) itemView;
            title = itemView.findViewById(R.id.tvSearchTitle);
            address = itemView.findViewById(R.id.tvSearchAddress);
            keep = itemView.findViewById(R.id.tvSearchKeep);
        }
    }
}
