// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.route;

import java.util.ArrayList;
import java.util.List;

public class RouteLineLayer {
    /** The route lines on this layer in the order they were added. */
    public final List<RouteLine> routeLines = new ArrayList<>();

    public RouteLine addRouteLine(RouteLineOptions options) {
        RouteLine routeLine = new RouteLine(options);
        routeLines.add(routeLine);
        return routeLine;
    }

    public void removeAll() {
        routeLines.clear();
    }
}
