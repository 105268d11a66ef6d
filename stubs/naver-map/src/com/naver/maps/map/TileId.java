// Stand-in for the NAVER Map Android SDK (com.naver.maps:map-sdk, not served): only the members this project calls; state is kept in plain views and objects.
package com.naver.maps.map;

import com.naver.maps.geometry.WebMercatorCoord;

/** XYZ tile id packed in a long: z in the top 6 bits, then x and y in 29 bits each. */
public final class TileId {
    private static final long MASK = (1L << 29) - 1;

    public static long from(int z, int x, int y) {
        return (long) z << 58 | (x & MASK) << 29 | (y & MASK);
    }

    public static long from(int z, WebMercatorCoord coord) {
        double tileSize = 2 * WebMercatorCoord.MAXIMUM_XY / (1 << z);
        return from(z, (int) ((coord.x + WebMercatorCoord.MAXIMUM_XY) / tileSize),
                (int) ((WebMercatorCoord.MAXIMUM_XY - coord.y) / tileSize));
    }

    public static int z(long id) {
        return (int) (id >>> 58);
    }

    public static int x(long id) {
        return (int) (id >>> 29 & MASK);
    }

    public static int y(long id) {
        return (int) (id & MASK);
    }
}
