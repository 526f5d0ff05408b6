/*
 * Turns Maticoo splash callbacks into mediation calls exactly as the interstitial listener does:
 * only the first load outcome answers x_2, as Q or x, and display events become m, i, L and w on
 * the adapter's listener.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.mediation.core.x_2
import com.maticoo.sdk.ad.splash.SplashAdListener
import com.maticoo.sdk.ad.utils.error.Error

/**
 * The request receives only the first load outcome. Display events use the adapter's listener,
 * skipped when null.
 */
internal class SplashListener(
    private var request: x_2?,
    private val adapter: SplashAdapter
): SplashAdListener() {
    override fun onAdLoadSuccess(placementId: String) {
        request?.Q(adapter)
        // Dropping the request makes duplicate load callbacks no-ops.
        request = null
    }

    override fun onAdLoadFailed(placementId: String, error: Error) {
        // The SDK error is passed through mapError before the request gets it.
        request?.x(mapError(error))
        request = null
    }

    override fun onAdDisplayed(placementId: String) {
        adapter.listener?.m(adapter)
    }

    override fun onAdDisplayFailed(placementId: String, error: Error) {
        adapter.listener?.i(adapter, mapError(error))
    }

    /**
     * A click makes a single call, L.
     */
    override fun onAdClicked(placementId: String) {
        adapter.listener?.L(adapter)
    }

    override fun onAdClosed(placementId: String) {
        adapter.listener?.w(adapter)
    }
}
