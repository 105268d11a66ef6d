// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

import com.naver.maps.geometry.LatLng;

/** Used as a hash key: implementations supply equals and hashCode. */
public interface ClusteringKey {
    LatLng getPosition();
}
