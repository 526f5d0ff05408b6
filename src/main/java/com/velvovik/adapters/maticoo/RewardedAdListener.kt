/*
 * Relays Maticoo rewarded video callbacks. The load outcome goes once to the pending request,
 * which is then cleared. Show, show failure, click, close and reward events go to the adapter's
 * current listener and are skipped while none is set.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.mediation.core.x_2
import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.ad.video.RewardedVideoListener

internal class RewardedAdListener(
    private var request: x_2?,
    private val adapter: RewardedAdapter
): RewardedVideoListener() {
    override fun onRewardedVideoAdLoadSuccess(placementId: String) {
        request?.Q(adapter)
        request = null
    }

    override fun onRewardedVideoAdLoadFailed(placementId: String, error: Error) {
        request?.x(mapError(error))
        request = null
    }

    override fun onRewardedVideoAdShowed(placementId: String) {
        adapter.listener?.m(adapter)
    }

    override fun onRewardedVideoAdShowFailed(placementId: String, error: Error) {
        adapter.listener?.i(adapter, mapError(error))
    }

    override fun onRewardedVideoAdClicked(placementId: String) {
        adapter.listener?.L(adapter)
    }

    override fun onRewardedVideoAdClosed(placementId: String) {
        adapter.listener?.w(adapter)
    }

    override fun onRewardedVideoAdRewarded(placementId: String) {
        adapter.listener?.u(adapter)
    }
}
