/*
 * Runs one ad load at a time across two sources, a bidding controller and a waterfall, and picks
 * the winner by CPM. loadContent stores the AdContainer, raises the request floor and calls
 * startRequest, which posts the sources on the main executor. completeLoad returns early until
 * both sources have finished, then compares their best units, tells the loser and the winner, and
 * delivers the ad or an error to the container. When nothing loaded, priority is lowered and the
 * request starts again until priority reaches zero.
 */
package com.velvovik.internal.mediation

import android.util.Log
import ads.AdError
import com.velvovik.internal.WeakContextHolder
import com.velvovik.internal.bidding.BiddingController
import com.velvovik.internal.content.AdContainer
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.AdLogger
import com.velvovik.mediation.LogUtilsKt
import com.velvovik.mediation.core.AdController
import com.velvovik.mediation.core.AdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.SdkExecutor

internal class AdLoadController(
    val adFormat: AdFormat,
    val biddingController: BiddingController,
    val waterfall: Waterfall,
    var priority: Int,
    val noWaterfall: Boolean
) : AdLogger, AdController {

    /**
     * Highest floor applied during the current request; only raised by applyRequestFloor and reset
     * to 0 once a result is chosen.
     */
    var requestFloor = 0.0
    var currentRequest: AdContainer? = null
    var biddingOnly = false
    val adContextHolder = WeakContextHolder(null)

    override fun getLogTag(): String {
        return currentRequest?.getLogTag() ?: adFormat.tag()
    }

    /**
     * Every unit of handler whose source id equals errorCode is cancelled, penalised with error
     * and has the ad context cleared; other units are untouched.
     */
    fun applyErrorPenalty(handler: UnitHandler, errorCode: Int, error: AdError) {
        run {
            var i = 0
            val length = handler.unitCount()
            while (i < length) {
                val unit = handler.unitAt(i)
                if (unit.settings.source.id == errorCode) {
                    unit.cancel()
                    unit.applyPenalty(error, true)
                    clearAdContext(unit, handler)
                    LogUtilsKt.log(unit, "Ad Unit get penalty with error: $error", 5)
                }
                i++
            }
        }
    }

    fun clearAdContext(unit: MediationUnit, handler: UnitHandler) {
        android.support.v4.media.session.b_2.a(adContextHolder.reference?.get())
    }

    /**
     * Returns false and changes nothing when priority is already 0. Otherwise priority 3 becomes
     * 2, while 100 or clearLoaded drops it straight to 0; on reaching 0 a non-negative waterfall
     * loadedPlace resets to 0 and the bidding attempt count to 0.
     */
    fun decreasePriority(clearLoaded: Boolean): Boolean {
        if (priority > 0) {
            if (clearLoaded || priority == 100) {
                priority = 0
            } else {
                priority--
            }
            if (priority == 0) {
                if (waterfall.loadedPlace >= 0) {
                    waterfall.loadedPlace = 0
                }
                biddingController.attempt = 0
            }
            return true
        }
        return false
    }

    /**
     * Both bidding-only and no-waterfall modes skip the waterfall here and go straight to
     * completeLoad.
     */
    fun requestWaterfall() {
        if (biddingOnly || noWaterfall) {
            completeLoad()
        } else {
            waterfall.apply {
                controller = this@AdLoadController
                if (position >= units.size) {
                    // Restarts an exhausted waterfall from half the loaded place, e.g. loadedPlace
                    // 5 gives position 2; Kotlin's truncating division turns -1 into 0.
                    position = loadedPlace / 2
                    LogUtilsKt.log(this, "Begin request from place $position", 2)
                }
                SdkExecutor.main.post(this)
            }
        }
    }

    fun startRequest() {
        val content = currentRequest
        if (content == null) {
            // ignore if AdContainer is not exist
        } else {
            // In bidding-only mode priority drops to 0 here, so decreasePriority later returns
            // false and a failed load is reported instead of retried.
            priority.takeIf { it > 0 }?.let {

                if (biddingOnly) {
                    biddingController.attempt = 0
                    priority = 0
                } else {
                    LogUtilsKt.log(this, "Begin request with priority $it", 2)
                }

            }
            // The floor is raised to the best CPM either source already holds.
            biddingController.highestUnit()?.let {
                applyRequestFloor(it.info.cpm)
            }

            if (!biddingOnly) {
                waterfall.expensiveHighestUnit?.let {
                    applyRequestFloor(it.info.cpm)
                }

                if (noWaterfall) {
                    waterfall.apply {
                        controller = this@AdLoadController
                        if (position >= units.size) {
                            position = loadedPlace / 2
                            LogUtilsKt.log(this, "Begin request from place $position", 2)
                        }
                        SdkExecutor.main.post(this)
                    }
                }
            }
            biddingController.apply {
                controller = this@AdLoadController
                // Bidding is posted again only when its previous run has completed, with isRunning
                // set before posting.
                if (isCompleted()) {
                    LogUtilsKt.log(this, "Begin request", 2)
                    isRunning = true
                    SdkExecutor.main.post(this)
                }
            }
        }
    }

    fun completeLoad() {
        // Both waits return without a result; completeLoad has to be called again once the pending
        // source finishes.
        if (!biddingController.isCompleted()) {
            LogUtilsKt.log(biddingController, "Waiting for completion", 3)
            return
        }

        if (!biddingOnly && waterfall.position < waterfall.units.size) {
            LogUtilsKt.log(waterfall, "Waiting for completion", 3)
            return
        }
        val content = currentRequest
        // When the container is gone the request is dropped and finishLoad gets nulls instead of
        // an ad or an error.
        if (content == null || content.container() == null) {
            LogUtilsKt.log(this, "Ad Container is not exist", 3)
            currentRequest = null
            content?.finishLoad(null, null)
            return
        }
        var biddingUnit = biddingController.highestUnit()
        var waterfallUnit = if (biddingOnly) null else waterfall.expensiveHighestUnit

        var usedUnit: MediationUnit?
        var lostToUnit: MediationUnit?
        var usedHandler: UnitHandler
        var lostToHandler: UnitHandler

        // Ties go to bidding: with bidding 1.5 and waterfall 2.0 the result is -1 and the
        // waterfall unit wins, while equal CPMs give 1. With no bidding unit the result is -1, so
        // if both are null usedUnit is null and the failure path runs.
        val compareResult = when {
            biddingUnit == null -> -1
            waterfallUnit == null -> 1
            else -> if (biddingUnit.info.cpm < waterfallUnit.info.cpm) -1 else 1
        }
        if (compareResult < 0) {
            lostToUnit = biddingUnit
            usedUnit = waterfallUnit
            lostToHandler = biddingController
            usedHandler = waterfall
        } else {
            lostToUnit = waterfallUnit
            usedUnit = biddingUnit
            lostToHandler = waterfall
            usedHandler = biddingController
        }

        // Clear Request Floor
        requestFloor = 0.0
        if (usedUnit == null) {
            // Starting from AdError(0), the reported status is the unit error with the highest
            // code across both sources.
            var maxStatus = AdError(0)
            for (unit in biddingController.units) {
                val error = unit.lastError
                if (error != null && maxStatus.code() < error.code()) {
                    maxStatus = error
                }
            }
            for (unit in waterfall.units) {
                val error = unit.lastError
                if (error != null && maxStatus.code() < error.code()) {
                    maxStatus = error
                }
            }

            // A lower priority is tried before any failure is reported; startRequest runs the
            // sources again.
            if (decreasePriority(false)) {
                startRequest()
                return
            }

            if (LogUtilsKt.isLoggable(this, 3)) {
                LogUtilsKt.log(this, "Ads status: $maxStatus", 3)
            }
            currentRequest?.also {
                currentRequest = null
                it.onAdFailed(maxStatus)
            }
            return
        }

        LogUtilsKt.log(this, "Ads status: Loaded", 3)
        // A successful load sets any positive priority to 0.
        decreasePriority(true)

        val containerBody = usedUnit.takeAd()
        // A null ad makes completeLoad run the selection again from the start.
        if (containerBody == null) {
            LogUtilsKt.log(this, "Win unit return null from free ad", 6)
            completeLoad()
            return
        }

        if (lostToUnit != null) {
            lostToUnit.loadedAd?.apply {
                if (LogUtilsKt.isLoggable(lostToHandler, 3)) {
                    val formattedPrice = AppServices.priceFormat.format(lostToUnit.info.cpm)
                    LogUtilsKt.log(lostToHandler, "$sourceName: Loss with $${formattedPrice}", 3)
                }
            }
            // The loser is notified only when the other source had a unit.
            lostToHandler.onLoss(usedUnit)
        }

        if (LogUtilsKt.isLoggable(usedHandler, 3)) {
            val costPerMille = containerBody.costPerMille
            val formattedPrice = AppServices.priceFormat.format(costPerMille)
            LogUtilsKt.log(
                usedHandler,
                "${containerBody.sourceName}: Won with $${formattedPrice}",
                3
            )
        }
        usedHandler.onWin(usedUnit, lostToUnit)

        // The request is cleared before the callback so a throwing callback cannot leave it
        // pending; the exception is logged and swallowed.
        currentRequest = null
        try {
            content.onAdLoaded(containerBody, usedUnit.info)
        } catch (t: Throwable) {
            LogUtilsKt.log(this, "On Load success callback failed " + Log.getStackTraceString(t), 6)
            return
        }
    }

    override fun loadContent(request: AdRequest) {
        // Any request that is not an AdContainer fails this cast.
        val content = request as AdContainer
        applyRequestFloor(content.floorCPM)
        // Bidding-only mode needs at least one bidding unit and the cas_mediation_bid_only
        // parameter present with any value.
        biddingOnly =
            biddingController.units.isNotEmpty() && request.getParameter("cas_mediation_bid_only") != null
        if (biddingOnly) {
            LogUtilsKt.log(this, "Request use Bidding Only mode", 3)
        }
        currentRequest = content
        startRequest()
    }

    /**
     * Floors only rise: applying 1.0 then 0.5 keeps 1.0.
     */
    fun applyRequestFloor(floor: Double) {
        if (requestFloor < floor) {
            requestFloor = floor
            LogUtilsKt.log(this, "Apply request floor $floor", 2)
        }
    }
}
