package clustering;

import androidx.core.util.Pair;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.clustering.ClusterMarkerUpdater;
import com.naver.maps.map.clustering.LeafMarkerUpdater;
import com.naver.maps.map.clustering.MarkerInfo;
import com.naver.maps.map.clustering.MarkerManager;
import com.naver.maps.map.clustering.OnClustererUpdateCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one MarkerHolder per node on screen, keyed by node id. It runs on the main thread.
 * Markers are moved without animation, so the ancestor ids that come with the changes and the
 * owner, zoom and animation settings that the constructor is given are not used.
 */
public class MarkerSynchronizer {
    public final MarkerManager markerManager;
    public final ClusterMarkerUpdater clusterMarkerUpdater;
    public final LeafMarkerUpdater leafMarkerUpdater;
    public final Map<Long, MarkerHolder> holders = new HashMap<>();
    public NaverMap map;

    public MarkerSynchronizer(AsyncClusterer owner, MarkerManager markerManager,
                              ClusterMarkerUpdater clusterMarkerUpdater, LeafMarkerUpdater leafMarkerUpdater,
                              int minIndexingZoom, int maxIndexingZoom, int maxScreenDistance, boolean animated) {
        this.markerManager = markerManager;
        this.clusterMarkerUpdater = clusterMarkerUpdater;
        this.leafMarkerUpdater = leafMarkerUpdater;
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    public LeafMarkerUpdater getLeafMarkerUpdater() {
        return leafMarkerUpdater;
    }

    public ClusterMarkerUpdater getClusterMarkerUpdater() {
        return clusterMarkerUpdater;
    }

    public void setMap(NaverMap map) {
        this.map = map;
        for (MarkerHolder holder : holders.values()) {
            holder.updateMap(map);
        }
    }

    /**
     * Each pair holds a snapshot of a node that comes on screen, or the id of a node that leaves it,
     * whichever collection it arrives in. changes maps ids to new snapshots.
     */
    public void applyChanges(Collection removed, Collection added, Map changes) {
        for (Object o : removed) {
            apply(((Pair) o).first);
        }
        for (Object o : added) {
            apply(((Pair) o).first);
        }
        updateMarkers(changes.values(), null);
    }

    /**
     * Each element is a snapshot to show, or the id of a node to take off. A null collection only
     * fires the callback.
     */
    public void updateMarkers(Collection updated, OnClustererUpdateCallback callback) {
        if (updated != null) {
            for (Object o : updated) {
                apply(o);
            }
        }
        if (callback != null) {
            callback.onClustererUpdate();
        }
    }

    public void reset(OnClustererUpdateCallback callback) {
        for (MarkerHolder holder : holders.values()) {
            holder.updateMap(null);
        }
        holders.clear();
        if (callback != null) {
            callback.onClustererUpdate();
        }
    }

    /**
     * A new snapshot replaces the holder of the same node, so its marker is released and retained
     * again with the new content.
     */
    public final void apply(Object change) {
        if (change instanceof MarkerInfo) {
            MarkerInfo info = (MarkerInfo) change;
            MarkerHolder old = holders.remove(info.a());
            if (old != null) {
                old.updateMap(null);
            }
            MarkerHolder holder = new MarkerHolder(this, info);
            holders.put(info.a(), holder);
            holder.updateMap(map);
        } else if (change instanceof Long) {
            MarkerHolder holder = holders.remove(change);
            if (holder != null) {
                holder.updateMap(null);
            }
        }
    }
}
