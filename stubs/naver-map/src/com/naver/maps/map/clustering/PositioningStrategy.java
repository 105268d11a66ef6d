// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

import com.naver.maps.geometry.WebMercatorCoord;

public interface PositioningStrategy {
    WebMercatorCoord getPosition(Cluster cluster);
}
