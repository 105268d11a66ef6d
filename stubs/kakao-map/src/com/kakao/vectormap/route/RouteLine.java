// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.route;

import java.util.Arrays;
import java.util.List;

public class RouteLine {
    private final List<RouteLineSegment> segments;

    RouteLine(RouteLineOptions options) {
        segments = Arrays.asList(options.getSegments());
    }

    public List<RouteLineSegment> getSegments() {
        return segments;
    }
}
