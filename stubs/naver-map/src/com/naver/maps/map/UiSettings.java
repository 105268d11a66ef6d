// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map;

public class UiSettings {
    public boolean zoomGesturesEnabled = true;
    public boolean zoomControlEnabled = true;
    public boolean scrollGesturesEnabled = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setZoomControlEnabled(boolean enabled) {
        zoomControlEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
