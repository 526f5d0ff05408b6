/*
 * Adapts a loaded Pangle native ad to the mediation native content. The constructor copies the
 * ad's text, icon and media flags, and the create methods supply the ad-logo and media views.
 * onRenderedInView registers the rendered layout with Pangle, so that Pangle's click and show
 * callbacks reach the mediation listener as click and impression events.
 */
package com.velvovik.adapters.pangle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.velvovik.mediation.MediationNativeContent
import com.velvovik.mediation.api.MediationContentLoader
import com.velvovik.sdk.nativead.NativeAdAssetsView
import kotlin.math.roundToInt

class NativeAdWrapper(
    private val nativeAd: PAGNativeAd
) : MediationNativeContent(), PAGNativeAdInteractionListener {

    init {
        val data = nativeAd.nativeAdData
        headline = data.title
        body = data.description
        callToAction = data.buttonText
        // The icon URL is parsed into a Uri only when one exists; otherwise iconUri stays null.
        iconUri = data.icon?.imageUrl?.let(Uri::parse)
        adLabel = null
        // Video is decided by the media type, while hasMediaContent depends only on whether a
        // media view exists.
        hasVideoContent = data.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo
        mediaContentHeightRequired = 0
        hasMediaContent = data.mediaView != null
        hasAdChoices = true
    }

    override fun createAdChoicesContentView(context: Context): View? {
        return nativeAd.nativeAdData?.adLogoView?.apply {
            val density = context.resources.displayMetrics.density
            // The logo view is sized at 25 by 15 dp converted to pixels. For example, at density 2
            // it becomes 50 by 30 px.
            val width = (density * 25f).roundToInt()
            val height = (density * 15f).roundToInt()
            layoutParams = FrameLayout.LayoutParams(width, height)
        }
    }

    override fun createMediaContentView(context: Context): View? {
        return nativeAd.nativeAdData?.mediaView
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssetsView,
        listener: MediationContentLoader
    ) {
        // The call-to-action view is passed as the only creative view, and only if the layout has
        // one. The assets' clickableViews are passed as the regular click list.
        val creativeViews = ArrayList<View>()
        val actionView = assets.callToActionView
        if (actionView != null) {
            creativeViews += actionView
        }

        nativeAd.registerViewForInteraction(
            view,
            assets.clickableViews,
            creativeViews,
            null,
            this
        )
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdDismissed() {
    }

    override fun onAdShowed() {
        // Pangle's show callback is forwarded as the impression.
        listener?.onAdImpression(this)
    }
}
