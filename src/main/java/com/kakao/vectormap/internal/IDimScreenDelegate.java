/*
 * Declares the contract for a delegate that manages polygons on a dim-screen layer. It extends
 * IVectorDelegate and redeclares many of its polygon, style-set and animator operations. Polygons
 * are added in dot-point or map-point form: each add call pairs a
 * DimScreenLayer.OnPolygonCreateCallback with option arrays, and later calls look polygons up by
 * string id. Many operations take an isDotPoint boolean alongside layer and shape ids. The throws
 * RuntimeException clauses name an unchecked exception, so the compiler does not force callers to
 * catch it.
 */
package com.kakao.vectormap.internal;

import android.util.Pair;

import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.shape.DimScreenCover;
import com.kakao.vectormap.shape.DimScreenLayer;
import com.kakao.vectormap.shape.Polygon;
import com.kakao.vectormap.shape.PolygonOptions;
import com.kakao.vectormap.shape.PolygonStylesSet;
import com.kakao.vectormap.shape.ShapeLayer;
import com.kakao.vectormap.shape.animation.CircleWaves;

import java.util.List;

public interface IDimScreenDelegate extends IVectorDelegate {
    /**
     * Takes both the dot-point and the map-point option arrays, with the same parameters as
     * addMapPointPolygons; only the method name tells the two calls apart.
     */
    void addDotPointPolygons(DimScreenLayer.OnPolygonCreateCallback callback, PolygonOptions[] dotPointPolygonOptions, PolygonOptions[] mapPointPolygonOptions) throws RuntimeException;

    void addMapPointPolygons(DimScreenLayer.OnPolygonCreateCallback callback, PolygonOptions[] dotPointPolygonOptions, PolygonOptions[] mapPointPolygonOptions) throws RuntimeException;

    void remove(String id);

    Polygon newPolygon(PolygonOptions options);

    /**
     * Varargs, so callers may pass options one by one or as a single array.
     */
    Polygon[] newPolygons(PolygonOptions... polygonOptions);

    /**
     * Looks up, by id, a Pair holding a polygon-create callback and a PolygonOptions array.
     */
    Pair<DimScreenLayer.OnPolygonCreateCallback, PolygonOptions[]> getCallback(String id);

    boolean containPolygon(String id);

    void clearAllPolygon();

    void setShapeFactory(IShapeFactory shapeFactory);

    void setVisible(boolean isVisible) throws RuntimeException;

    void setDimScreenColor(int color) throws RuntimeException;

    void setDimScreenLayer(DimScreenLayer layer);

    DimScreenLayer getDimScreenLayer();

    @Override
    void setDimScreenCover(DimScreenCover dimScreenCover) throws RuntimeException;

    Polygon getPolygon(String id) throws RuntimeException;

    Polygon[] getAllPolygons() throws RuntimeException;

    @Override
    void addMultiPolygon(ShapeLayer shapeLayer, PolygonOptions defaultOptions, boolean ignoreRedundantPoints, ShapeLayer.OnPolygonCreateCallback callback) throws RuntimeException;

    @Override
    String addPolygonStylesSet(PolygonStylesSet polygonStylesSet, boolean forceReplace) throws RuntimeException;

    @Override
    PolygonStylesSet getPolygonStylesSet(String stylesSetID) throws RuntimeException;

    @Override
    boolean hasPolygonStylesSet(String stylesSetID) throws RuntimeException;

    /**
     * mapPointsList is a raw List, so the compiler does not check its element type here.
     */
    @Override
    void changePolygonStylesAndMapPoints(String layerID, String shapeID, PolygonStylesSet polygonStylesSet, List mapPointsList, boolean withAnimation) throws RuntimeException;

    @Override
    void changePolygonStylesAndDotPoints(String layerID, String shapeID, PolygonStylesSet polygonStylesSet, List dotPointsList, boolean withAnimation) throws RuntimeException;

    @Override
    void setPolygonVisible(boolean isVisible, String layerID, String shapeID, boolean isDotPoint) throws RuntimeException;

    @Override
    void setPolygonCenterPoint(String layerID, String shapeID, LatLng centerPoint) throws RuntimeException;

    @Override
    void setPolygonZOrder(String layerID, String shapeID, int zOrder, boolean isDotPoint) throws RuntimeException;

    @Override
    void addCircleWaveAnimator(boolean isDotPoint, CircleWaves circleWaves) throws RuntimeException;

    /**
     * Takes layer ids and shape ids as two separate arrays, with a single isDotPoint flag for the
     * whole call.
     */
    @Override
    void removePolygons(String[] layerIDs, String[] shapeIDs, boolean isDotPoint) throws RuntimeException;

    @Override
    void removePolygon(boolean isDotPoint, String layerID, String shapeID) throws RuntimeException;

    /**
     * animatorOptions is a raw List, so its element type is not checked at compile time.
     */
    @Override
    void startAnimator(String layerID, boolean isDotPoint, List animatorOptions) throws RuntimeException;

    @Override
    void stopAnimator(String layerID, boolean forceStop, boolean isDotPoint) throws RuntimeException;

    @Override
    void removeAnimator(boolean isDotPoint, String animatorID) throws RuntimeException;

    /**
     * releaseResource is passed through as a boolean, as it also is for removeAllShape.
     */
    @Override
    void clearAllAnimator(boolean releaseResource) throws RuntimeException;

    @Override
    void removeAllShape(boolean releaseResource) throws RuntimeException;
}
