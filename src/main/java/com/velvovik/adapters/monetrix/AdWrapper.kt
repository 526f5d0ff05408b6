/*
 * Wraps one loaded Monetrix ad so the mediation layer can show it, either as a banner view or as a
 * full-screen ad, and passes the SDK's callbacks on to the mediation listener. The wrapper
 * registers itself as the ad's listener only in createView or showScreen, right before the view is
 * returned or the ad is shown.
 */
package com.velvovik.adapters.monetrix

import android.view.View
import com.velvovik.mediation.api.MediationContentLoader
import com.velvovik.mediation.core.MediationAdContent
import com.velvovik.mediation.core.MediationBannerContent
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.MediationScreenContent
import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdError as MonetrixAdError
import com.monetrix.adsdk.api.AdListener
import com.monetrix.adsdk.api.banner.BannerAd
import com.monetrix.adsdk.api.interstitial.InstlAd
import com.monetrix.adsdk.api.reward.RwdAd
import com.monetrix.adsdk.api.reward.RwdAdListener
import ads.AdError

class AdWrapper(
    private val ad: Ad
) : MediationAdContent(), MediationScreenContent, MediationBannerContent, AdListener, RwdAdListener {

    /**
     * Precondition: the wrapped ad must be a BannerAd, because it is cast without a check. The
     * view takes its layout params from the request.
     */
    override fun createView(request: BannerAdRequest, listener: MediationContentLoader): View {
        val banner = (ad as BannerAd).adView().apply {
            layoutParams = request.createLayoutParams()
        }
        ad.setAdListener(this)
        return banner
    }

    override fun destroy() {
        super.destroy()
        ad.destroy()
    }

    override fun isExpired(): Boolean {
        // The ad counts as expired when either the mediation base expiry or the SDK's own expiry
        // reports true.
        return super.isExpired() || ad.hasExpired()
    }

    override fun showScreen(listener: MediationContentLoader) {
        // The local copy lets the `is` checks below smart-cast the property.
        val ad = ad
        when {
            ad is RwdAd -> {
                // Rewarded ads get the RwdAdListener overload so reward callbacks reach
                // onAdRewarded. An ad that is neither rewarded nor interstitial is reported as a
                // show failure instead.
                ad.setAdListener(this as RwdAdListener)
                ad.show()
            }
            ad is InstlAd -> {
                ad.setAdListener(this)
                ad.show()
            }
            else -> listener.onAdFailedToShow(this, AdError("Loaded not screen ad"))
        }
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdOpened() {
        listener?.onAdOpened(this)
    }

    override fun onAdDisplayed() {
        // The SDK's display callback is what the mediation layer counts as an impression.
        listener?.onAdImpression(this)
    }

    override fun onAdClosed() {
        listener?.onAdDismissed(this)
    }

    override fun onAdError(error: MonetrixAdError) {
        // Errors raised after loading are reported as show failures, mapped with the same code
        // table used for load errors.
        listener?.onAdFailedToShow(this, AdErrorMapper.toLoadError(error))
    }

    override fun onAdRewarded() {
        listener?.onUserEarnedReward(this)
    }
}
