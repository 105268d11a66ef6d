/*
 * Pairs a MarkerInfo with at most one Marker borrowed from the owner's MarkerManager, plus an
 * optional coordinate override. updateMap gives the marker back when the map changes, retains a
 * new one when a map is set, refreshes it through the leaf or cluster updater, and positions it.
 * setCoord moves an attached marker immediately.
 */
package clustering;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.clustering.ClusterMarkerInfo;
import com.naver.maps.map.clustering.LeafMarkerInfo;
import com.naver.maps.map.clustering.MarkerInfo;
import com.naver.maps.map.overlay.Marker;

public class MarkerHolder {
    public final MarkerInfo info;
    public final MarkerSynchronizer owner;
    public Marker marker;
    /**
     * When null, getCoord and getPosition fall back to the info's own values.
     */
    public WebMercatorCoord coord;
    public LatLng latLng;

    public MarkerHolder(@NonNull MarkerSynchronizer owner, @NonNull MarkerInfo info) {
        super();
        this.owner = owner;
        this.info = info;
    }

    public MarkerInfo getInfo() {
        return info;
    }

    public void setCoord(WebMercatorCoord coord) {
        this.coord = coord;
        // The LatLng is cached so getPosition does not convert on every call.
        this.latLng = coord == null ? null : coord.toLatLng();
        if (marker != null) {
            marker.setPosition(getPosition());
        }
    }

    public void updateMap(NaverMap map) {
        // The marker is returned to the manager and detached before a new one is retained, so a
        // map switch never keeps two markers.
        if (marker != null && marker.getMap() != map) {
            owner.getMarkerManager().releaseMarker(info, marker);
            marker.setMap(null);
            marker = null;
        }

        // A null map leaves the holder with no marker.
        if (marker == null && map != null) {
            marker = owner.getMarkerManager().retainMarker(info);
        }

        if (marker != null) {
            if (info instanceof LeafMarkerInfo) {
                owner.getLeafMarkerUpdater().updateLeafMarker((LeafMarkerInfo) info, marker);
            } else if (info instanceof ClusterMarkerInfo) {
                owner.getClusterMarkerUpdater().updateClusterMarker((ClusterMarkerInfo) info, marker);
            }
            marker.setPosition(getPosition());
            marker.setMap(map);
        }
    }

    public WebMercatorCoord getCoord() {
        return coord == null ? info.b() : coord;
    }

    public LatLng getPosition() {
        return latLng == null ? info.getPosition() : latLng;
    }
}
