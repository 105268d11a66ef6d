package clustering;

import com.naver.maps.map.clustering.DistanceStrategy;
import com.naver.maps.map.clustering.Node;

/**
 * Pins the delegate to one zoom: whatever zoom it is asked for, it measures at the zoom given here.
 */
public class DistanceAdapter implements DistanceStrategy {
    public final DistanceStrategy delegate;
    public final int zoom;

    public DistanceAdapter(DistanceStrategy delegate, int zoom) {
        this.delegate = delegate;
        this.zoom = zoom;
    }

    @Override
    public double getDistance(int ignoredZoom, Node node1, Node node2) {
        return delegate.getDistance(zoom, node1, node2);
    }
}
