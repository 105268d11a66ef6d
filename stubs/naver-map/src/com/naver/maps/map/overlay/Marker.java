// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private String captionText = "";
    private OverlayImage icon;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
    }
}
