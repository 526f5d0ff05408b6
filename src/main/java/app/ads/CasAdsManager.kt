/*
 * Sets up CAS ads: it builds the SDK and, once initialization succeeds, sets Meta data processing
 * options from a consent value, then creates and loads one cached interstitial. The interstitial,
 * loading flag and pending callback are shared by the public calls and the ad callbacks, which may
 * change them at any time. isInterstitialReady and initSdk start a load when nothing is cached.
 * showInterstitial stores the caller's continuation, which runs when the ad is dismissed or fails
 * to show, or at once when no instance exists. Banners get a logging listener, and impressions of
 * both formats are sent to Analytics.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.facebook.ads.AdSettings
import ads.AdError
import ads.AdInfo
import ads.AdViewListener
import ads.InitialConfiguration
import ads.InitializationListener
import com.velvovik.sdk.AdDetails
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.screen.CASInterstitial
import com.velvovik.sdk.screen.ScreenAdContentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CasAdsManager(private val context: Context) {
    private val tag = "CasAdsManager"
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val backgroundScope = CoroutineScope(Dispatchers.IO)
    /**
     * The only place that sets this back to null is the load-failure callback, so an instance that
     * was shown or dismissed stays cached.
     */
    private var interstitial: CASInterstitial? = null
    /**
     * Set when a request starts and cleared on load, load failure or show failure.
     */
    private var loading = false
    private var adShown = false

    /**
     * Holds the continuation that showInterstitial was last given.
     */
    private var onDismissed: Runnable? = null

    fun getInterstitial(): CASInterstitial? {
        return interstitial
    }

    private fun createAndLoadInterstitial() {
        // A second call while a request is pending returns at once, so at most one load runs at a
        // time.
        if (loading) return
        loading = true

        val adUnitId = "YOUR_CAS_ID"
        // This replaces any earlier instance, and the callbacks below write this manager's shared
        // fields.
        interstitial = CASInterstitial(adUnitId)

        interstitial?.apply {
            setContentCallback(object : ScreenAdContentCallback {

                override fun onAdLoaded(ad: AdDetails) {
                    Log.d(tag, "Interstitial onAdLoaded: $ad")
                    loading = false
                }
                override fun onAdImpression(ad: AdDetails) {
                    adShown = true
                    Analytics.logEvent("ad_impression_interstitial")
                }

                override fun onAdFailedToShow(
                    format: AdFormat,
                    error: AdError
                ) {
                    Log.d(tag, "Interstitial onAdFailedToShow: $error")

                    Analytics.logEvent("error_interstitial_load", mapOf("error" to error.message))

                    // In case showing failed we still want to notify app to continue
                    adShown = false
                    onDismissed?.run()
                    // Cleared after it runs, so a later callback cannot run the same continuation
                    // a second time.
                    onDismissed = null

                    loading = false
                }

                override fun onAdDismissed(ad: AdDetails) {
                    Log.d(tag, "Interstitial onAdDismissed: $ad")
                    adShown = false
                    onDismissed?.run()
                }

                override fun onAdFailedToLoad(
                    format: AdFormat,
                    error: AdError
                ) {
                    Log.d(tag, "Interstitial onAdFailedToLoad: $error")
                    // Dropping the instance makes the next isInterstitialReady or initSdk call
                    // create and load a fresh one.
                    interstitial = null
                    loading = false
                }
            })

            b(true)
            d(2)
            // The load is requested only after the content callback is attached, so the load
            // result reaches that callback.
            load(context)
        }
    }

    private fun applyMetaConsent() {
        try {
            when (CAS.settings.I(89)) {
                1 -> {
                    // User agreed to data sharing -> Disable LDU (Limited Data Use)
                    Log.d(tag, "Meta Consent: ACCEPTED. Disabling LDU.")
                    AdSettings.setDataProcessingOptions(emptyArray())
                }

                2 -> {
                    // User refused -> Enable LDU mode
                    Log.d(tag, "Meta Consent: DENIED. Enabling LDU.")
                    AdSettings.setDataProcessingOptions(arrayOf("LDU"))
                }

                else -> {
                    // Unknown (undefined) -> Default to LDU for safety
                    Log.d(tag, "Meta Consent: UNKNOWN. Defaulting to LDU for safety.")
                    AdSettings.setDataProcessingOptions(arrayOf("LDU"))
                }
            }
        } catch (e: Exception) {
            // Any exception from reading the consent value or applying the options is only logged,
            // and initialization then goes on to request the interstitial.
            Log.e(tag, "Failed to set Meta Data Processing Options: ${e.message}")
        }
    }

    fun isInterstitialReady(): Boolean {
        // For example, the first call starts a load and returns false, and a later call returns
        // true once onAdLoaded has cleared the flag.
        if (interstitial == null) {
            createAndLoadInterstitial()
            return false
        }

        // False while the instance's load is still pending.
        return !loading

    }

    /**
     * Initializes the CAS SDK if it is not initialized yet, otherwise loads the interstitial when none is cached.
     */
    fun initSdk() {
        // With no manager the SDK has not been built yet, so the interstitial is requested from
        // the init listener instead of here.
        if (CAS.getManager() == null) {
            initCasSdk()
            Log.d(tag, "CAS SDK init on app start")
            return
        }
        // The SDK is already up, so the cache check and load run on the main thread, where the
        // ready check and the ad callbacks also read and write the loading and interstitial fields.
        uiScope.launch {
            Log.d(tag, "CAS SDK was initialized, load ads")
            if (getInterstitial() == null) {
                createAndLoadInterstitial()
            }
        }
    }

    fun initCasSdk() {
        val managerId = "YOUR_CAS_ID"

        CAS.buildManager()
            .withManagerId(managerId)
            .withInitListener(object : InitializationListener {
                override fun onCASInitialized(config: InitialConfiguration) {
                    val error = config.error
                    Log.d(tag, "CAS SDK initialize, error: $error")
                    // If initialization fails, neither consent options nor an interstitial request
                    // are made.
                    if (error == null) {

                        applyMetaConsent() // Önce onayı uygula

                        // This runs after the consent options are set, so they are already in
                        // place when the first load is requested.
                        createAndLoadInterstitial()
                    }
                }
            })
            .build(context)
    }


    fun loadBanner(bannerView: CASBannerView) {
        bannerView.setCasId("YOUR_CAS_ID")
        bannerView.setAdListener(object : AdViewListener {
            override fun onAdViewLoaded(view: CASBannerView) {
                Log.d(tag, "Banner onAdViewLoaded")
            }

            override fun onAdViewFailed(
                view: CASBannerView,
                error: AdError
            ) {
                Log.d(tag, "Banner onAdViewFailed: ${error.message}")
            }

            override fun onAdViewPresented(
                view: CASBannerView,
                info: AdInfo
            ) {
                Log.d(tag, "Banner onAdViewPresented")
                Analytics.logEvent("ad_impression_banner")
            }

            override fun onAdViewClicked(view: CASBannerView) {
                Log.d(tag, "Banner onAdViewClicked")
            }
        })
        // The listener is attached before loading starts, so the banner's load and impression
        // results are reported through it.
        bannerView.loadAd()
    }

    fun showInterstitial(activity: Activity, callback: Runnable?) {
        // The continuation is stored before showing, so the dismiss or show-failure callback can
        // run it.
        onDismissed = callback
        if (interstitial != null) {

            interstitial?.show(activity)
        } else {
            // With no instance the caller continues at once, for example after a failed load has
            // set the field to null.
            callback?.run()
            onDismissed = null
        }
    }

    companion object
}
