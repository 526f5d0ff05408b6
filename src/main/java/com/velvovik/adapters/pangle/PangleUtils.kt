/*
 * Shared helpers for the Pangle adapters. They translate mediation banner sizes and Pangle error
 * codes into their counterparts, push user data into the SDK config, and route load errors to a
 * request.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.MediationRequest
import ads.AdError

fun getBannerSize(request: BannerAdRequest): PAGBannerSize {
    return when {
        // Adaptive sizes are checked first and keep the requested width. The anchored size also
        // depends on the current orientation, which is read through the context.
        request.requestedSize().isAnchoredAdaptive() -> {
            PAGBannerSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                request.context, request.requestedSize().width()
            )
        }
        request.requestedSize().isInlineAdaptive() -> {
            PAGBannerSize.getInlineAdaptiveBannerAdSize(
                request.requestedSize().width(),
                request.requestedSize().height()
            )
        }
        else -> {
            // Fixed sizes are picked by sizeType: 2 gives BANNER_W_300_H_250, 1 gives
            // BANNER_W_728_H_90, and any other value gives BANNER_W_320_H_50.
            when (request.sizeType()) {
                2 -> PAGBannerSize.BANNER_W_300_H_250
                1 -> PAGBannerSize.BANNER_W_728_H_90
                else -> PAGBannerSize.BANNER_W_320_H_50
            }
        }
    }
}

fun toLoadError(code: Int, message: String?): AdError {
    return when {
        code == -16 || code == 20001 -> AdError.NO_FILL

        code == -2 || code == 601 || code == 602 -> AdError.NO_CONNECTION

        code == -11 -> AdError.EXPIRED

        code == 10000 -> AdError.NOT_INITIALIZED

        // Codes from 40000 through 49999 map to code 10 and keep the SDK message.
        40000 <= code && code < 50000 -> {
            AdError(10, message)
        }

        else -> AdError(0, "$message Code: $code")
    }
}

fun setUserData(request: MediationRequest) {
    // Without the pag_config_user_data extra, the SDK config is left unchanged.
    val userData = request.findExtra("pag_config_user_data") ?: return
    PAGConfig.setUserData(userData)
}

fun reportLoaded(request: MediationRequest, ad: PangleAd) {
}

fun reportLoadError(request: AdRequest?, code: Int, message: String?) {
    // A null request, as happens after a load listener has already reported, is ignored.
    request?.onFailure(toLoadError(code, message))
}
