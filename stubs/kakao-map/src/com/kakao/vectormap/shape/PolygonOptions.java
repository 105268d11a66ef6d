// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.shape;

public class PolygonOptions {
    private final String polygonId;

    private PolygonOptions(String polygonId) {
        this.polygonId = polygonId;
    }

    public static PolygonOptions from(String polygonId) {
        return new PolygonOptions(polygonId);
    }

    public String getPolygonId() {
        return polygonId;
    }
}
