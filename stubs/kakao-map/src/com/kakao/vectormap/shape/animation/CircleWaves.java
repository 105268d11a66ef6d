// Stand-in for the Kakao Maps Android SDK v2 (com.kakao.maps.open:android, not served): only the members this project calls; state is kept in plain views and objects.
package com.kakao.vectormap.shape.animation;

public class CircleWaves {
}
