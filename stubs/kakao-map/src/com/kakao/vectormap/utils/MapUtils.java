// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.utils;

import java.util.concurrent.atomic.AtomicLong;

public class MapUtils {
    private static final AtomicLong COUNTER = new AtomicLong();

    /** A new id on every call: the seed, then a running number. */
    public static String getUniqueId(int seed) {
        return seed + "_" + COUNTER.incrementAndGet();
    }
}
