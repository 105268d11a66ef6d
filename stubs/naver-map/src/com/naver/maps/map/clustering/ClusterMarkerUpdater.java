// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

import com.naver.maps.map.overlay.Marker;

public interface ClusterMarkerUpdater {
    void updateClusterMarker(ClusterMarkerInfo info, Marker marker);
}
