/*
 * Wraps a Maticoo banner for the mediation layer. Construction builds the banner, attaches layout
 * parameters, local extras and a listener, and loads it with the bid response at once, before any
 * view is requested.
 */
package com.velvovik.adapters.maticoo

import android.view.View
import com.velvovik.mediation.api.b_2
import com.velvovik.mediation.core.f_2
import com.velvovik.mediation.core.n_2
import com.velvovik.mediation.core.o_2
import com.maticoo.sdk.ad.banner.BannerAd
import com.maticoo.sdk.ad.banner.BannerAdOptions

internal class BannerAdapter(request: o_2, localExtras: Map<*, *>) :
    com.velvovik.mediation.core.b_2(), f_2, n_2 {
    
    private val adListener = BannerListener(request, this)
    private val bannerAd: BannerAd
    
    init {
        val builder = BannerAdOptions
            .Builder(request.unitId)
        // The SDK's own refresh is switched off, so this banner serves a single load.
        builder.setAutoRefresh(false)
        bannerAd = BannerAd(request.context, builder.build())
        bannerAd.layoutParams = request.D()
        bannerAd.setLocalExtra(localExtras)
        bannerAd.setAdListener(adListener)
        bannerAd.loadAd(request.bidResponse)
    }

    override fun createView(request: o_2, listener: b_2): View {
        // Every call returns the one banner built in init, whatever request and listener are
        // passed.
        return bannerAd
    }

    override fun destroy() {
        super.destroy()
        bannerAd.destroy()
    }
}
