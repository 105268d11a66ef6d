// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap;

import android.graphics.Point;
import android.view.View;

import com.kakao.vectormap.camera.CameraPosition;
import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.label.Label;
import com.kakao.vectormap.label.LabelLayer;
import com.kakao.vectormap.label.LabelManager;
import com.kakao.vectormap.route.RouteLineManager;

/**
 * The map of a MapView: its camera, labels and route lines. Positions go to view pixels by Web
 * Mercator: at zoom level z the world is 256 * 2^z pixels wide, and the camera position sits at the
 * centre of the view.
 */
public final class KakaoMap {
    public interface OnLabelClickListener {
        void onLabelClicked(KakaoMap kakaoMap, LabelLayer layer, Label label);
    }

    public static final int MIN_ZOOM_LEVEL = 6;
    public static final int MAX_ZOOM_LEVEL = 21;
    private static final double MAXIMUM_LATITUDE = 85.05112877980659;

    private final View view;
    private final LabelManager labelManager = new LabelManager();
    private final RouteLineManager routeLineManager = new RouteLineManager();
    private CameraPosition cameraPosition = new CameraPosition(LatLng.from(37.566826, 126.9786567), 17);
    private OnLabelClickListener onLabelClickListener;

    KakaoMap(View view) {
        this.view = view;
    }

    public LabelManager getLabelManager() {
        return labelManager;
    }

    public RouteLineManager getRouteLineManager() {
        return routeLineManager;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    /** Fitted points take the largest whole zoom level at which they fit inside the view less the padding. */
    public void moveCamera(CameraUpdate update) {
        LatLng position = update.getPosition();
        int zoomLevel = update.getZoomLevel() < 0 ? cameraPosition.getZoomLevel() : update.getZoomLevel();
        if (update.getFitPoints() != null) {
            double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
            for (LatLng point : update.getFitPoints()) {
                double[] world = world(point);
                minX = Math.min(minX, world[0]);
                maxX = Math.max(maxX, world[0]);
                minY = Math.min(minY, world[1]);
                maxY = Math.max(maxY, world[1]);
            }
            double width = Math.max(1, view.getWidth() - 2 * update.getPadding());
            double height = Math.max(1, view.getHeight() - 2 * update.getPadding());
            double scale = Math.min(width / (maxX - minX), height / (maxY - minY)) / 256;
            zoomLevel = (int) Math.min(MAX_ZOOM_LEVEL, Math.floor(Math.log(scale) / Math.log(2)));
            position = LatLng.from(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - (minY + maxY))))),
                    (minX + maxX) / 2 * 360 - 180);
        }
        cameraPosition = new CameraPosition(position, Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, zoomLevel)));
    }

    public Point toScreenPoint(LatLng position) {
        double worldSize = 256 * Math.pow(2, cameraPosition.getZoomLevel());
        double[] point = world(position);
        double[] centre = world(cameraPosition.getPosition());
        return new Point((int) Math.round(view.getWidth() / 2.0 + (point[0] - centre[0]) * worldSize),
                (int) Math.round(view.getHeight() / 2.0 + (point[1] - centre[1]) * worldSize));
    }

    /** A tap clicks the label nearest to it within 24dp; on a tie the label added later wins. */
    void onTap(float x, float y) {
        LabelLayer layer = labelManager.getLayer();
        Label hit = null;
        double nearest = 24 * view.getResources().getDisplayMetrics().density;
        for (Label label : layer.labels) {
            Point point = toScreenPoint(label.getPosition());
            double distance = Math.hypot(point.x - x, point.y - y);
            if (distance <= nearest) {
                nearest = distance;
                hit = label;
            }
        }
        if (hit != null && onLabelClickListener != null) {
            onLabelClickListener.onLabelClicked(this, layer, hit);
        }
    }

    /** The position on the world square, each axis 0..1: x from the west, y from the north. */
    private static double[] world(LatLng position) {
        double lat = Math.toRadians(Math.max(-MAXIMUM_LATITUDE, Math.min(MAXIMUM_LATITUDE, position.latitude)));
        return new double[] {(position.longitude + 180) / 360,
                (1 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / Math.PI) / 2};
    }
}
