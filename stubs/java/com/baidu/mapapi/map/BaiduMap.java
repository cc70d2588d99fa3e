// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: the state that MapView draws and drags.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    /** The SDK opens on Beijing until told otherwise. */
    MapStatus status = new MapStatus(new LatLng(39.914884, 116.403883), 12);
    OnMapStatusChangeListener listener;
    boolean myLocationEnabled;
    MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Moves the map; only the user's drags are reported to the status listener. */
    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
        view.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    /** Removes the overlays (markers, lines) added to the map; the user's position is no overlay. */
    public void clear() {
        view.invalidate();
    }
}
