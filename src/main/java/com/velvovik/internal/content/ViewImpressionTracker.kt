/*
 * Fires a view impression once the ad's view has been seen visible on screen twice, polling on the
 * SDK handler. Only weak references are held, so if the view or content is collected, or the
 * content expires, polling stops.
 */
package com.velvovik.internal.content

import android.graphics.Rect
import android.view.View
import com.velvovik.mediation.core.MediationAdContent
import com.velvovik.sdk.base.SdkExecutor
import java.io.Closeable
import java.lang.ref.WeakReference

internal class ViewImpressionTracker(
    view: View,
    adContent: MediationAdContent
) : Runnable, Closeable {

    private val viewRef = WeakReference(view)
    private val adContentRef = WeakReference(adContent)
    /**
     * 500 / 250 gives 2 checks. Runs where the view is hidden do not reset the count, so the
     * earliest impression comes at the check 250 ms after the first one.
     */
    private var remainingChecks = VIEW_IMPRESSION_DELAY / VIEW_CHECK_INTERVAL
    private val visibleRect = Rect()

    init {
        SdkExecutor.handler().post(this)
    }

    final override fun close() {
        // After an impression the count is already 0, so close does nothing.
        if (remainingChecks <= 0) return
        remainingChecks = 0
        viewRef.clear()
        SdkExecutor.handler().removeCallbacks(this)
    }

    final override fun run() {
        val view = viewRef.get() ?: return
        val adContent = adContentRef.get() ?: return
        if (adContent.isExpired()) return

        if (view.getGlobalVisibleRect(visibleRect) && --remainingChecks <= 0) {
            adContent.onViewImpression(view)
            adContent.impressionTracker = null
        } else {
            SdkExecutor.handler().postDelayed(this, VIEW_CHECK_INTERVAL)
        }
    }

    companion object {
        private const val VIEW_IMPRESSION_DELAY = 500L
        private const val VIEW_CHECK_INTERVAL = 250L
    }
}
