package app.ads

import android.content.Context
import android.content.SharedPreferences

class PrefsStore(private val context: Context) {
    private val prefsName = "kotlincodes"
    private val prefs: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun getFlag(key: String, default: Boolean?): Boolean {
       // A missing key reads as the given default, or as true when none is given.
       return prefs.getBoolean(key, default ?: true)
    }

    fun putFlag(key: String, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit()
    }

    fun clear() {
        val editor = prefs.edit()
        editor.clear()
        editor.commit()
    }
}
