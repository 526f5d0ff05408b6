/*
 * Wraps a loaded native ad result as the ad information that is reported and tracked. The
 * constructor copies unit, creative, revenue and source data from the AdResult, registers the ad
 * for expiry, and sends a load event with latency and load mode. Later, trackShown,
 * applyRevenueUpdate and trackClick refresh this data and send events, and each uses a bit in
 * flags through markFlag so it acts only once. Revenue comes from cost per mille, scaled by the
 * adapter's revenue multiplier. updateExtras chooses the source, mediator and price label from
 * mediation parameters when they are present.
 */
package com.velvovik.internal.content

import android.util.Log
import ads.AdInfo
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.main.MainAdapter
import com.velvovik.internal.mediation.MediationSource
import com.velvovik.internal.mediation.MediationSourceResolver
import com.velvovik.internal.services.AdLoadErrorEvent
import com.velvovik.internal.services.AppServices
import com.velvovik.internal.services.ExpiringAd
import com.velvovik.mediation.api.MediationContentLoader
import com.velvovik.mediation.core.AdResult
import com.velvovik.mediation.isLoggable
import com.velvovik.mediation.log
import com.velvovik.sdk.AdDetails
import com.velvovik.sdk.base.SdkExecutor
import org.json.JSONArray
import java.util.Locale

