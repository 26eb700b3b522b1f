/*
 * Relays between the sign-in screen and its two child fragments, which may be attached after the
 * screen already has data. The last location and the last nearby list are cached and replayed when
 * a child is set, so data may arrive before or after the children. The tab index and selected
 * index are not cached: a call that finds no child is dropped.
 */
package cn.telvobex.feep.location.fragment;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;

import java.util.List;

import cn.telvobex.feep.location.bean.LocationSaveItem;
import cn.telvobex.feep.location.bean.SignPoiItem;

/**
 * A sign tab of the sign-in screen: it holds the place to sign at (the attendance place or a
 * custom one) and the places nearby, and hands them what the sign-in screen learns. tabIndex is
 * the next sign (0 sign in, 1 sign out); the selected index is the nearby place chosen on the map.
 */
public class BaseSignInTabFragment extends Fragment {

    private SignInPlaceFragment placeFragment;
    private SignInDefaultNearbyFragment nearbyFragment;
    /**
     * Null until the first onLocationChanged; after that it holds the last location, which is
     * replayed to any child set later.
     */
    private LatLng latLng;
    private List<? extends SignPoiItem> items;

    public SignInPlaceFragment getPlaceFragment() {
        return placeFragment;
    }

    public void setPlaceFragment(SignInPlaceFragment placeFragment) {
        this.placeFragment = placeFragment;
        // Replayed so that a place fragment added after the first location fix still knows where
        // the user is.
        if (latLng != null) placeFragment.onLocationChanged(latLng);
    }

    public SignInDefaultNearbyFragment getNearbyFragment() {
        return nearbyFragment;
    }

    public void setNearbyFragment(SignInDefaultNearbyFragment nearbyFragment) {
        this.nearbyFragment = nearbyFragment;
        if (latLng != null) nearbyFragment.onLocationChanged(latLng);
        // Both cached values are replayed, the location first and then the list.
        if (items != null) nearbyFragment.refreshListData(items);
    }

    public void setTabIndex(int tabIndex) {
        if (placeFragment != null) placeFragment.setTabIndex(tabIndex);
        if (nearbyFragment != null) nearbyFragment.setTabIndex(tabIndex);
    }

    /** The places found near the user. */
    public void refreshListData(List<? extends SignPoiItem> items) {
        // Kept even when no nearby fragment exists yet, for setNearbyFragment to hand over.
        this.items = items;
        if (nearbyFragment != null) nearbyFragment.refreshListData(items);
    }

    public void onLocationChanged(LatLng latLng) {
        this.latLng = latLng;
        if (placeFragment != null) placeFragment.onLocationChanged(latLng);
        if (nearbyFragment != null) nearbyFragment.onLocationChanged(latLng);
    }

    public void selectNearbyItem(int index) {
        if (nearbyFragment != null) nearbyFragment.selectItem(index);
    }

    /** The place a sign would be made at. */
    public LocationSaveItem getLocationItem() {
        // Null while no place fragment is set, as well as whenever that fragment has no place.
        return placeFragment == null ? null : placeFragment.getLocationItem();
    }

    public void setSelectedIndex(int index) {
        if (nearbyFragment != null) nearbyFragment.setSelectedIndex(index);
    }
}
