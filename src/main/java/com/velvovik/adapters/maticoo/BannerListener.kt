/*
 * Turns Maticoo banner callbacks into mediation calls: the load outcome goes once to the o_2
 * request, as C with the adapter or x with the mapped error. Show, show failure, click and close
 * go to the adapter's listener, and are skipped while it is null.
 */
package com.velvovik.adapters.maticoo

import android.view.View
import com.velvovik.mediation.core.o_2
import com.maticoo.sdk.ad.banner.BannerAdListener
import com.maticoo.sdk.ad.utils.error.Error

internal class BannerListener(
    private var request: o_2?,
    private val adapter: BannerAdapter
): BannerAdListener() {
    override fun onBannerAdReady(placementId: String, view: View) {
        // The first ready or failed callback answers the request. Later ones are dropped because
        // it is cleared.
        request?.C(adapter)
        request = null
    }

    override fun onBannerAdFailed(placementId: String, error: Error) {
        request?.x(mapError(error))
        request = null
    }

    override fun onBannerAdShow(placementId: String) {
        adapter.listener?.m(adapter)
    }

    /**
     * Show failures reach the listener, not the request, so they still arrive after a load outcome
     * has cleared the request.
     */
    override fun onBannerAdShowFailed(placementId: String, error: Error) {
        adapter.listener?.i(adapter, mapError(error))
    }

    override fun onBannerAdClicked(placementId: String) {
        // A click makes two calls on the same listener, L then b, in that order.
        adapter.listener?.let { listener ->
            listener.L(adapter)
            listener.b(adapter)
        }
    }

    override fun onBannerAdClosed(placementId: String) {
        adapter.listener?.w(adapter)
    }
}
