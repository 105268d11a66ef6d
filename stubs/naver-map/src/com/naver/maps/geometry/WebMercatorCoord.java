// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.geometry;

/** Web Mercator (EPSG:3857) metres. */
public class WebMercatorCoord {
    public static final double MAXIMUM_XY = 2.0037508342789244E7;
    public static final double MAXIMUM_LATITUDE = 85.05112877980659;
    private static final double R = 6378137.0;

    public final double x;
    public final double y;

    public WebMercatorCoord(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static WebMercatorCoord valueOf(LatLng latLng) {
        double lat = Math.max(-MAXIMUM_LATITUDE, Math.min(MAXIMUM_LATITUDE, latLng.latitude));
        return new WebMercatorCoord(R * Math.toRadians(latLng.longitude),
                R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)));
    }

    public LatLng toLatLng() {
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(y / R)) - Math.PI / 2), Math.toDegrees(x / R));
    }
}
