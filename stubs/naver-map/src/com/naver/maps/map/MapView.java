// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;

/** A plain view holding one NaverMap. A tap clicks the marker nearest to it within 24dp. */
public class MapView extends FrameLayout {
    private final NaverMap map = new NaverMap(this);

    public MapView(Context context) {
        super(context);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Marker hit = null;
            double nearest = 24 * getResources().getDisplayMetrics().density;
            // On a tie the marker added later, drawn on top, wins.
            for (Overlay overlay : map.overlays) {
                if (overlay instanceof Marker) {
                    PointF point = map.getProjection().toScreenLocation(((Marker) overlay).getPosition());
                    double distance = Math.hypot(point.x - event.getX(), point.y - event.getY());
                    if (distance <= nearest) {
                        nearest = distance;
                        hit = (Marker) overlay;
                    }
                }
            }
            if (hit != null) {
                hit.performClick();
            }
        }
        return true;
    }
}
