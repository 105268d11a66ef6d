/*
 * Buckets nodes by zoom level and Web Mercator tile so that proximity searches scan only nearby
 * tiles. levels holds one LongSparseArray per zoom from minZoom upward, each mapping a packed tile
 * key to the nodes whose coordinate falls in that tile. addNode and removeNode write a node into
 * every level of a zoom range. findNearest and findWithinDistance turn a dp radius into meters
 * with ZoomScales.tileScales, scan the tile rectangle that covers it, and filter candidates with
 * the given threshold and distance strategies.
 */
package clustering;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.TileId;
import com.naver.maps.map.clustering.DistanceStrategy;
import com.naver.maps.map.clustering.Node;
import com.naver.maps.map.clustering.ThresholdStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridIndex {
    /**
     * Indexed by zoom - minZoom; ArrayList.get throws for a zoom outside the constructed range.
     */
    public final List levels;
    public final int minZoom;

    public GridIndex(int minZoom, int maxZoom) {
        this.minZoom = minZoom;
        int tileCount = maxZoom - minZoom + 1;
        levels = new ArrayList(tileCount);
        for (int i = 0; i < tileCount; i++) {
            levels.add(new LongSparseArray());
        }
    }

    public static int tileX(int zoom, double mx) {
        // The x coordinate is shifted so the western edge is 0 and then divided by the tile width;
        // at zoom 1 the width is about 2.0e7 m, so mx = 0 gives column 1.
        return (int) ((mx + 20037508.342789244) / ZoomScales.zoomScales[zoom]);
    }

    public static int tileY(int zoom, double my) {
        // Rows count downward from the northern edge, so larger y gives a smaller row.
        return (int) ((20037508.342789244 - my) / ZoomScales.zoomScales[zoom]);
    }

    public static long tileKey(int tx, int ty) {
        // Column in the high 32 bits and row in the low bits; tx 3, ty 5 gives 12884901893.
        return (long) tx << 32 | ty;
    }

    public static long tileKeyOf(int zoom, WebMercatorCoord coord) {
        return tileKey(tileX(zoom, coord.x), tileY(zoom, coord.y));
    }

    public void clear() {
        for (Object o : levels) {
            LongSparseArray level = (LongSparseArray) o;
            level.clear();
        }
    }

    /**
     * Each level in min..max is handled independently; levels where the tile or node is missing
     * are skipped. One occurrence is removed per level, and emptied tiles are deleted so level
     * scans see only non-empty buckets.
     */
    public void removeNode(int min, int max, @NonNull Node node) {
        WebMercatorCoord coord = node.h();
        int zoom = min;
        while (zoom <= max) {
            long key = tileKeyOf(zoom, coord);
            LongSparseArray level = (LongSparseArray) levels.get(zoom - minZoom);

            List nodes = (List) level.get(key);
            if (nodes == null) {
                zoom += 1;
                continue;
            }

            boolean removed = false;
            for (Object o : nodes) {
                if (node.equals((Node) o)) {
                    removed = true;
                    break;
                }
            }
            if (!removed) {
                zoom += 1;
                continue;
            }

            nodes.remove(node);
            if (nodes.isEmpty()) {
                level.remove(key);
            }

            zoom += 1;
        }
    }

    /**
     * There is no duplicate check, so adding the same node twice stores it twice in each level.
     */
    public void addNode(int min, int max, @NonNull Node node) {
        WebMercatorCoord coord = node.h();
        int zoom = min;
        while (zoom <= max) {
            long key = tileKeyOf(zoom, coord);
            LongSparseArray level = (LongSparseArray) levels.get(zoom - minZoom);
            List nodes = (List) level.get(key);
            if (nodes == null) {
                nodes = new ArrayList();
                level.put(key, nodes);
            }
            nodes.add(node);
            zoom += 1;
        }
    }

    @NonNull
    public List<Node> getNodes(long id) {
        // Decodes z, x and y from a TileId; the returned list is the stored one, so callers that
        // edit it must copy it.
        return getNodesInTile(TileId.z(id), TileId.x(id), TileId.y(id));
    }

    @Nullable
    public Node findNearest(int zoom, @NonNull Node target, @Dimension(unit = Dimension.DP) double distance, @NonNull ThresholdStrategy thresholdStrategy, @NonNull DistanceStrategy distanceStrategy) {
        Node lastNode = null;
        WebMercatorCoord coord = target.getCoord();
        // Converts the dp distance to meters with the per-pixel scale for this zoom.
        double radD = ZoomScales.tileScales[zoom] * distance;

        int minX = tileX(zoom, coord.x - radD);
        // The minimum row uses y + radD because rows grow southward.
        int minY = tileY(zoom, coord.y + radD);
        int maxX = tileX(zoom, coord.x + radD);
        int maxY = tileY(zoom, coord.y - radD);

        LongSparseArray level = getZoomLevel(zoom);
        // minD starts at the threshold and tightens to each closer candidate, so the closest node
        // within the threshold wins; with equal distances, the later scanned node wins.
        double minD = thresholdStrategy.getThreshold(zoom);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                List<Node> nodeList = (List<Node>) level.get(tileKey(x, y));
                if (nodeList == null) {
                    continue;
                }
                for (Node node : nodeList) {
                    double dist = distanceStrategy.getDistance(zoom, target, node);
                    // Include <= to ensure we pick out a lastNode.
                    if (dist <= minD) {
                        minD = dist;
                        lastNode = node;
                    }
                }
            }
        }
        return lastNode;
    }

    @NonNull
    public List<Node> getNodesInTile(int zoom, int x, int y) {
        return getTileNodes(zoom, tileKey(x, y));
    }

    @NonNull
    public LongSparseArray<List<Node>> getZoomLevel(int zoom) {
        return (LongSparseArray) levels.get(zoom - minZoom);
    }

    public final List<Node> getTileNodes(int zoom, long tileKey) {
        LongSparseArray level = (LongSparseArray) levels.get(zoom - minZoom);
        List nodes = (List) level.get(tileKey);
        // Collections.EMPTY_LIST is immutable, so callers must not add to an empty result.
        return nodes == null ? Collections.EMPTY_LIST : nodes;
    }

    @NonNull
    public List<Node> findWithinDistance(int zoom, @NonNull Node target, @Dimension(unit = Dimension.DP) double distance, @NonNull ThresholdStrategy thresholdStrategy, @NonNull DistanceStrategy distanceStrategy) {
        List nodes = new ArrayList();
        WebMercatorCoord coord = target.getCoord();
        double radD = ZoomScales.tileScales[zoom] * distance;

        int minX = tileX(zoom, coord.x - radD);
        int minY = tileY(zoom, coord.y + radD);
        int maxX = tileX(zoom, coord.x + radD);
        int maxY = tileY(zoom, coord.y - radD);

        LongSparseArray level = getZoomLevel(zoom);
        // Unlike findNearest, the threshold stays fixed and every node within it is returned,
        // including the target if it is stored here.
        double minD = thresholdStrategy.getThreshold(zoom);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                List<Node> nodeList = (List<Node>) level.get(tileKey(x, y));
                if (nodeList == null) {
                    continue;
                }
                for (Node node : nodeList) {
                    double dist = distanceStrategy.getDistance(zoom, target, node);
                    if (dist <= minD) {
                        nodes.add(node);
                    }
                }
            }
        }

        return nodes;
    }
}
