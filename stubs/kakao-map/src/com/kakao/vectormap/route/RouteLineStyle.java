// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.route;

public class RouteLineStyle {
    private final float lineWidth;
    private final int lineColor;

    private RouteLineStyle(float lineWidth, int lineColor) {
        this.lineWidth = lineWidth;
        this.lineColor = lineColor;
    }

    public static RouteLineStyle from(float lineWidth, int lineColor) {
        return new RouteLineStyle(lineWidth, lineColor);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getLineColor() {
        return lineColor;
    }
}
