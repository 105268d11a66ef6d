/*
 * Maintains a zoom-dependent clustering of keyed map points and tracks which indexed nodes lie in
 * the currently visible tiles. Leaf and Cluster nodes are stored in a GridIndex over each node's
 * own min..max zoom span, and rootCluster sits at the top of the g() chains. All public operations
 * run on AsyncClusterer's background thread: insertLeaf and removeLeaf restructure nodes and
 * record marker changes into a map, which dispatch forwards to the owner for the main thread.
 * updateTiles diffs tile visibility and sends hide/show pairs through owner.applyChanges, and
 * putAll does a bottom-up rebuild only when no key is indexed yet.
 */
package clustering;

import androidx.collection.LongSparseArray;
import androidx.core.util.Pair;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.MathUtils;
import com.naver.maps.map.TileId;
import com.naver.maps.map.clustering.Cluster;
import com.naver.maps.map.clustering.ClusteringKey;
import com.naver.maps.map.clustering.DistanceStrategy;
import com.naver.maps.map.clustering.Leaf;
import com.naver.maps.map.clustering.Node;
import com.naver.maps.map.clustering.OnClustererUpdateCallback;
import com.naver.maps.map.clustering.PositioningStrategy;
import com.naver.maps.map.clustering.TagMergeStrategy;
import com.naver.maps.map.clustering.ThresholdStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Clusterer {
    public final double clusterRadius;
    public final ThresholdStrategy thresholdStrategy;
    public final DistanceStrategy distanceStrategy;
    public final PositioningStrategy positioningStrategy;
    public final TagMergeStrategy tagMergeStrategy;
    public final boolean animated;

    /**
     * One Node per ClusteringKey; insertLeaf returns early and rebuild skips a key that is already
     * present, so duplicates never create a second leaf.
     */
    public final Map keyToLeaf;
    /**
     * Holds levels minIndexZoom..maxIndexZoom+1; the extra top level is where every leaf's span
     * ends.
     */
    public final GridIndex gridIndex;
    public Cluster rootCluster;

    public final int minZoom;
    public final int maxZoom;
    public final int minIndexZoom;
    public final int maxIndexZoom;
    /**
     * Tile id to a copy of that tile's node list for each visible tile; addToGrid and
     * removeFromGrid edit these copies to decide which marker changes to record.
     */
    public final LongSparseArray tileToLeaves;
    /**
     * When empty, newChangeMap returns null and all mutations skip change tracking.
     */
    public final Set visibleTiles;
    public final AsyncClusterer owner;
    /**
     * A single counter shared by leaves, clusters and each new root, so ids stay distinct across
     * reset.
     */
    public int nextId;
    /**
     * Drives tileIdFor and the animation choice; negative until the first updateTiles.
     */
    public int currentZoom;

    public Clusterer(AsyncClusterer owner,
                     ThresholdStrategy thresholdStrategy,
                     DistanceStrategy distanceStrategy,
                     PositioningStrategy positioningStrategy,
                     TagMergeStrategy tagMergeStrategy,
                     int minZoom,
                     int maxZoom,
                     int minIndexZoom,
                     int maxIndexZoom,
                     double clusterRadius,
                     boolean animated) {
        this.owner = owner;
        this.thresholdStrategy = thresholdStrategy;
        this.distanceStrategy = distanceStrategy;
        this.positioningStrategy = positioningStrategy;
        this.tagMergeStrategy = tagMergeStrategy;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.minIndexZoom = minIndexZoom;
        this.maxIndexZoom = maxIndexZoom;
        this.clusterRadius = clusterRadius;
        this.animated = animated;

        // The upper bound is maxIndexZoom + 1 so the level every leaf ends on exists.
        gridIndex = new GridIndex(minIndexZoom, maxIndexZoom + 1);
        keyToLeaf = new HashMap<>();
        tileToLeaves = new LongSparseArray<>();
        visibleTiles = new HashSet<>();

        // -2 is below every zoom span this class assigns, including the root's -1, so addToGrid
        // and removeFromGrid record no changes and updateTiles does not animate before the first
        // tile update.
        currentZoom = -2;
        createRoot();
    }

    /**
     * Only tile tracking is dropped; the grid, keyToLeaf and currentZoom are kept, so a later
     * updateTiles can repopulate from the existing index.
     */
    public void clear() {
        tileToLeaves.clear();
        visibleTiles.clear();
    }

    public void updateTiles(int zoomLevel, Collection added, Collection removed) {
        // Clamped to the GridIndex level range so tileIdFor and getNodes stay within its levels.
        zoomLevel = MathUtils.clamp(zoomLevel, minIndexZoom, maxIndexZoom + 1);
        Set<Node> added2 = new HashSet<>();
        Set<Node> removed2 = new HashSet<>();
        Set<Node> kept = new HashSet<>();
        for (Long id : (Collection<Long>) added) {
            visibleTiles.add(id);
            List leaves = gridIndex.getNodes(id);
            added2.addAll(leaves);
            // A copy is stored because getNodes returns the grid's own list, and
            // addToGrid/removeFromGrid later add to and remove from these tracked lists.
            tileToLeaves.put(id, new ArrayList(leaves));
        }
        for (Long id : (Collection<Long>) removed) {
            visibleTiles.remove(id);
            List leaves = (List) tileToLeaves.get(id);
            if (leaves != null) {
                removed2.addAll(leaves);
            }
            tileToLeaves.remove(id);
        }
        // nodes found in both added and removed tiles are left untouched
        Set common = new HashSet(added2);
        common.retainAll(removed2);
        added2.removeAll(common);
        removed2.removeAll(common);
        List toBeHidden = new ArrayList();
        List toBeShown = new ArrayList();
        // don't animate if currentZoom < 0 (newly initialized)
        if (animated && currentZoom >= 0 && zoomLevel != currentZoom) {
            if (zoomLevel > currentZoom) {
                // zoom in: pair each added node with its nearest removed ancestor
                for (Node removedNode : added2) {
                    Node parent = removedNode.g();
                    Long parent2 = null;
                    while (parent != null) {
                        if (removed2.contains(parent)) {
                            parent2 = parent.f();
                            break;
                        }
                        parent = parent.g();
                    }
                    toBeHidden.add(new Pair(removedNode.d(), parent2));
                }
                for (Node removedNode : removed2) {
                    toBeShown.add(new Pair(removedNode.f(), null));
                }
            } else {
                // zoom out: pair each removed node with its nearest added ancestor
                for (Node addedNode : removed2) {
                    Node parent = addedNode.g();
                    Long parent2 = null;
                    while (parent != null) {
                        if (added2.contains(parent)) {
                            parent2 = parent.f();
                            kept.add(parent);
                            break;
                        }
                        parent = parent.g();
                    }
                    toBeShown.add(new Pair(addedNode.f(), parent2));
                }
                for (Node addedNode : added2) {
                    // Ancestors matched above are left out of toBeHidden; they are reported
                    // through newStates instead.
                    if (!kept.contains(addedNode)) {
                        toBeHidden.add(new Pair(addedNode.d(), null));
                    }
                }
            }
        } else {
            // no animation
            for (Node addedNode : added2) {
                toBeHidden.add(new Pair(addedNode.d(), null));
            }
            for (Node removedNode : removed2) {
                toBeShown.add(new Pair(removedNode.f(), null));
            }
        }
        // f() to d() of each kept ancestor; this stays empty except on an animated zoom-out.
        Map newStates = new HashMap();
        for (Node k : kept) {
            newStates.put(k.f(), k.d());
        }
        // Updated before applyChanges so later tileIdFor calls and change checks use the new zoom.
        currentZoom = zoomLevel;

        owner.applyChanges(toBeHidden, toBeShown, newStates);
    }

    /**
     * Walks g() from cluster up to but excluding rootCluster, recomputing each merged tag with
     * c(mergeTag). A change is recorded only when tracking is on, the cluster's span covers
     * currentZoom and its tile is tracked. Passing rootCluster itself does nothing, and the chain
     * must reach rootCluster.
     */
    public final void refreshClusters(Cluster cluster, Map changes) {
        for (; cluster != rootCluster; cluster = cluster.g()) {
            assert cluster != null;
            cluster.c(tagMergeStrategy.mergeTag(cluster));
            if (changes != null
                    && cluster.getMinZoom() <= currentZoom
                    && currentZoom <= cluster.getMaxZoom()
                    && tileToLeaves.containsKey(tileIdFor(cluster))
            ) {
                changes.put(cluster.f(), cluster.i());
            }
        }
    }

    /**
     * Uses currentZoom, so the id is only meaningful once updateTiles has set a zoom.
     */
    public final long tileIdFor(Node node) {
        return TileId.from(currentZoom, node.h());
    }

    public void remove(ClusteringKey key, OnClustererUpdateCallback callback) {
        // changes is null when no tile is visible; dispatch still delivers the callback.
        Map changes = newChangeMap();
        removeLeaf(key, changes);
        dispatch(changes, callback);
    }

    public void add(ClusteringKey key, Object tag, OnClustererUpdateCallback callback) {
        final Map changes = newChangeMap();
        insertLeaf(key, tag, changes);
        dispatch(changes, callback);
    }

    /**
     * The new leaf is placed by searching from maxZoom down to minZoom for the first zoom at which
     * findNearest returns a node within the threshold. There are three cases: no match, a Cluster
     * whose span ends exactly at that zoom, or any other node, which gets wrapped together with
     * the new leaf in a new Cluster.
     */
    public final void insertLeaf(ClusteringKey key, Object tag, Map changes) {
        if (keyToLeaf.containsKey(key)) {
            return;
        }
        LatLng position = key.getPosition();
        Node node = new Leaf(nextId++, key, position);
        node.c(tag);

        Node nearest;
        int zoom = maxZoom;
        // The update clause resets nearest, so if no zoom matches, the loop ends with nearest null
        // and zoom at minZoom - 1.
        for (nearest = null; zoom >= minZoom; nearest = null, zoom--) {
            nearest = gridIndex.findNearest(zoom, node, clusterRadius, thresholdStrategy, distanceStrategy);
            if (nearest != null) break;
        }

        if (nearest == null) {
            // add the new node to the root.
            rootCluster.j(node);
            // With no match at any zoom, the leaf starts at minIndexZoom.
            node.a(minIndexZoom);
        } else if (nearest instanceof Cluster && nearest.getMaxZoom() == zoom) {
            // add the new node to the nearest cluster.
            Cluster cluster = (Cluster) nearest;
            cluster.j(node);
            refreshClusters(cluster, changes);
            // The leaf starts one level above the zoom at which it joined the cluster.
            node.a(zoom + 1);
        } else {
            // remove the nearest node from the grid,
            // and create new cluster that contains the nearest node.
            Cluster parent = nearest.g();
            assert parent != null;
            parent.k(nearest);

            // Example: nearest is a leaf spanning 8..17 and the match is at zoom 12; it is removed
            // from the grid at 8..12, the new cluster spans 8..12, and both leaves start at 13.
            int min = nearest.getMinZoom();
            int max = zoom;
            zoom = zoom + 1;
            nearest.a(zoom);

            // The range is passed explicitly from the saved min and zoom rather than read back
            // from nearest after nearest.a(zoom).
            removeFromGrid(nearest, min, max, changes);

            Cluster cluster = new Cluster(nextId++, positioningStrategy);
            cluster.a(min);
            cluster.e(max);
            cluster.j(nearest);
            cluster.j(node);
            cluster.c(tagMergeStrategy.mergeTag(cluster));

            // The cluster is added to the grid before being attached to parent, then tags are
            // refreshed upward from parent.
            addNode(cluster, changes);
            parent.j(cluster);

            refreshClusters(parent, changes);
            node.a(zoom);
        }

        // Every inserted leaf ends at the top index level, maxIndexZoom + 1.
        node.e(maxIndexZoom + 1);
        addNode(node, changes);

        keyToLeaf.put(key, node);
    }

    /**
     * An unknown key is a no-op. A cluster left with one child, other than the root, is dissolved:
     * the remaining child takes over its zoom span in the grid and moves up to the grandparent,
     * and tags are then refreshed from there.
     */
    public final void removeLeaf(ClusteringKey key, Map changes) {
        Node node = (Node) keyToLeaf.get(key);
        if (node != null) {
            removeNode(node, changes);
            keyToLeaf.remove(key);

            Cluster parent = node.g();
            assert parent != null;
            parent.k(node);
            if (parent == rootCluster) return;
            if (parent.getChildren().size() == 1) {
                Cluster grandParent = parent.g();
                assert grandParent != null;
                Node last = (Node) parent.getChildren().get(0);
                last.a(parent.getMinZoom());

                removeNode(parent, changes);
                // Adds last to the grid over the dissolved cluster's span, so last becomes visible
                // in the zooms the cluster used to occupy.
                addToGrid(last, parent.getMinZoom(), parent.getMaxZoom(), changes);
                grandParent.k(parent);
                grandParent.j(last);

                parent = grandParent;
            }
            refreshClusters(parent, changes);
        }
    }

    public final void addNode(Node node, Map changes) {
        addToGrid(node, node.getMinZoom(), node.getMaxZoom(), changes);
    }

    public final void removeNode(Node node, Map changes) {
        removeFromGrid(node, node.getMinZoom(), node.getMaxZoom(), changes);
    }

    /**
     * The grid is always updated. A change is recorded only when tracking is on, the span covers
     * currentZoom, the node's tile is tracked, and the tracked list actually changed. The recorded
     * value is d().
     */
    public final void addToGrid(Node node, int min, int max, Map changes) {
        gridIndex.addNode(min, max, node);

        if (changes == null || currentZoom < min || max < currentZoom) return;
        List leaves = (List) tileToLeaves.get(tileIdFor(node));
        if (leaves != null && leaves.add(node)) {
            changes.put(node.f(), node.d());
        }
    }

    /**
     * Mirrors addToGrid, but the recorded value is f() and only a node actually removed from the
     * tracked list counts.
     */
    public final void removeFromGrid(Node node, int min, int max, Map changes) {
        gridIndex.removeNode(min, max, node);

        if (changes == null || currentZoom < min || max < currentZoom) return;
        List leaves = (List) tileToLeaves.get(tileIdFor(node));
        if (leaves != null && leaves.remove(node)) {
            changes.put(node.f(), node.f());
        }
    }

    /**
     * Each root takes a fresh id and the span -1..-1; it is never put into the grid.
     */
    public final void createRoot() {
        rootCluster = new Cluster(nextId++, positioningStrategy);
        rootCluster.a(-1);
        rootCluster.e(-1);
    }

    /**
     * visibleTiles survives the reset, so later mutations still record changes for tiles that are
     * on screen.
     */
    public void reset(OnClustererUpdateCallback callback) {
        createRoot();
        gridIndex.clear();
        keyToLeaf.clear();
        tileToLeaves.clear();
        owner.resetMarkers(callback);
    }

    public void removeAll(Collection keys, OnClustererUpdateCallback callback) {
        Map changes = newChangeMap();
        for (Object key : keys) {
            removeLeaf((ClusteringKey) key, changes);
        }
        dispatch(changes, callback);
    }

    /**
     * An empty keyToLeaf selects the bulk rebuild; otherwise each entry goes through insertLeaf.
     */
    public void putAll(Map map, OnClustererUpdateCallback callback) {
        if (keyToLeaf.isEmpty()) { // first time building -> rebuild whole clustering structure
            rebuild(map, callback);
        } else {
            addAll(map, callback);
        }
    }

    // called off main thread
    public final void rebuild(Map map, OnClustererUpdateCallback callback) {
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            ClusteringKey key = (ClusteringKey) e.getKey();
            if (key == null || keyToLeaf.containsKey(key)) {
                continue;
            }
            LatLng position = key.getPosition();
            Node node = new Leaf(nextId++, key, position);
            node.c(e.getValue());
            node.a(maxZoom + 1);
            node.e(maxIndexZoom + 1);

            keyToLeaf.put(key, node);
            addNode(node, null);
        }

        int zoom = maxZoom;
        while (zoom >= minZoom) {
            ThresholdAdapter thresholdAdapter = new ThresholdAdapter(thresholdStrategy, zoom);
            DistanceAdapter distanceAdapter = new DistanceAdapter(distanceStrategy, zoom);
            GridIndex index = gridIndex;
            int indexZoom = zoom + 1;
            LongSparseArray level = index.getZoomLevel(indexZoom);
            // At minZoom the span is stretched down to minIndexZoom so the lowest index levels are
            // filled.
            int min = zoom == minZoom ? minIndexZoom : zoom;
            // New entries go only to levels zoom and below, so the level zoom+1 lists being
            // iterated are not modified during the loop.
            for (int n = 0; n < level.size(); n++) {
                List<Node> currentNodes = (List<Node>) level.valueAt(n);
                for (Node current : currentNodes) {
                    // Skips nodes whose g() is already set.
                    if (current.g() != null) continue;
                    // The search radius is twice clusterRadius, and the adapters bind the
                    // strategies to this zoom.
                    List<Node> withinNodes = index.findWithinDistance(indexZoom, current, clusterRadius * 2d, thresholdAdapter, distanceAdapter);
                    // With one or no match, the node is not clustered and its grid presence is
                    // extended down to min..zoom.
                    if (withinNodes.size() <= 1) {
                        current.a(min);
                        index.addNode(min, zoom, current);
                        continue;
                    }

                    Cluster cluster = new Cluster(nextId++, positioningStrategy);
                    cluster.a(min);
                    cluster.e(zoom);

                    for (Node n2 : withinNodes) {
                        cluster.j(n2);
                    }
                    cluster.c(tagMergeStrategy.mergeTag(cluster));
                    addNode(cluster, null);
                }
            }
            zoom -= 1;
        }

        LongSparseArray levelRoot = gridIndex.getZoomLevel(minIndexZoom);
        for (int n = 0; n < levelRoot.size(); n++) {
            List<Node> nodeList = (List<Node>) levelRoot.valueAt(n);
            for (Node node : nodeList) {
                rootCluster.j(node);
            }
        }

        Map changes = newChangeMap();
        // With no visible tiles, changes is null and nothing is reported per node; the callback
        // still runs.
        if (changes != null) {
            for (Long id : (Set<Long>) visibleTiles) {
                List<Node> nodes = gridIndex.getNodes(id);
                tileToLeaves.put(id, new ArrayList(nodes));
                for (Node node : nodes) {
                    changes.put(node.f(), node.d());
                }
            }
        }

        dispatch(changes, callback);
    }

    public final Map newChangeMap() {
        // A null map tells every grid helper to skip change tracking.
        return visibleTiles.isEmpty() ? null : new HashMap();
    }

    public final void addAll(Map map, OnClustererUpdateCallback callback) {
        Map changes = newChangeMap();
        for (Object entry : map.entrySet()) {
            Map.Entry entry2 = (Map.Entry) entry;
            ClusteringKey key = (ClusteringKey) entry2.getKey();
            Object tag = entry2.getValue();
            insertLeaf(key, tag, changes);
        }
        dispatch(changes, callback);
    }

    /**
     * Posting is skipped only when there are neither changes nor a callback; the change values are
     * passed on as the updated collection.
     */
    public final void dispatch(Map addedNodes, OnClustererUpdateCallback callback) {
        if (addedNodes == null && callback == null) {
            return;
        }
        Collection collection = addedNodes == null ? null : addedNodes.values();
        owner.updateMarkers(collection, callback);
    }
}
