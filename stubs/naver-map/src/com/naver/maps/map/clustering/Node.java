// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

import com.naver.maps.geometry.WebMercatorCoord;

/**
 * A leaf or cluster of the clustering tree. The single-letter members are the ones the clustering
 * code calls by these names.
 */
public abstract class Node {
    private final long id;
    private int minZoom;
    private int maxZoom;
    private Object tag;
    Cluster parent;

    Node(long id) {
        this.id = id;
    }

    public abstract WebMercatorCoord getCoord();

    public abstract int getSize();

    /** The snapshot handed to the marker layer. */
    public abstract MarkerInfo d();

    /** The coordinate the grid index files this node under. */
    public WebMercatorCoord h() {
        return getCoord();
    }

    public int getMinZoom() {
        return minZoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void a(int minZoom) {
        this.minZoom = minZoom;
    }

    public void e(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public Object getTag() {
        return tag;
    }

    public void c(Object tag) {
        this.tag = tag;
    }

    public long f() {
        return id;
    }

    public Cluster g() {
        return parent;
    }
}
