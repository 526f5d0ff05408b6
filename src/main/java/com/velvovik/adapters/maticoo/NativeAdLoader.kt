/*
 * Loads one Maticoo native ad and relays the outcome. Construction builds the options, the video
 * muting setting and the ad loader, with this object as listener, then loads. The first load
 * result reaches the request once, after which the reference is dropped. Later display and click
 * callbacks go to the listener of the wrapped ad data.
 */
package com.velvovik.adapters.maticoo

import android.util.Log
import com.velvovik.mediation.core.f_2
import com.velvovik.mediation.core.s_2
import com.maticoo.sdk.ad.nativead.AdLoader
import com.maticoo.sdk.ad.nativead.NativeAd
import com.maticoo.sdk.ad.nativead.NativeAdListener
import com.maticoo.sdk.ad.nativead.NativeAdOptions
import com.maticoo.sdk.ad.video.VideoOptions
import com.maticoo.sdk.ad.utils.error.Error
import com.cleversolutions.ads.android.CAS

internal class NativeAdLoader(
    request: s_2,
    localExtras: Map<*, *>
): NativeAdListener(), f_2 {

    /**
     * The field is nullable so that only the first outcome is delivered; the load and
     * display-failure callbacks clear it.
     */
    private var request: s_2? = request
    private var adData: NativeAdData? = null

    init {
        val options = NativeAdOptions.Builder()
            .setAdChoicesPlacement(request.H())
            .setRequestId(request.bidResponse)
            .setLocalExtra(localExtras)
            .setLoadListener(this).build()
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(request.d())
            .build()
        AdLoader.Builder(request.context, request.unitId)
            .setNativeAdOptions(options)
            .setVideoOptions(videoOptions)
            .build().loadAd()
    }

    override fun onAdLoadSuccess(placementId: String, nativeAd: NativeAd) {
        // Kept so that later click and display events reach the ad's listener.
        request?.G(NativeAdData(nativeAd).also { adData = it })
        request = null
    }

    override fun onAdLoadFailed(placementId: String, error: Error) {
        request?.x(mapError(error))
        request = null
    }

    /**
     * A display failure both fails a still-pending request and reports the mapped error to the ad
     * data's listener.
     */
    override fun onAdDisplayFailed(placementId: String, error: Error) {
        val exception = mapError(error)
        request?.x(exception)
        request = null

        adData?.let { data ->
            data.listener?.i(data, mapError(error))
        }
    }

    override fun onAdDisplayed(placementId: String) {
        // This callback only logs, in debug mode, under the listener's log tag; nothing is
        // forwarded.
        adData?.let { data ->
            data.listener?.also { listener ->
                if (CAS.settings.debugMode) {
                    Log.println(Log.DEBUG, "CAS.AI", "${listener.logTag}: onAdDisplayed")
                }
            }
        }
    }

    override fun onAdClicked(placementId: String) {
        adData?.let { data ->
            data.listener?.L(data)
        }
    }

    override fun onAdClosed(placementId: String) {
        // As with onAdDisplayed, this callback only writes a debug log.
        adData?.let { data ->
            data.listener?.also { listener ->
                if (CAS.settings.debugMode) {
                    Log.println(Log.DEBUG, "CAS.AI", "${listener.logTag}: onAdClosed")
                }
            }
        }
    }
}
