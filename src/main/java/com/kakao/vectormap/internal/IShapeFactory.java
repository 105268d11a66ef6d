package com.kakao.vectormap.internal;

import com.kakao.vectormap.shape.Polygon;
import com.kakao.vectormap.shape.PolygonOptions;
import com.kakao.vectormap.shape.Polyline;
import com.kakao.vectormap.shape.PolylineOptions;

/**
 * Builds the shape objects of a layer once the delegate has created them.
 */
public interface IShapeFactory {
    Polygon newPolygon(IVectorDelegate delegate, String layerId, String polygonId, PolygonOptions options, boolean visible);

    Polyline newPolyline(IShapeDelegate delegate, String layerId, String polylineId, PolylineOptions options, boolean visible);
}
