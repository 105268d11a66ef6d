// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap;

/** Map lifecycle events: MapView.resume and pause report here. */
public abstract class MapLifeCycleCallback {
    public MapLifeCycleCallback() {
    }

    public void onMapResumed() {
    }

    public void onMapPaused() {
    }

    public abstract void onMapDestroy();

    public abstract void onMapError(Exception error);
}
