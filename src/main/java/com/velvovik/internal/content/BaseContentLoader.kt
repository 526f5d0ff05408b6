/*
 * Bridges one mediated ad result to the SDK's loader lifecycle by attaching a loaded ad,
 * forwarding its callbacks and releasing or reloading it. Ad callbacks first update the
 * NativeAdWrapper on the calling thread, then post to SdkExecutor to run the subclass hooks.
 * Throws from those hooks are caught and logged, except in handleLoadError. attachAd sets
 * currentAd and contentListener together, and releaseAd clears currentAd and destroys the old ad
 * later on the executor.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.content.screen.ScreenAdLoader
import com.velvovik.internal.services.AdLoadErrorEvent
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.MediationContentLoader
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.AdResult
import com.velvovik.mediation.core.MediationBid
import com.velvovik.mediation.isLoggable
import com.velvovik.mediation.logMessage
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.SdkExecutor
import ads.AdError

internal abstract class BaseContentLoader(
    context: Context,
    request: NativeAdRequest
) : ContentLoader(context, request), MediationContentLoader {

    /**
     * The applied ad. It is null until attachAd runs and becomes null again after releaseAd.
     */
    var currentAd: AdResult? = null
    /**
     * releaseAd leaves this alone, so it can still hold the previous ad's wrapper until the next
     * attachAd.
     */
    var contentListener: NativeAdWrapper? = null

    final override fun onAdExpired(ad: AdResult) {
        SdkExecutor.post { notifyExpired(this, ad) }
    }

    final override fun onAdClicked(ad: AdResult) {
        contentListener?.trackClick(ad, this)
        SdkExecutor.post { notifyClicked(this, ad) }
    }

    override fun onAdImpression(ad: AdResult) {
        contentListener?.trackShown(ad, this)
    }

    /**
     * The activity is returned only if it is neither finishing nor destroyed. Otherwise the ad is
     * failed with AdError(13) and the caller gets null.
     */
    final override fun getActivity(ad: AdResult): Activity? {
        val activity = AppServices.contextService.getActivityOrNull()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            onAdLoadFailed(ad, AdError(13))
            return null
        }
        return activity
    }

    final override fun getContextService(): MediationContextService {
        return AppServices.contextService
    }

    final override fun getFormat(): AdFormat {
        return container.format
    }

    override fun getSdkVersion(): String? {
        return null
    }

    final override fun getPlacement(): String? {
        return container.getString("cas_placement")
    }

    /**
     * The wrapper's flags are set first. A load error event is scheduled only for code 0, which
     * every ContentLoadError has. The subclass is then notified on the executor.
     */
    final override fun onAdLoadFailed(ad: AdResult, error: AdError) {
        contentListener?.let {
            it.flags = 19
            if (error.code == 0) {
                SdkExecutor.schedule(
                    AdLoadErrorEvent(128, it.container, error, it.ad, it.info.format, it.loadMode)
                )
            }
        }
        SdkExecutor.post { notifyLoadFailed(this, ad, error) }
    }

    /**
     * The old ad is not released here, so callers release it first, as onAdLoaded does.
     */
    fun attachAd(ad: AdResult) {
        currentAd = ad
        ad.setListener(this)
        if (this is ScreenAdLoader) container.format = AdFormat.REWARDED
        contentListener = NativeAdWrapper(ad, container, loadMode)
    }

    /**
     * Activates or deactivates this loader.
     * If the value is the same as active, then no action is performed.
     */
    fun setActive(value: Boolean) {
        // Deactivating cancels the pending task. Activating starts a load only when no ad is
        // applied.
        if (active != value) {
            active = value
            if (!value) {
                task?.cancel()
                task = null
            }
            if (value && currentAd == null) loadAd()
        }
    }

    final override fun onAdImpressionTracked(ad: AdResult) {
        contentListener?.let {
            // If applyRevenueUpdate returns false, neither onAdImpression nor handleImpression
            // runs for this call.
            if (!it.applyRevenueUpdate(ad, this)) return
            // When the lowest flag bit is clear, onAdImpression also records the shown event.
            if ((it.flags and 1) != 1) {
                onAdImpression(ad)
            }
            SdkExecutor.post { notifyImpression(this, it) }
        }
    }

    abstract fun handleImpression(listener: NativeAdWrapper)

    abstract fun handleClicked(ad: AdResult)

    abstract fun handleLoadError(ad: AdResult, error: AdError)

    open fun destroyAd(ad: AdResult) {
        try {
            ad.destroy()
        } catch (ex: Throwable) {
            logMessage("On Destroy ad ${Log.getStackTraceString(ex)}", Log.ERROR)
        }
    }

    /**
     * The loader is deactivated first so no reload starts. Then the container is detached, the ad
     * is unregistered and the ad is released as not expired.
     */
    open fun reset() {
        setActive(false)

        container.callback = null
        container.label = ""
        container.result = null

        currentAd?.let {
            AppServices.adRegistry.remove(it)
        }
        releaseAd(false)
    }

    /**
     * Expiry of any ad other than the applied one is ignored. An active loader reloads, an
     * inactive one reports AdError.EXPIRED, and a destroyed one does nothing.
     */
    fun handleExpired(ad: AdResult) {
        if (currentAd == ad) {
            if (isLoggable(Log.WARN)) {
                logMessage(ad.sourceName + ": Ad Expired", Log.WARN)
            }
            if (!destroyed) {
                releaseAd(true)
                if (active) {
                    loadAd()
                    return
                }
                onLoadError(AdError.EXPIRED)
            }
        }
    }

    /**
     * Bids go straight to the parent. Example: with a live ad at costPerMille 1.5 applied, a back
     * fill ad at -1.0 is skipped and the parent is told the live ad loaded.
     */
    override fun onAdLoaded(request: AdRequest, ad: AdResult) {
        if (ad is MediationBid) {
            super.onAdLoaded(request, ad)
            return
        }
        // A back fill ad does not replace an applied live ad
        val current = currentAd
        if (current != null && ad.costPerMille < 0.0 && current.costPerMille > 0.0) {
            if (isLoggable(Log.DEBUG)) {
                logMessage(ad.sourceName + ": Skip back fill ad as live ad is applied", Log.DEBUG)
            }
            super.onAdLoaded(request, current)
            return
        }
        // If the same ad is delivered again it stays attached. A different ad replaces the old
        // one, which is released first.
        if (currentAd != ad) {
            releaseAd(false)
            attachAd(ad)
        }
        super.onAdLoaded(request, ad)
    }

    fun setPlacement(placement: String?) {
        container.setParameter("cas_placement", placement)
        // The placement is stored even when it is too long. From 100 characters up, only an error
        // is logged.
        if (placement != null && placement.length >= 100) {
            logMessage(
                "Placement name exceeds the maximum allowed length of 100 characters: $placement",
                Log.ERROR
            )
        }
    }

    /**
     * lastError is cleared even when no ad is applied. Since destruction is deferred, currentAd is
     * already null when destroyAd runs.
     */
    open fun releaseAd(expired: Boolean) {
        lastError = null
        val ad = currentAd ?: return
        currentAd = null

        SdkExecutor.post {
            destroyAdAsync(ad)
        }
    }

    private fun destroyAdAsync(ad: AdResult) {
        destroyAd(ad)
    }

    override fun onAdHidden(ad: AdResult) {}

    override fun onAdShown(ad: AdResult) {}

    companion object {
        private fun notifyImpression(loader: BaseContentLoader, listener: NativeAdWrapper) {
            try {
                loader.handleImpression(listener)
            } catch (ex: Throwable) {
                loader.logMessage("On Ad Impression ${Log.getStackTraceString(ex)}", Log.ERROR)
            }
        }

        private fun notifyClicked(loader: BaseContentLoader, ad: AdResult) {
            try {
                loader.handleClicked(ad)
            } catch (ex: Throwable) {
                loader.logMessage("On Ad Clicked ${Log.getStackTraceString(ex)}", Log.ERROR)
            }
        }

        private fun notifyLoadFailed(
            loader: BaseContentLoader,
            ad: AdResult,
            error: AdError
        ) {
            loader.handleLoadError(ad, error)
        }

        private fun notifyExpired(loader: BaseContentLoader, ad: AdResult) {
            try {
                loader.handleExpired(ad)
            } catch (ex: Throwable) {
                loader.logMessage("On Ad Expired ${Log.getStackTraceString(ex)}", Log.ERROR)
            }
        }
    }
}
