/*
 * Adapts a Maticoo interstitial, which the SDK addresses by unit id through static calls.
 * Construction binds the listener and loads, using the bid response when one is present.
 * showScreen plays the ad only when the SDK reports it ready.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.mediation.core.w_2
import com.velvovik.mediation.core.x_2
import com.velvovik.mediation.core.z_2
import com.velvovik.mediation.api.b_2
import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.velvovik.mediation.core.f_2

internal class InterstitialAdapter(request: x_2) :
    z_2(), w_2, f_2 {

    private val adListener = InterstitialListener(request, this)
    init {
        InterstitialAd.setAdListener(request.unitId, adListener)
        if (request.bidResponse == null) {
            InterstitialAd.loadAd(request.unitId)
        } else {
            InterstitialAd.loadAd(request.unitId, request.bidResponse)
        }
    }

    override fun destroy() {
        InterstitialAd.destroy(unitId)
        super.destroy()
    }

    override fun showScreen(listener: b_2) {
        if (InterstitialAd.isReady(unitId)) {
            // Rebinding just before showing makes this adapter's listener the one tied to the unit
            // id at show time.
            InterstitialAd.setAdListener(unitId, adListener)
            InterstitialAd.showAd(unitId)
        } else listener.i(this, ads.AdError.h)
    }
}
