/*
 * Receives a Pangle app-open load result and forwards it once to the screen request, wrapping a
 * loaded ad in AppOpenAdWrapper.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.velvovik.mediation.core.ScreenAdRequest
import ads.AdError

class AppOpenLoadListener(request: ScreenAdRequest?) : PAGAppOpenAdLoadListener {

    private var request: ScreenAdRequest? = request

    override fun onAdLoaded(ad: PAGAppOpenAd?) {
        val request = request ?: return
        this.request = null

        // A null ad is reported as no fill. The request is cleared first, so repeated callbacks do
        // nothing.
        if (ad == null) {
            request.onFailure(AdError.NO_FILL)
            return
        }

        reportLoaded(request, ad)
        request.onScreenAdLoaded(AppOpenAdWrapper(ad))
    }

    override fun onError(code: Int, message: String?) {
        // After an earlier callback the request is null, and reportLoadError then ignores it.
        reportLoadError(request, code, message)
        request = null
    }

}