class NativeAdWrapper(
    ad: AdResult,
    request: NativeAdRequest,
    loadMode: Int
) : AdInfo, AdDetails, AdTracker {

    /**
     * Construction throws IllegalArgumentException when no adapter is registered for the request's
     * CAS id.
     */
    private val mainAdapter: MainAdapter = requireNotNull(AdapterRegistry.findAdapter(request.casId)) {
        "Required Main ad adapter for CAS Id `${request.casId}` is not created yet"
    }.mainAdapter

    private val casId = request.casId
    override val format = request.format
    override val placement = request.getString("cas_placement")

    /**
     * Bit set of SHOWN, REVENUE_UPDATED and CLICKED.
     */
    private var flags = 0

    private var source = MediationSource.CAS
    override val sourceId: Int
        get() = source.networkId
    override val displayName: String
        get() = currencyCode?.let { source.name + it } ?: source.name
    override var mediator: String = "cas"
        private set
    override var priceText: String? = null
        private set
    override var revenue = 0.0
        private set
    override var costPerMille: Double = 0.0
        private set
    override var revenuePrecision = 0
        private set
    override var unitId: String? = null
        private set
    override var creativeId: String? = null
        private set
    private var currencyCode: String? = null


    /**
     * The init block runs after the property initializers above it, so mainAdapter is already set
     * when updateRevenue reads its revenue config.
     */
    init {
        revenuePrecision = ad.revenuePrecision
        unitId = ad.unitId
        creativeId = ad.creativeId
        updateRevenue(ad)
        updateExtras(ad)

        // Register the ad to expire in 3 hours
        val expiringAds = AppServices.expiringAds
        val expiring = ExpiringAd(ad, System.currentTimeMillis() + 10800000)
        synchronized(expiringAds.lock) {
            expiringAds.entries.add(expiring)
        }

        // Tracker 2 is used only if the loaders provide it; each value in params is written right
        // after its key is set.
        mainAdapter.loaders.getTracker(2)?.run {
            attach(this@NativeAdWrapper, null)
            params.apply {
                key = "latency"
                long = request.elapsedMillis()

                // Load modes 0 to 3 map to letters; any other mode leaves load_mode out.
                when (loadMode) {
                    0 -> "M"
                    1 -> "A"
                    2 -> "R"
                    3 -> "I"
                    else -> null
                }?.let {
                    key = "load_mode"
                    string = it
                }
            }
            SdkExecutor.execute(this)
        }
    }

    fun updateExtras(ad: AdResult) {
        // Cleared first so that a suffix from an earlier result does not survive a refresh.
        currencyCode = null
        val values = ad.extras as? MediationUnitParams
        if (values != null) {
            priceText = values.unitLabel
            mediator = values.mediation

            // Leading letters of the unit label become a display name suffix
            if (
                ad.sourceId == 30
                && !values.unitLabel.contains('x')
            ) for (i in values.unitLabel.indices) {
                if (!values.unitLabel[i].isLetter()) {
                    currencyCode = if (i != 0) {
                        values.unitLabel.substring(0, i).uppercase(Locale.ROOT)
                    } else null
                    break
                }
            }

            source = values.source
        } else {
            priceText = null
            mediator = "cas"
            source = MediationSourceResolver.resolve(ad.sourceId)
        }
    }

    fun updateRevenue(ad: AdResult) {
        costPerMille = ad.costPerMille
        // A negative CPM zeroes both values. Otherwise revenue is CPM times the multiplier
        // (applied only when flag 0x200 is set), rounded to 3 decimals, e.g. 1.23456 × 1 gives
        // 1.235; costPerMille keeps the unrounded value.
        revenue = if (ad.costPerMille < 0.0) {
            costPerMille = 0.0
            0.0
        } else {
            val revenueConfig = mainAdapter.revenueConfig
            val multiplier =
                if (revenueConfig.flags and 0x200 == 0x200)
                    revenueConfig.multiplier else 1f

            Math.rint(ad.costPerMille * multiplier * 1000.0) / 1000.0
        }
    }

    /**
     * Returns true, changing nothing, if every bit of flag is already set; otherwise it sets them
     * and returns false, so callers use it as a run-once guard.
     */
    fun markFlag(flag: Int): Boolean {
        val f = flags
        return if (f and flag == flag) {
            true
        } else {
            flags = f or flag
            false
        }
    }

    fun applyRevenueUpdate(ad: AdResult, debugUnit: MediationContentLoader): Boolean {
        // A repeat call returns false and does nothing.
        if (markFlag(REVENUE_UPDATED)) return false
        ad.extras?.let {
            // Deliver post billing notice
            val billingNotice = it.getParameter("cas_bid_bill")
            if (billingNotice != null) {
                // The parameter is cleared before submission, so a later call cannot deliver the
                // notice again.
                it.setParameter("cas_bid_bill", null)
                if (debugUnit.isLoggable(Log.VERBOSE)) debugUnit.log("${ad.sourceName}: Post billing notice", Log.VERBOSE)
                SdkExecutor.submit(billingNotice as Runnable)
            }
            // Update actual bid information for previous cycle
            if (it.getParameter("cas_bid_unknown") == 1) {
                val actualCPM = ad.costPerMille.toFloat()
                val sourceId = ad.sourceId
                // Every unit of the same source whose label contains "Bid" gets the actual CPM in
                // this format's row; an index outside that row is logged instead of written.
                for (i in mainAdapter.bidTable.units.indices) {
                    val unit = mainAdapter.bidTable.units[i]
                    if (unit.source.id == sourceId && unit.label.contains("Bid")) {
                        val table = mainAdapter.bidTable.bidValues[format.index]
                        if (table != null && i < table.size)
                            table[i] = actualCPM
                        else
                            AppServices.INTERNAL_UNIT.log(
                                "Invalid CPM update for $format with index $i", Log.ERROR
                            )
                    }
                }
            }
        }

        val oldCostPerMille = costPerMille
        var updateQuality = 0

        // Keep the previous revenue for sources that ignore fresh revenue
        val ignoredSources = mainAdapter.config.getParameter("ignore_fresh_irld_sc") as? JSONArray
        val restoreRevenue =
            if (ignoredSources != null && ignoredSources.length() > 0) {
                var ignored = false
                for (i in 0 until ignoredSources.length()) {
                    if (source.networkId == ignoredSources.optInt(i, -2)) {
                        ignored = true
                        break
                    }
                }
                ignored
            } else {
                source.id == 30 && source.networkId != 61
            }

        if (restoreRevenue) {
            // The kept values are written back into the ad, so code reading the ad afterwards sees
            // the previous revenue.
            ad.costPerMille = oldCostPerMille
            ad.revenuePrecision = revenuePrecision
        } else {
            // Check new revenue is more than 80% of current revenue
            val newCostPerMille = ad.costPerMille
            if (newCostPerMille > 0.0) {
                // Example: old 2.0 and new 1.5 fall by 0.5, more than 0.4, so the quality is 32; a
                // new value of 1.7 falls by only 0.3.
                if (oldCostPerMille - newCostPerMille > oldCostPerMille * 0.2) {
                    if (debugUnit.isLoggable(Log.DEBUG)) debugUnit.log("${ad.sourceName}: Revenue fell more than 20%", Log.DEBUG)
                    updateQuality = 32
                }
            } else if (ad.revenuePrecision == 0) {
                if (debugUnit.isLoggable(Log.WARN)) debugUnit.log("${ad.sourceName}: Revenue undisclosed", Log.WARN)
                updateQuality = 64
            }
            unitId = ad.unitId
            creativeId = ad.creativeId
            revenuePrecision = ad.revenuePrecision
            updateRevenue(ad)
            updateExtras(ad)
        }

        // Called with the previous CPM in both branches, including when revenue was restored.
        mainAdapter.onRevenueUpdated(this, oldCostPerMille)

        // A load error event is sent only when a quality problem was found.
        if (updateQuality != 0) {
            val event = AdLoadErrorEvent(updateQuality, casId, null, format, source.networkId, priceText, 68)
            SdkExecutor.execute(event)
        }
        AppServices.expiringAds.track(ad)
        return true
    }

    fun trackClick(ad: AdResult, debugUnit: MediationContentLoader) {
        // Every click is logged, but only the first one is tracked.
        if (debugUnit.isLoggable(Log.DEBUG)) debugUnit.log("${ad.sourceName}: Click", Log.DEBUG)

        if (markFlag(CLICKED)) return

        mainAdapter.loaders.getTracker(4)?.run {
            attach(this@NativeAdWrapper, null)
            SdkExecutor.execute(this)
        }
    }

    fun trackShown(ad: AdResult, debugUnit: MediationContentLoader): Boolean {
        if (markFlag(SHOWN)) return false

        // Fields are refreshed from the ad only if no revenue update has happened yet, so this
        // does not overwrite updated revenue.
        if (flags and REVENUE_UPDATED != REVENUE_UPDATED) {
            unitId = ad.unitId
            creativeId = ad.creativeId
            revenuePrecision = ad.revenuePrecision
            updateRevenue(ad)
            updateExtras(ad)
        }

        val message = "Shown creative ${ad.creativeId} "
        if (debugUnit.isLoggable(Log.DEBUG)) debugUnit.log("${ad.sourceName}: $message", Log.DEBUG)

        // With irld_on_show set to 1, the revenue update happens at show time and sets
        // REVENUE_UPDATED.
        if (source.params.getInt("irld_on_show", 0) == 1) {
            applyRevenueUpdate(ad, debugUnit)
        }
        return true
    }

    /**
     * Distinct bits, so any combination can be held in flags at once.
     */
    companion object {
        /**
         * Shown callback has been handled.
         */
        const val SHOWN = 1

        /**
         * Callback with updated revenue has been called.
         */
        const val REVENUE_UPDATED = 2

        /**
         * Click has been tracked.
         */
        const val CLICKED = 8
    }
}
