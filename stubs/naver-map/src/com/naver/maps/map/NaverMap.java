// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map;

import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

/** The map shown by a MapView: its camera and the overlays on it. */
public class NaverMap {
    public static final double MINIMUM_ZOOM = 0;
    public static final double MAXIMUM_ZOOM = 21;

    /** Overlays on this map in the order they were added; Overlay.setMap keeps it. */
    public final List<Overlay> overlays = new ArrayList<>();
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(37.5666102, 126.9783881), 16);

    NaverMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(this, view);
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = cameraPosition.target;
        double zoom = cameraPosition.zoom;
        if (update.bounds != null) {
            // The largest zoom at which the bounds fit inside the view less the padding on each side;
            // at zoom z the world is 256 * 2^z pixels wide.
            WebMercatorCoord sw = WebMercatorCoord.valueOf(update.bounds.getSouthWest());
            WebMercatorCoord ne = WebMercatorCoord.valueOf(update.bounds.getNorthEast());
            double width = Math.max(1, view.getWidth() - 2 * update.padding);
            double height = Math.max(1, view.getHeight() - 2 * update.padding);
            double scale = Math.min(width / (ne.x - sw.x), height / (ne.y - sw.y)) * 2 * WebMercatorCoord.MAXIMUM_XY / 256;
            zoom = Math.log(scale) / Math.log(2);
            target = new WebMercatorCoord((sw.x + ne.x) / 2, (sw.y + ne.y) / 2).toLatLng();
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Double.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        cameraPosition = new CameraPosition(target, Math.max(MINIMUM_ZOOM, Math.min(MAXIMUM_ZOOM, zoom)));
    }
}
