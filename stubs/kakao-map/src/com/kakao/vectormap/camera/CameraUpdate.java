// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

/** Made by CameraUpdateFactory: a new centre (zoom level -1 keeps the zoom), or points to fit. */
public class CameraUpdate {
    private final LatLng position;
    private final int zoomLevel;
    private final LatLng[] fitPoints;
    private final int padding;

    CameraUpdate(LatLng position, int zoomLevel, LatLng[] fitPoints, int padding) {
        this.position = position;
        this.zoomLevel = zoomLevel;
        this.fitPoints = fitPoints;
        this.padding = padding;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public LatLng[] getFitPoints() {
        return fitPoints;
    }

    public int getPadding() {
        return padding;
    }
}
