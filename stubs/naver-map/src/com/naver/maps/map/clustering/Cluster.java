// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.clustering;

import com.naver.maps.geometry.WebMercatorCoord;

import java.util.ArrayList;
import java.util.List;

public class Cluster extends Node {
    private final PositioningStrategy positioningStrategy;
    private final List<Node> children = new ArrayList<>();
    private WebMercatorCoord coord;

    public Cluster(int id, PositioningStrategy positioningStrategy) {
        super(id);
        this.positioningStrategy = positioningStrategy;
    }

    public List<Node> getChildren() {
        return children;
    }

    /** Adds a child and becomes its parent. */
    public void j(Node child) {
        children.add(child);
        child.parent = this;
    }

    /** Removes a child and clears its parent. */
    public void k(Node child) {
        children.remove(child);
        if (child.parent == this) {
            child.parent = null;
        }
    }

    /**
     * Taken from the positioning strategy when first asked for, which is when the cluster is
     * indexed, and kept from then on so the grid index finds it in the same tile when it is removed.
     */
    @Override
    public WebMercatorCoord getCoord() {
        if (coord == null) {
            coord = positioningStrategy.getPosition(this);
        }
        return coord;
    }

    @Override
    public int getSize() {
        int size = 0;
        for (Node child : children) {
            size += child.getSize();
        }
        return size;
    }

    @Override
    public MarkerInfo d() {
        return new ClusterMarkerInfo(f(), getCoord(), getMinZoom(), getMaxZoom(), getTag(), getSize());
    }

    /** A fresh snapshot, taken after the tag was merged again. */
    public MarkerInfo i() {
        return d();
    }
}
