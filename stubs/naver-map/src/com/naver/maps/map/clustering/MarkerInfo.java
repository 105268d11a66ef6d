// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;

/** An immutable snapshot of a node for the marker layer. */
public class MarkerInfo {
    private final long id;
    private final WebMercatorCoord coord;
    private final int minZoom;
    private final int maxZoom;
    private final Object tag;

    MarkerInfo(long id, WebMercatorCoord coord, int minZoom, int maxZoom, Object tag) {
        this.id = id;
        this.coord = coord;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.tag = tag;
    }

    /** The id of the node the snapshot was taken from. */
    public long a() {
        return id;
    }

    public WebMercatorCoord b() {
        return coord;
    }

    public LatLng getPosition() {
        return coord.toLatLng();
    }

    public int getMinZoom() {
        return minZoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public Object getTag() {
        return tag;
    }
}
