/*
 * Splits clustering work between one background thread and the Android main thread. Every call
 * that changes the index (add, remove, putAll, removeAll, reset, clear, updateTiles) is queued on
 * a single-thread executor, so the Clusterer runs these calls one at a time in submission order.
 * The Clusterer reports results back through applyChanges, updateMarkers and resetMarkers, which
 * post to the main Looper where the MarkerSynchronizer handles markers. setMap passes through the
 * executor before posting, so the map switch reaches the main thread only after earlier queued
 * clustering work has posted its results.
 */
package clustering;

import android.os.Handler;
import android.os.Looper;

import com.naver.maps.geometry.MathUtils;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.clustering.ClusterMarkerUpdater;
import com.naver.maps.map.clustering.ClusteringKey;
import com.naver.maps.map.clustering.DistanceStrategy;
import com.naver.maps.map.clustering.LeafMarkerUpdater;
import com.naver.maps.map.clustering.MarkerManager;
import com.naver.maps.map.clustering.OnClustererUpdateCallback;
import com.naver.maps.map.clustering.PositioningStrategy;
import com.naver.maps.map.clustering.TagMergeStrategy;
import com.naver.maps.map.clustering.ThresholdStrategy;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncClusterer {
    /**
     * A single-thread executor runs tasks sequentially, so Clusterer state is only touched by one
     * thread and in call order.
     */
    public final Executor executor;
    public final Clusterer clusterer;
    /**
     * Bound to the main Looper; every MarkerSynchronizer call in this class goes through it.
     */
    public final Handler mainHandler;
    public final MarkerSynchronizer markerSynchronizer;

    public AsyncClusterer(ThresholdStrategy thresholdStrategy,
                          DistanceStrategy distanceStrategy,
                          PositioningStrategy positioningStrategy,
                          TagMergeStrategy tagMergeStrategy,
                          MarkerManager markerManager,
                          ClusterMarkerUpdater clusterMarkerUpdater,
                          LeafMarkerUpdater leafMarkerUpdater,
                          int minZoom,
                          int maxZoom,
                          int minIndexingZoom,
                          int maxIndexingZoom,
                          double radius,
                          int maxScreenDistance,
                          boolean animated) {
        // Zooms are clamped to 0..21, the range covered by the 22-entry ZoomScales arrays that
        // GridIndex indexes by zoom.
        minZoom = MathUtils.clamp(minZoom, 0, 21);
        maxZoom = MathUtils.clamp(maxZoom, 0, 21);
        minIndexingZoom = MathUtils.clamp(minIndexingZoom, 0, 21);
        maxIndexingZoom = MathUtils.clamp(maxIndexingZoom, 0, 21);
        // The indexing range is widened to contain the clustering range; for example minZoom 5
        // with minIndexingZoom 8 gives minIndexingZoom 5.
        minIndexingZoom = Math.min(minIndexingZoom, minZoom);
        maxIndexingZoom = Math.max(maxIndexingZoom, maxZoom);

        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        // The Clusterer's animated flag is true only when maxScreenDistance is positive; the
        // animated argument goes only to the MarkerSynchronizer.
        clusterer = new Clusterer(this, thresholdStrategy, distanceStrategy, positioningStrategy, tagMergeStrategy,
                minZoom, maxZoom, minIndexingZoom, maxIndexingZoom, radius, maxScreenDistance > 0);
        // Receives the widened indexing range computed above, not the caller's raw values.
        markerSynchronizer = new MarkerSynchronizer(this, markerManager, clusterMarkerUpdater, leafMarkerUpdater, minIndexingZoom, maxIndexingZoom, maxScreenDistance, animated);
    }

    /**
     * Queued like the other index operations, so it cannot interleave with a running add or
     * updateTiles.
     */
    public void clear() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.clear();
            }
        });
    }

    public void updateTiles(final int zoomLevel, final Collection added, final Collection removed) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.updateTiles(zoomLevel, added, removed);
            }
        });
    }

    /**
     * Called by Clusterer.updateTiles on the executor thread; the lists are handed to the main
     * thread unchanged.
     */
    public void applyChanges(final Collection removed, final Collection added, final Map changes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                markerSynchronizer.applyChanges(removed, added, changes);
            }
        });
    }

    /**
     * The executor hop orders the map change after all previously submitted clustering tasks and
     * their posted marker updates.
     */
    public void setMap(NaverMap map) {
        executor.execute(() -> {
            mainHandler.post(() -> markerSynchronizer.setMap(map));
        });
    }

    public void remove(final ClusteringKey key, final OnClustererUpdateCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.remove(key, callback);
            }
        });
    }

    public void add(final ClusteringKey key, final Object tag, final OnClustererUpdateCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.add(key, tag, callback);
            }
        });
    }

    /**
     * The Clusterer clears its structures on the background thread and then calls resetMarkers,
     * which posts the marker reset to the main thread.
     */
    public void reset(final OnClustererUpdateCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.reset(callback);
            }
        });
    }

    public void removeAll(final Collection values, final OnClustererUpdateCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.removeAll(values, callback);
            }
        });
    }

    /**
     * When nothing is indexed yet, the Clusterer does a full bottom-up rebuild instead of
     * inserting keys one by one.
     */
    public void putAll(final Map keys, final OnClustererUpdateCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clusterer.putAll(keys, callback);
            }
        });
    }

    public void resetMarkers(final OnClustererUpdateCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                markerSynchronizer.reset(callback);
            }
        });
    }

    /**
     * updated is null when the Clusterer had no visible tiles to track, but the callback is still
     * delivered.
     */
    public void updateMarkers(final Collection updated, final OnClustererUpdateCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                markerSynchronizer.updateMarkers(updated, callback);
            }
        });
    }
}
