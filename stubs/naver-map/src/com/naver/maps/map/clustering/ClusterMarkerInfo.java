// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

import com.naver.maps.geometry.WebMercatorCoord;

public class ClusterMarkerInfo extends MarkerInfo {
    private final int size;

    ClusterMarkerInfo(long id, WebMercatorCoord coord, int minZoom, int maxZoom, Object tag, int size) {
        super(id, coord, minZoom, maxZoom, tag);
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
