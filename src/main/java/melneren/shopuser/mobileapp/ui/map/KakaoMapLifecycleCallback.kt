/*
 * Map lifecycle callback whose destroy and error handlers both ignore the event.
 */
package melneren.shopuser.mobileapp.ui.map

import com.kakao.vectormap.MapLifeCycleCallback

class KakaoMapLifecycleCallback: MapLifeCycleCallback() {
    override fun onMapDestroy() {
    }

    override fun onMapError(exception: Exception?) {
    }
}
