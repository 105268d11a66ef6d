/*
 * Holds a partial wake lock so the CPU keeps running while the screen is off. init acquires it and
 * release frees it, so init must run before release.
 */
package melneren.shopuser.mobileapp.service;

import android.content.Context;
import android.os.PowerManager;

public class PowerService {

    public PowerManager.WakeLock wakeLock = null;
    public Context context = null;

    public PowerService(Context context) {
        this.context = context;
    }

    public void init() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wakelock");
        // Acquired without a timeout, so the lock stays held until release is called.
        wakeLock.acquire();
    }

    public void release() {
        wakeLock.release();
    }

}
