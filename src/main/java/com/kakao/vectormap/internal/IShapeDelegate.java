/*
 * Declares the operations the map offers for shape layers: creating, finding, hiding and removing
 * layers, adding polygons and polylines with creation callbacks, registering style sets, changing
 * a shape's points, order, position and visibility, and running animators and a dim screen cover.
 * Members marked @Override re-declare methods of IVectorDelegate with these signatures. Every
 * method declares RuntimeException, which is unchecked, so the clause notes possible failure
 * without forcing callers to catch it.
 */
package com.kakao.vectormap.internal;

import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.shape.DimScreenCover;
import com.kakao.vectormap.shape.DotPoints;
import com.kakao.vectormap.shape.MapPoints;
import com.kakao.vectormap.shape.PolygonOptions;
import com.kakao.vectormap.shape.PolygonStylesSet;
import com.kakao.vectormap.shape.PolylineOptions;
import com.kakao.vectormap.shape.PolylineStylesSet;
import com.kakao.vectormap.shape.ShapeLayer;
import com.kakao.vectormap.shape.ShapeLayerOptions;
import com.kakao.vectormap.shape.animation.CircleWaves;

import java.util.List;

public interface IShapeDelegate extends IVectorDelegate {
    /**
     * Takes the same IShapeFactory type that an IShapeContainer uses to build its Polygon and
     * Polyline objects.
     */
    void setShapeFactory(IShapeFactory factory);

    ShapeLayer addLayer(ShapeLayerOptions layerOptions) throws RuntimeException;

    boolean hasLayer(String layerId) throws RuntimeException;

    ShapeLayer getLayer(String layerId) throws RuntimeException;

    void removeLayer(String layerId) throws RuntimeException;

    void setLayerVisible(String layerId, boolean visible) throws RuntimeException;

    /**
     * Split by shape kind, so the polygons and polylines of one layer can be shown or hidden
     * separately from each other and from setLayerVisible.
     */
    void setAllPolygonVisible(String layerId, boolean visible) throws RuntimeException;

    void setAllPolylineVisible(String layerId, boolean visible) throws RuntimeException;

    @Override
    void addMultiPolygon(ShapeLayer layer, PolygonOptions polygonOptions, boolean autoGroup, ShapeLayer.OnPolygonCreateCallback onPolygonCreateCallback) throws RuntimeException;

    void addPolyline(ShapeLayer layer, PolylineOptions polylineOptions, boolean autoGroup, ShapeLayer.OnPolylineCreateCallback onPolylineCreateCallback) throws RuntimeException;

    @Override
    String addPolygonStylesSet(PolygonStylesSet styles, boolean forceChange) throws RuntimeException;

    String addPolylineStylesSet(PolylineStylesSet styles) throws RuntimeException;

    @Override
    PolygonStylesSet getPolygonStylesSet(String stylesSetId) throws RuntimeException;

    PolylineStylesSet getPolylineStylesSet(String stylesSetId) throws RuntimeException;

    @Override
    boolean hasPolygonStylesSet(String stylesSetId) throws RuntimeException;

    boolean hasPolylineStylesSet(String stylesSetId) throws RuntimeException;

    @Override
    void setPolygonZOrder(String layerId, String polygonId, int level, boolean isToBottom) throws RuntimeException;

    @Override
    void setPolygonCenterPoint(String layerId, String polygonId, LatLng latLng) throws RuntimeException;

    @Override
    void setPolygonVisible(boolean changeAnim, String layerId, String polygonId, boolean visible) throws RuntimeException;

    @Override
    void changePolygonStylesAndDotPoints(String id, String polygonId, PolygonStylesSet newStylesSet, List newDotPoints, boolean applyAnim) throws RuntimeException;

    @Override
    void changePolygonStylesAndMapPoints(String id, String polygonId, PolygonStylesSet newStylesSet, List newMapPoints, boolean applyAnim) throws RuntimeException;

    void changePolylineStylesAndDotPoints(String id, String polylineId, PolylineStylesSet newStylesSet, List<DotPoints> newDotPoints) throws RuntimeException;

    void changePolylineStylesAndMapPoints(String id, String polylineId, PolylineStylesSet newStylesSet, List<MapPoints> newMapPoints) throws RuntimeException;

    void setPolylineZOrder(String layerId, String polylineId, int level) throws RuntimeException;

    void setPolylinePosition(String layerId, String polylineId, LatLng latLng) throws RuntimeException;

    void setPolylineVisible(boolean changeAnim, String layerId, String polylineId, boolean visible) throws RuntimeException;

    @Override
    void removePolygon(boolean changeAnim, String layerId, String polygonOptionsId) throws RuntimeException;

    void removePolyline(boolean changeAnim, String layerId, String polylineOptionsId) throws RuntimeException;

    @Override
    void removePolygons(String[] polygonIds, String[] layerIds, boolean autoGroup) throws RuntimeException;

    @Override
    void removeAllShape(boolean applyAnim) throws RuntimeException;

    void removeAllShape(boolean applyAnim, String layerId) throws RuntimeException;

    @Override
    void addCircleWaveAnimator(boolean applyAnim, CircleWaves config) throws RuntimeException;

    @Override
    void startAnimator(String layerId, boolean transactional, List animator) throws RuntimeException;

    @Override
    void stopAnimator(String layerId, boolean transactional, boolean clear) throws RuntimeException;

    @Override
    void setDimScreenCover(DimScreenCover dimScreenCover) throws RuntimeException;

    @Override
    void removeAnimator(boolean changeAnim, String animatorId) throws RuntimeException;

    @Override
    void clearAllAnimator(boolean applyAnim) throws RuntimeException;
}
