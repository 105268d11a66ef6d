// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newCenterPosition(LatLng position) {
        return new CameraUpdate(position, -1, null, 0);
    }

    public static CameraUpdate fitMapPoints(LatLng[] points, int padding) {
        return new CameraUpdate(null, -1, points.clone(), padding);
    }
}
