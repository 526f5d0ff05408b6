/*
 * Fetches a Pangle bidding token for a mediation token request and reports either the token or a
 * mapped error back to that request.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.bidding.PAGBiddingRequest
import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback
import com.bytedance.sdk.openadsdk.api.init.PAGBidError
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.velvovik.mediation.core.BidTokenRequest

class BiddingTokenCollector(
    private val request: BidTokenRequest
) : PAGBidCallback {

    fun requestBiddingToken() {
        // User data from the request extras is pushed into the global PAGConfig before the token
        // is requested.
        setUserData(request)
        PAGBiddingRequest().apply {
            setSlotId(request.unitId)
            setAdxId(request.findExtra("pag_adx_id"))

            // Only banner formats carry a size, which getBannerSize derives.
            if (request.format.isBanner()) {
                setBannerSize(getBannerSize(request.asBannerRequest()))
            }

            // Inside apply, `this` is the PAGBiddingRequest, so the collector is passed as the
            // callback through the qualified this.
            PAGSdk.getBiddingToken(request.context, this, this@BiddingTokenCollector)
        }
    }

    override fun onBiddingTokenCollected(bidResponse: String) {
        request.onSuccess(bidResponse)
    }

    override fun onBiddingTokenFailed(error: PAGBidError) {
        request.onFailure(toLoadError(error.code, error.message))
    }
}
