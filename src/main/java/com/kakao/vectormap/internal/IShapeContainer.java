/*
 * Keeps the polygons and polylines of one shape layer, keyed by shape id, and tracks their
 * creation in two steps. A request call stores the callback and options under a fresh request id
 * and links the shape id to that request. A later complete call with the request id builds the
 * shape through the factory, stores it, and returns the callback paired with the shape; cancel
 * calls drop a request by shape id. Every mutating method is synchronized on the container, and
 * the maps are concurrent so other threads can read them without that lock.
 */
package com.kakao.vectormap.internal;

import android.util.Pair;

import com.kakao.vectormap.shape.Polygon;
import com.kakao.vectormap.shape.PolygonOptions;
import com.kakao.vectormap.shape.Polyline;
import com.kakao.vectormap.shape.PolylineOptions;
import com.kakao.vectormap.shape.ShapeLayer;
import com.kakao.vectormap.utils.MapUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public class IShapeContainer {
    public final IShapeDelegate delegate;

    public final int viewId;
    public final String layerId;

    /**
     * Builds every Polygon and Polyline this container holds, on both the request/complete path
     * and the direct create path.
     */
    public IShapeFactory factory;

    /**
     * Finished shapes by id; a complete call keeps an existing entry rather than replacing it.
     */
    public Map<String, Polygon> polygons;
    public Map<String, Polyline> polylines;
    // request id -> callback and options of a shape that is still being created
    public Map<String, Pair<ShapeLayer.OnPolygonCreateCallback, PolygonOptions>> pendingPolygons;
    public Map<String, Pair<ShapeLayer.OnPolylineCreateCallback, PolylineOptions>> pendingPolylines;
    // shape id -> request id of its pending creation
    public Map<String, String> polygonRequestIds;
    public Map<String, String> polylineRequestIds;

    /**
     * Visibility passed to the factory for each new shape; the set...Visible methods below change
     * existing shapes only and leave this field as it is.
     */
    public boolean visible;

    public IShapeContainer(IShapeDelegate delegate, int viewId, String layerId,
                           IShapeFactory shapeFactory) {
        this.delegate = delegate;
        this.viewId = viewId;
        this.layerId = layerId;
        factory = shapeFactory;
        polygons = new ConcurrentHashMap<>();
        polylines = new ConcurrentHashMap<>();
        pendingPolygons = new ConcurrentHashMap<>();
        pendingPolylines = new ConcurrentHashMap<>();
        polygonRequestIds = new ConcurrentHashMap<>();
        polylineRequestIds = new ConcurrentHashMap<>();
    }

    public synchronized String requestPolygon(ShapeLayer.OnPolygonCreateCallback callback, PolygonOptions options) {
        // A null callback registers nothing and returns an empty request id, so there is nothing
        // to complete later.
        if (callback == null) {
            return "";
        }
        String requestId = MapUtils.getUniqueId(layerId.hashCode());
        pendingPolygons.put(requestId, new Pair<>(callback, options));
        // A second request for the same shape id overwrites this link, so cancelPolygonRequest
        // then reaches only the newer request while the older one waits in pendingPolygons until
        // completed.
        polygonRequestIds.put(options.getPolygonId(), requestId);
        return requestId;
    }

    public synchronized String requestPolyline(ShapeLayer.OnPolylineCreateCallback callback, PolylineOptions options) {
        // Registers even a null callback, in which case completePolyline returns a pair whose
        // first element is null.
        String requestId = MapUtils.getUniqueId(layerId.hashCode());
        pendingPolylines.put(requestId, new Pair<>(callback, options));
        polylineRequestIds.put(options.getPolylineId(), requestId);
        return requestId;
    }

    public synchronized Pair<ShapeLayer.OnPolygonCreateCallback, Polygon> completePolygon(String requestId) {
        // Unknown, completed, cancelled or cleared request ids fall through to null, so callers
        // must check the result before using the pair.
        if (pendingPolygons.containsKey(requestId)) {
            Pair<ShapeLayer.OnPolygonCreateCallback, PolygonOptions> pair = pendingPolygons.remove(requestId);
            String polygonId = pair.second.getPolygonId();
            // If a polygon with this id already exists, for example one made by createPolygon, it
            // is kept and returned instead of a duplicate, and the stored options go unused.
            if (!polygons.containsKey(pair.second.getPolygonId())) {
                Polygon polygon = factory.newPolygon(delegate, layerId, polygonId, pair.second, visible);
                polygons.put(polygon.getId(), polygon);
            }
            // Dropping the shape-id link means a later cancelPolygonRequest for this id finds
            // nothing to cancel.
            polygonRequestIds.remove(polygonId);
            return new Pair<>(pair.first, polygons.get(polygonId));
        }
        return null;
    }

    public synchronized Pair<ShapeLayer.OnPolylineCreateCallback, Polyline> completePolyline(String requestId) {
        if (pendingPolylines.containsKey(requestId)) {
            Pair<ShapeLayer.OnPolylineCreateCallback, PolylineOptions> pair = pendingPolylines.remove(requestId);
            String polylineId = pair.second.getPolylineId();
            // Same rule as completePolygon: an existing polyline with this id wins over building a
            // new one.
            if (!polylines.containsKey(pair.second.getPolylineId())) {
                Polyline polyline = factory.newPolyline(delegate, layerId, polylineId, pair.second, visible);
                polylines.put(polyline.getId(), polyline);
            }
            polylineRequestIds.remove(polylineId);
            return new Pair<>(pair.first, polylines.get(polylineId));
        }
        return null;
    }

    public synchronized Polygon createPolygon(PolygonOptions options) {
        // Builds immediately with no pending entry; a shape already stored under the same id is
        // replaced in the map.
        Polygon polygon = factory.newPolygon(delegate, layerId, options.getPolygonId(), options, visible);
        polygons.put(polygon.getId(), polygon);
        return polygon;
    }

    public synchronized Polyline createPolyline(PolylineOptions options) {
        Polyline polyline = factory.newPolyline(delegate, layerId, options.getPolylineId(), options, visible);
        polylines.put(polyline.getId(), polyline);
        return polyline;
    }

    /**
     * Forgets every pending request of both kinds; shapes already built stay, and later complete
     * calls for the dropped request ids return null.
     */
    public synchronized void clearPendingRequests() {
        pendingPolygons.clear();
        pendingPolylines.clear();
        polygonRequestIds.clear();
        polylineRequestIds.clear();
    }

    public synchronized void cancelPolygonRequest(String optionsId) {
        // Looks up by shape id, not request id; if the id has no link, nothing is removed.
        String requestId = polygonRequestIds.remove(optionsId);
        if (requestId != null) {
            pendingPolygons.remove(requestId);
        }
    }

    public synchronized void cancelPolylineRequest(String optionsId) {
        String requestId = polylineRequestIds.remove(optionsId);
        if (requestId != null) {
            pendingPolylines.remove(requestId);
        }
    }

    public synchronized void setPolygonsVisible(boolean visible) {
        // Runs under the container lock, so completePolygon and createPolygon cannot add shapes
        // while this loop walks the map.
        for (IShape polygon : polygons.values()) {
            if (polygon != null) {
                polygon.setLayerVisible(visible);
            }
        }
    }

    public synchronized void setPolylinesVisible(boolean visible) {
        for (IShape polyline : polylines.values()) {
            if (polyline != null) {
                polyline.setLayerVisible(visible);
            }
        }
    }
}
