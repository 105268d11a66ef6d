// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

import com.naver.maps.geometry.WebMercatorCoord;

public class LeafMarkerInfo extends MarkerInfo {
    private final ClusteringKey key;

    LeafMarkerInfo(long id, WebMercatorCoord coord, int minZoom, int maxZoom, Object tag, ClusteringKey key) {
        super(id, coord, minZoom, maxZoom, tag);
        this.key = key;
    }

    public ClusteringKey getKey() {
        return key;
    }
}
