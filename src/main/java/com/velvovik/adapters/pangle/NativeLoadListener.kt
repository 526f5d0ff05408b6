/*
 * Receives a Pangle native load result and forwards it once to the native request, wrapping a
 * loaded ad in NativeAdWrapper.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.velvovik.mediation.core.NativeAdRequest
import ads.AdError

class NativeLoadListener(callback: NativeAdRequest?) : PAGNativeAdLoadListener {

    private var callback: NativeAdRequest? = callback

    override fun onAdLoaded(ad: PAGNativeAd?) {
        val callback = callback ?: return
        this.callback = null

        // A null ad is reported as no fill. Because the callback was already cleared, later
        // results are ignored.
        if (ad == null) {
            callback.onFailure(AdError.NO_FILL)
            return
        }

        reportLoaded(callback, ad)
        callback.onNativeAdLoaded(NativeAdWrapper(ad))
    }

    override fun onError(code: Int, message: String?) {
        // If a result was already delivered, the callback is null and the error is dropped.
        reportLoadError(callback, code, message)
        callback = null
    }

}
