/*
 * Receives a Pangle interstitial load result and forwards it once to the screen request, wrapping
 * a loaded ad in InterstitialAdWrapper.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.velvovik.mediation.core.ScreenAdRequest
import ads.AdError

class InterstitialLoadListener(request: ScreenAdRequest?) : PAGInterstitialAdLoadListener {

    private var request: ScreenAdRequest? = request

    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        val request = request ?: return
        this.request = null

        // A null ad is reported as no fill. Because the request was already cleared, later
        // callbacks are ignored.
        if (ad == null) {
            request.onFailure(AdError.NO_FILL)
            return
        }

        reportLoaded(request, ad)
        request.onScreenAdLoaded(InterstitialAdWrapper(ad))
    }

    override fun onError(code: Int, message: String?) {
        // If a result was already delivered, the request is null and the error is dropped.
        reportLoadError(request, code, message)
        request = null
    }

}
