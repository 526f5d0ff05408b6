/*
 * Wraps a loaded Pangle rewarded ad for full-screen display and forwards its click, show, dismiss
 * and reward callbacks to the mediation listener.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.velvovik.mediation.api.MediationContentLoader
import com.velvovik.mediation.core.MediationAdContent
import com.velvovik.mediation.core.MediationScreenContent

class RewardedAdWrapper(
    private val rewardedAd: PAGRewardedAd
) : MediationAdContent(), MediationScreenContent, PAGRewardedAdInteractionListener {

    override fun showScreen(listener: MediationContentLoader) {
        // The wrapper registers as the interaction listener right before showing, and the activity
        // comes from the listener's context service.
        rewardedAd.setAdInteractionListener(this)
        rewardedAd.show(listener.contextService.findActivity())
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdShowed() {
        listener?.onAdImpression(this)
    }

    override fun onAdDismissed() {
        listener?.onAdDismissed(this)
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        // Any reward callback counts as earned; the reward item is not inspected.
        listener?.onUserEarnedReward(this)
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {
    }
}
