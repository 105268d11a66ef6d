// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;

public class Leaf extends Node {
    private final ClusteringKey key;
    private final WebMercatorCoord coord;

    public Leaf(int id, ClusteringKey key, LatLng position) {
        super(id);
        this.key = key;
        this.coord = WebMercatorCoord.valueOf(position);
    }

    public ClusteringKey getKey() {
        return key;
    }

    @Override
    public WebMercatorCoord getCoord() {
        return coord;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public MarkerInfo d() {
        return new LeafMarkerInfo(f(), coord, getMinZoom(), getMaxZoom(), getTag(), key);
    }
}
