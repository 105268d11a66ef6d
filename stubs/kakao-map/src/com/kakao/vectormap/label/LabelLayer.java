// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.List;

public class LabelLayer {
    /** The labels on this layer in the order they were added. */
    public final List<Label> labels = new ArrayList<>();

    public Label addLabel(LabelOptions options) {
        Label label = new Label(options);
        labels.add(label);
        return label;
    }

    public void removeAll() {
        labels.clear();
    }
}
