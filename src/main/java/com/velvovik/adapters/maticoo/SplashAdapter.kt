/*
 * Runs the same load-and-show flow as the rewarded adapter, for a Maticoo splash ad. A
 * SplashListener is bound to the unit id, the load uses the bid response when present, and showing
 * happens only once the SDK reports the ad ready.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.mediation.api.b_2
import com.velvovik.mediation.core.f_2
import com.velvovik.mediation.core.w_2
import com.velvovik.mediation.core.x_2
import com.velvovik.mediation.core.z_2
import com.maticoo.sdk.ad.splash.SplashAd

internal class SplashAdapter(request: x_2) :
    z_2(), w_2, f_2 {

    private val adListener = SplashListener(request, this)
    init {
        SplashAd.setAdListener(request.unitId, adListener)
        if (request.bidResponse == null) {
            SplashAd.loadAd(request.unitId)
        } else {
            SplashAd.loadAd(request.unitId, request.bidResponse)
        }
    }

    override fun destroy() {
        SplashAd.destroy(unitId)
        super.destroy()
    }

    override fun showScreen(listener: b_2) {
        if (SplashAd.isReady(unitId)) {
            // Rebinding here puts this adapter's listener on the unit id at show time.
            SplashAd.setAdListener(unitId, adListener)
            SplashAd.showAd(unitId)
        } else listener.i(this, ads.AdError.h)
    }
}
