// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap;

import android.util.Log;

public class MapLogger {
    public static void e(String message) {
        Log.e("MapLogger", message);
    }
}
