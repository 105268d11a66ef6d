// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.shape;

import com.kakao.vectormap.internal.IShape;

public class Polyline extends IShape {
    private final String id;
    private boolean layerVisible;

    public Polyline(String id, boolean layerVisible) {
        this.id = id;
        this.layerVisible = layerVisible;
    }

    public String getId() {
        return id;
    }

    @Override
    public void setLayerVisible(boolean visible) {
        layerVisible = visible;
    }
}
