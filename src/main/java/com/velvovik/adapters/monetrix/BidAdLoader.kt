/*
 * Loads a Monetrix ad for one mediation request and then either enters it into an auction or hands
 * it over directly. For a bidding request, this loader is returned as a bid priced from the SDK
 * bid. Any other request gets the ad wrapped in AdWrapper at once, priced at the floor CPM. In the
 * bidding path, the ad and bid are held until onAuctionWin notifies the SDK and delivers the ad,
 * or onAuctionLoss notifies the SDK and destroys it.
 */
package com.velvovik.adapters.monetrix

import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.AuctionParticipant
import com.velvovik.mediation.core.AuctionWinRequest
import com.velvovik.mediation.core.BiddingAdRequest
import com.velvovik.mediation.core.MediationAdContent
import com.velvovik.mediation.core.MediationBid
import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdBid
import com.monetrix.adsdk.api.AdError as MonetrixAdError
import com.monetrix.adsdk.api.AdLoadCallback
import com.monetrix.adsdk.api.banner.BannerAd
import ads.AdError
import ads.BidderIds

class BidAdLoader(request: AdRequest?) : MediationAdContent(), MediationBid, AuctionParticipant, AdLoadCallback {

    private var pendingRequest: AdRequest? = request
    private var ad: Ad? = null
    private var bid: AdBid? = null

    override fun getBidResponse(): String = "Not used"

    override fun isExpired(): Boolean {
        return super.isExpired() || ad?.hasExpired() == true
    }

    override fun destroy() {
        super.destroy()
        ad?.destroy()
        ad = null
        bid = null
    }

    override fun onAdLoaded(ad: Ad) {
        // Only the first load result is handled. Clearing the request turns later onAdLoaded and
        // onError calls into no-ops.
        val request = pendingRequest ?: return
        pendingRequest = null
        this.ad = ad
        creativeId = ad.creativeId
        bid = ad.bid

        unitId = request.unitId
        if (ad is BannerAd) {
            val bounds = request.asBannerRequest().requestedSize()
            val width = ad.width
            val height = ad.height
            // A banner larger than the requested size in either dimension is rejected. For
            // example, 320x100 against a 320x50 slot fails on height.
            if (width > bounds.width() || height > bounds.height()) {
                request.onFailure(
                    AdError(
                        10,
                        "Loaded invalid ad size: $width, $height"
                    )
                )
                return
            }
        }
        if (request is BiddingAdRequest) {
            val bid = bid
            if (bid == null) {
                request.onFailure(AdError(10, "Not bid ad unit"))
            } else {
                // The price comes from the SDK bid with precision 1, whereas direct delivery uses
                // the floor with precision 2.
                costPerMille = bid.biddingPrice
                revenuePrecision = 1
                request.onBidLoaded(this)
            }
        } else {
            costPerMille = request.floorCpm()
            revenuePrecision = 2
            // Direct delivery hands the ad to the wrapper, so the loader drops its references. A
            // later destroy of the loader then leaves the delivered ad alone.
            this.ad = null
            this.bid = null
            deliverAd(ad, request)
        }
    }

    override fun onError(error: MonetrixAdError) {
        pendingRequest?.onFailure(AdErrorMapper.toLoadError(error))
        pendingRequest = null
    }

    private fun deliverAd(ad: Ad, request: AdRequest) {
        val wrapper = AdWrapper(ad)
        // The identifiers and pricing set in onAdLoaded are copied here, so deliverAd must run
        // only after they are assigned.
        wrapper.unitId = unitId
        wrapper.creativeId = creativeId
        wrapper.costPerMille = costPerMille
        wrapper.revenuePrecision = revenuePrecision

        if (ad is BannerAd) {
            request.asBannerRequest().onBannerLoaded(wrapper)
        } else {
            request.asScreenRequest().onScreenAdLoaded(wrapper)
        }
    }

    override fun onAuctionWin(request: AuctionWinRequest, price: Double, code: Int) {
        val ad = ad
        val bid = bid
        // References are cleared before delivery so the won ad belongs to the wrapper. A repeated
        // win call then finds no ad and fails.
        this.bid = null
        this.ad = null

        if (ad == null) {
            request.onFailure(AdError("Ad or bid not found"))
            return
        }

        // The win notice goes to the SDK bid only when one exists, with the mediation bidder code
        // resolved through BidderIds.
        bid?.notifyWin(price, BidderIds.resolve(code))

        deliverAd(ad, request)
    }

    override fun onAuctionLoss(reason: Int, price: Double, bidder: Int) {
        bid?.notifyLoss(price, BidderIds.resolve(bidder), reason)
        bid = null
        // On a loss the held ad is destroyed, since it will not be delivered.
        ad?.destroy()
        ad = null
    }
}
