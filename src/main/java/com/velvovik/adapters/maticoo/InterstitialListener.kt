/*
 * Turns Maticoo interstitial callbacks into mediation calls: Q or x answers the x_2 request once,
 * and display, display failure, click and close become m, i, L and w on the adapter's listener.
 * Unlike the banner listener, a click calls L alone.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.mediation.core.x_2
import com.maticoo.sdk.ad.interstitial.InterstitialAdListener
import com.maticoo.sdk.ad.utils.error.Error

/**
 * Load outcomes go to the request. Display events go to the adapter's listener, which may be null
 * and is then skipped.
 */
internal class InterstitialListener(
    private var request: x_2?,
    private val adapter: InterstitialAdapter
): InterstitialAdListener() {
    override fun onAdLoadSuccess(placementId: String) {
        // Cleared after the first load outcome, so repeated load callbacks are ignored.
        request?.Q(adapter)
        request = null
    }

    override fun onAdLoadFailed(placementId: String, error: Error) {
        request?.x(mapError(error))
        request = null
    }

    override fun onAdDisplayed(placementId: String) {
        adapter.listener?.m(adapter)
    }

    /**
     * Display failures leave the request alone, so one can follow a successful load.
     */
    override fun onAdDisplayFailed(placementId: String, error: Error) {
        adapter.listener?.i(adapter, mapError(error))
    }

    override fun onAdClicked(placementId: String) {
        adapter.listener?.L(adapter)
    }

    override fun onAdClosed(placementId: String) {
        adapter.listener?.w(adapter)
    }
}
