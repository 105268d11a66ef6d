// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.graphics;

/** The renderer hooks the engine calls. */
public abstract class MapRenderer {
    public abstract void onEngineStop();

    public abstract void removeVsyncCallback();

    public abstract void onUnknownTimeout(long seq);
}
