/*
 * Wraps a loaded Maticoo native ad as mediation ad data. The constructor copies the text and icon
 * assets, turning empty strings into null, and flags media and video content. Media view creation,
 * rendering and impressions are each forwarded to the SDK ad, and destroy releases both.
 */
package com.velvovik.adapters.maticoo

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.velvovik.mediation.api.b_2
import com.velvovik.mediation.f_2
import com.velvovik.sdk.nativead.c_2
import com.maticoo.sdk.ad.nativead.NativeAd
import com.maticoo.sdk.ad.nativead.view.MediaView
import com.maticoo.sdk.core.imp.nativead.MediaContentImpl

internal class NativeAdData(ad: NativeAd): f_2() {

    private val nativeAd: NativeAd
    private var mediaView: MediaView? = null

    init {
        nativeAd = ad
        headline = nativeAd.headline.ifEmpty { null }
        body = nativeAd.body.ifEmpty { null }
        callToAction = nativeAd.callToAction.ifEmpty { null }
        // The icon drawable is copied only when a non-empty URL exists; otherwise iconUri is null
        // and icon keeps its inherited value.
        val iconURL = nativeAd.icon.url?.ifEmpty { null }
        if (iconURL != null) {
            icon = nativeAd.icon.drawable
            iconUri = Uri.parse(iconURL)
        } else {
            iconUri = null
        }
        adLabel = null
        val mediaContent = nativeAd.mediaContent
        hasMediaContent = !mediaContent.contentUrl.isNullOrEmpty()
        if (hasMediaContent && mediaContent is MediaContentImpl) {
            // Video is flagged only for the SDK's own media implementation with type 1; other
            // content leaves hasVideoContent unchanged.
            hasVideoContent = mediaContent.type == 1
        }
    }

    override fun createMediaContentView(context: Context): View {
        // The view is cached, so repeated calls return the one view that onRenderedInView later
        // fills.
        mediaView?.let { return it }
        return MediaView(context).also { mediaView = it }
    }

    override fun destroy() {
        super.destroy()
        nativeAd.destroy()
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: c_2,
        listener: b_2
    ) {
        // When no media view was ever created, this is skipped and null is passed to registration.
        mediaView?.setMediaContent(nativeAd.mediaContent)
        nativeAd.registerViewForInteraction(
            view,
            mediaView,
            assets.clickableViews)
        overrideImpressionHandling(view)
    }

    override fun onViewImpression(view: View) {
        super.onViewImpression(view)
        nativeAd.recordDisplay(view)
    }
}
