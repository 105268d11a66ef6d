// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

public class LabelOptions {
    private final LatLng position;
    private LabelStyle[] styles = new LabelStyle[0];
    private String[] texts = new String[0];
    private Object tag;

    private LabelOptions(LatLng position) {
        this.position = position;
    }

    public static LabelOptions from(LatLng position) {
        return new LabelOptions(position);
    }

    public LabelOptions setStyles(LabelStyle... styles) {
        this.styles = styles;
        return this;
    }

    public LabelOptions setTexts(String... texts) {
        this.texts = texts;
        return this;
    }

    public LabelOptions setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String[] getTexts() {
        return texts;
    }

    public Object getTag() {
        return tag;
    }
}
