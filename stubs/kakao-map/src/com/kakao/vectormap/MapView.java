// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A plain view holding one KakaoMap, which start hands out on the main looper. Taps go to the map. */
public class MapView extends FrameLayout {
    private KakaoMap kakaoMap;
    private MapLifeCycleCallback lifeCycleCallback;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(MapLifeCycleCallback lifeCycleCallback, KakaoMapReadyCallback readyCallback) {
        this.lifeCycleCallback = lifeCycleCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            kakaoMap = new KakaoMap(this);
            readyCallback.onMapReady(kakaoMap);
        });
    }

    public void resume() {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onMapResumed();
        }
    }

    public void pause() {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onMapPaused();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (kakaoMap != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            kakaoMap.onTap(event.getX(), event.getY());
        }
        return true;
    }
}
