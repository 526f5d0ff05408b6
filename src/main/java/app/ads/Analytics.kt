/*
 * Sends named events to Firebase Analytics, turning an optional parameter map into a Bundle with a
 * typed put per value and a string fallback for other types.
 */
package app.ads

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

private fun Map<String, Any>.toBundle(): Bundle = Bundle().apply {
    for ((k, v) in this@toBundle) {
        // Types not matched fall to the string branch, so a Float 1.5f is stored as the string
        // "1.5".
        when (v) {
            is String -> putString(k, v)
            is Int -> putInt(k, v)
            is Long -> putLong(k, v)
            is Double -> putDouble(k, v)
            is Boolean -> putBoolean(k, v)
            else -> putString(k, v.toString())
        }
    }
}
object Analytics {
    private val firebase: FirebaseAnalytics = Firebase.analytics
    fun logEvent(event: String, params: Map<String, Any>? = null) {
        // A null map passes a null Bundle, so the event is logged with no parameters.
        firebase.logEvent(event, params?.toBundle())
    }

}
