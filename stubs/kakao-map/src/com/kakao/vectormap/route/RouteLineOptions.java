// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.route;

public class RouteLineOptions {
    private final RouteLineSegment[] segments;

    private RouteLineOptions(RouteLineSegment[] segments) {
        this.segments = segments;
    }

    public static RouteLineOptions from(RouteLineSegment... segments) {
        return new RouteLineOptions(segments);
    }

    public RouteLineSegment[] getSegments() {
        return segments;
    }
}
