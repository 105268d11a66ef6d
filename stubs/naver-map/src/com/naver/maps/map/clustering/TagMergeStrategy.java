// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

public interface TagMergeStrategy {
    Object mergeTag(Cluster cluster);
}
