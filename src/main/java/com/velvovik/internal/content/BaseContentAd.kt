/*
 * Serves as the base for a mediation content ad that takes its application, activity, consent,
 * privacy and readiness from AppServices, and merges its adapter's keys with the inherited ones.
 * It is also a scheduled task whose run reports a load timeout. setTimeoutHandler records the
 * handler that holds the pending run, while run and cancelTimeout clear it again. onLoadFailed
 * logs the failure with the elapsed time and then cancels any pending timeout.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.util.Log
import ads.AdError
import com.velvovik.internal.mediation.MediationUnitSettings
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.ConsentState
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.PrivacyState
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.isLoggable
import com.velvovik.mediation.log
import com.velvovik.sdk.base.ScheduledTask

abstract class BaseContentAd(
    override val casId: String
) : AdParameters(null), MediationAd, ScheduledTask {

    /**
     * Load start time in milliseconds; while it is 0, elapsedMillis reports 0 instead of a time
     * since the epoch.
     */
    final override var timestamp: Long = 0L

    /**
     * Handler on which this task is posted as the timeout callback; a non-null value is what
     * isTimeoutScheduled reports.
     */
    private var timeoutHandler: Handler? = null
    final override fun isTimeoutScheduled(): Boolean = timeoutHandler != null

    var adapter: MediationUnitSettings? = null
    final override val label: String
        get() = adapter?.label ?: ""

    final override val keys: Set<String>
        get() {
            // Without an adapter, or with null adapter keys, the inherited set is returned as is;
            // otherwise a new HashSet is built so the inherited set is not modified, e.g. {a} plus
            // adapter {b} gives {a, b}.
            val global = super.keys
            val adapterKeys = adapter?.keys ?: return global
            val combined = HashSet<String>(global)
            combined += adapterKeys
            return combined
        }

    final override val context: Application
        get() = AppServices.contextService.application

    final override val contextService: MediationContextService
        get() = AppServices.contextService

    final override fun currentActivity(): Activity? = AppServices.contextService.activity

    /**
     * On a missing activity the failure is reported here with AdError(13), so callers only need to
     * stop on null.
     */
    final override fun findActivity(): Activity? {
        return currentActivity() ?: run {
            onLoadFailed(AdError(13))
            null
        }
    }

    override val consent: ConsentState
        get() = AppServices.consent

    final override val privacy: PrivacyState
        get() = AppServices.privacy

    final override val isReady: Boolean
        get() = AppServices.isSdkReady()

    final override fun setTimeoutHandler(handler: Handler?) {
        timeoutHandler = handler
    }

    /**
     * Example: timestamp 1000 and current time 1250 give 250.
     */
    fun elapsedMillis(): Long = if (timestamp > 0) System.currentTimeMillis() - timestamp else 0

    final override fun run() {
        // The handler is cleared before reporting, so isTimeoutScheduled is already false while
        // onLoadFailed runs.
        timeoutHandler = null
        onLoadFailed(AdError.TIMEOUT)
    }

    final override fun cancelTimeout() {
        // Calling this with nothing scheduled does nothing, because the handler is null.
        timeoutHandler?.removeCallbacks(this)
        timeoutHandler = null
    }

    override fun onLoadFailed(error: AdError) {
        // Errors with codes 10, 8 and content errors are logged as warnings
        val level = if (error.code != 10 && error.code != 8 && error !is ContentAdError) {
            Log.VERBOSE
        } else Log.WARN
        // Overrides must reach this implementation so that a pending timeout is cancelled after a
        // failure.
        if (isLoggable(level)) log("Failed: ${error} [${elapsedMillis()} ms]", level)
        cancelTimeout()
    }

}
