/*
 * Answers from the app's stored preferences whether ads may be shown.
 */
package app.ads

import android.content.Context

object AdPolicy {
    /**
     * InfoPart4ActivityTest stores this key false to turn ads off.
     */
    const val KEY_ADS_ALLOWED = "ads_allowed"

    /** Ads may be shown until the flag is stored false; a missing flag reads true. */
    @JvmStatic
    fun canShowAds(context: Context): Boolean {
        return PrefsStore(context).getFlag(KEY_ADS_ALLOWED, true)
    }
}
