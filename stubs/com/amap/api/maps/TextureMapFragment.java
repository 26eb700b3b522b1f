// Stand-in for the AMap map SDK (not served on Maven Central; the real map renders with native
// code): the map fragment a layout places. Its view is a plain view that draws nothing.
package com.amap.api.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TextureMapFragment extends Fragment {

    private final AMap map = new AMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public AMap getMap() {
        return map;
    }
}
