/*
 * Adapts a Maticoo rewarded video through the SDK's static calls keyed by unit id. Construction
 * binds a RewardedAdListener and loads, using the bid response when present. showScreen shows the
 * ad only if it is ready and otherwise reports AdError.h to the passed listener. destroy frees the
 * SDK unit before the base state.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.mediation.api.b_2
import com.velvovik.mediation.core.f_2
import com.velvovik.mediation.core.w_2
import com.velvovik.mediation.core.x_2
import com.velvovik.mediation.core.z_2
import com.maticoo.sdk.ad.video.RewardedVideoAd

internal class RewardedAdapter(request: x_2) :
    z_2(), w_2, f_2 {

    private val adListener = RewardedAdListener(request, this)
    init {
        RewardedVideoAd.setAdListener(request.unitId, adListener)
        if (request.bidResponse == null) {
            RewardedVideoAd.loadAd(request.unitId)
        } else {
            RewardedVideoAd.loadAd(request.unitId, request.bidResponse)
        }
    }

    override fun destroy() {
        RewardedVideoAd.destroy(unitId)
        super.destroy()
    }

    override fun showScreen(listener: b_2) {
        if (RewardedVideoAd.isReady(unitId)) {
            RewardedVideoAd.setAdListener(unitId, adListener)
            RewardedVideoAd.showAd(unitId)
        } else listener.i(this, ads.AdError.h)
    }
}
