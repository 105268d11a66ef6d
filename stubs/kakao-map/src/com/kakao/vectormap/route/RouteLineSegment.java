// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.route;

import com.kakao.vectormap.LatLng;

import java.util.Arrays;
import java.util.List;

public class RouteLineSegment {
    private final List<LatLng> points;
    private final RouteLineStyle[] styles;

    private RouteLineSegment(List<LatLng> points, RouteLineStyle[] styles) {
        this.points = points;
        this.styles = styles;
    }

    public static RouteLineSegment from(LatLng[] points, RouteLineStyle... styles) {
        return new RouteLineSegment(Arrays.asList(points.clone()), styles);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public RouteLineStyle[] getStyles() {
        return styles;
    }
}
