// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    public interface OnClickListener {
        boolean onClick(@NonNull Overlay overlay);
    }

    private NaverMap map;
    private Object tag;
    private OnClickListener onClickListener;

    public NaverMap getMap() {
        return map;
    }

    /** Moves this overlay onto map, or takes it off with null. */
    public void setMap(NaverMap map) {
        if (this.map != null) {
            this.map.overlays.remove(this);
        }
        this.map = map;
        if (map != null) {
            map.overlays.add(this);
        }
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public boolean performClick() {
        return onClickListener != null && onClickListener.onClick(this);
    }
}
