/*
 * Lets every page start ad setup with one call; the cast means the activity's application must be
 * MyApplication, or a ClassCastException is thrown.
 */
package app.ads

import android.app.Activity
import com.pelnera.screenmirroring.MyApplication

object AdInitializer {

    /**
     * Readies the ads for a page: brings the ad SDK up when it is not up yet, otherwise loads an
     * interstitial when none is cached. Does nothing while the app has no ad manager.
     */
    @JvmStatic
    fun init(activity: Activity) {
        (activity.application as MyApplication).adManager?.initSdk()
    }
}
