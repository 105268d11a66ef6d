/*
 * Declares the calls a shape layer makes into the map engine for polygons. It covers adding
 * multi-polygons with a creation callback, registering and looking up style sets, and changing a
 * polygon's styles and points, visibility, centre and z-order. It also removes one, several or all
 * shapes, and starts, stops, removes and clears animators such as circle waves. Every method
 * declares RuntimeException, which is unchecked, so callers are not forced to catch it. A single
 * polygon is always addressed by a layer id and a polygon id pair.
 */
package com.kakao.vectormap.internal;

import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.shape.DimScreenCover;
import com.kakao.vectormap.shape.PolygonOptions;
import com.kakao.vectormap.shape.PolygonStylesSet;
import com.kakao.vectormap.shape.ShapeLayer;
import com.kakao.vectormap.shape.animation.CircleWaves;

import java.util.List;

/**
 * The polygon, animator and dim-screen calls that IShapeDelegate and IDimScreenDelegate share.
 */
public interface IVectorDelegate {
    void setDimScreenCover(DimScreenCover dimScreenCover) throws RuntimeException;

    /**
     * Returns nothing; the created polygons reach the caller only through the callback.
     */
    void addMultiPolygon(ShapeLayer layer, PolygonOptions polygonOptions, boolean autoGroup, ShapeLayer.OnPolygonCreateCallback callback) throws RuntimeException;

    String addPolygonStylesSet(PolygonStylesSet stylesSet, boolean forceReplace) throws RuntimeException;

    PolygonStylesSet getPolygonStylesSet(String stylesSetId) throws RuntimeException;

    boolean hasPolygonStylesSet(String stylesSetId) throws RuntimeException;

    /**
     * This method and the next take the same ids and applyAnim switch and differ only in the kind
     * of points list they take: map points here, dot points in the next one.
     */
    void changePolygonStylesAndMapPoints(String layerId, String polygonId, PolygonStylesSet stylesSet, List mapPoints, boolean applyAnim) throws RuntimeException;

    void changePolygonStylesAndDotPoints(String layerId, String polygonId, PolygonStylesSet stylesSet, List dotPoints, boolean applyAnim) throws RuntimeException;

    void setPolygonVisible(boolean flag, String layerId, String polygonId, boolean visible) throws RuntimeException;

    void setPolygonCenterPoint(String layerId, String polygonId, LatLng centerPoint) throws RuntimeException;

    void setPolygonZOrder(String layerId, String polygonId, int zOrder, boolean flag) throws RuntimeException;

    void addCircleWaveAnimator(boolean flag, CircleWaves circleWaves) throws RuntimeException;

    /**
     * Takes two id arrays, where removePolygon takes a single layer and polygon id pair.
     */
    void removePolygons(String[] firstIds, String[] secondIds, boolean flag) throws RuntimeException;

    void removePolygon(boolean flag, String layerId, String polygonId) throws RuntimeException;

    void startAnimator(String layerId, boolean flag, List animators) throws RuntimeException;

    void stopAnimator(String layerId, boolean first, boolean second) throws RuntimeException;

    void removeAnimator(boolean flag, String animatorId) throws RuntimeException;

    void clearAllAnimator(boolean flag) throws RuntimeException;

    void removeAllShape(boolean flag) throws RuntimeException;
}
