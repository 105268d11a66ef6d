// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map;

import android.graphics.PointF;
import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;

/** Map coordinates to view pixels for the current camera: the target sits at the view's centre. */
public class Projection {
    private final NaverMap map;
    private final View view;

    Projection(NaverMap map, View view) {
        this.map = map;
        this.view = view;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double pixelsPerMetre = 256 * Math.pow(2, camera.zoom) / (2 * WebMercatorCoord.MAXIMUM_XY);
        WebMercatorCoord point = WebMercatorCoord.valueOf(latLng);
        WebMercatorCoord centre = WebMercatorCoord.valueOf(camera.target);
        return new PointF((float) (view.getWidth() / 2.0 + (point.x - centre.x) * pixelsPerMetre),
                (float) (view.getHeight() / 2.0 - (point.y - centre.y) * pixelsPerMetre));
    }
}
