package clustering;

import com.naver.maps.map.clustering.ThresholdStrategy;

/**
 * Pins the delegate to one zoom: whatever zoom it is asked for, it answers for the zoom given here.
 */
public class ThresholdAdapter implements ThresholdStrategy {
    public final ThresholdStrategy delegate;
    public final int zoom;

    public ThresholdAdapter(ThresholdStrategy delegate, int zoom) {
        this.delegate = delegate;
        this.zoom = zoom;
    }

    @Override
    public double getThreshold(int ignoredZoom) {
        return delegate.getThreshold(zoom);
    }
}
