package com.velvovik.internal.content

import com.velvovik.mediation.core.MediationParameters

abstract class AdParameters(
    var params: HashMap<String, Any>?
) : MediationParameters {

    private val lock = Any()

    /** Called while holding the lock when the parameters are needed but not set yet. */
    open fun initParams() {}

    final override fun setParameter(key: String, value: Any?) {
        // Keys are stored in lowercase, and getParameter and removeParameter lowercase their key
        // too.
        val keyLowerCase = key.lowercase()
        synchronized(lock) {
            // A null value only removes the key and never creates the map.
            if (value == null) {
                params?.remove(keyLowerCase)
            } else {
                // initParams may fill params. An empty map is created only if it is still null.
                if (params == null) initParams()
                if (params == null) params = HashMap()
                params?.set(keyLowerCase, value)
            }
        }
    }

    override fun getKeys(): Set<String> {
        return synchronized(lock) {
            if (params == null) {
                initParams()
            }
            val localParams = params
            // A copy of the keys is taken under the lock. An empty set is returned when initParams
            // leaves params null.
            localParams?.keys?.toSet() ?: emptySet()
        }
    }

    override fun getParameter(key: String): Any? {
        return synchronized(lock) {
            if (params == null) initParams()
            params?.get(key.lowercase())
        }
    }

    final override fun getString(key: String): String? {
        return getParameter(key)?.toString()
    }

    final override fun getInt(key: String, def: Int): Int {
        val value = getParameter(key)
        if (value is Int) return value

        if (value is Number) return value.toInt()

        if (value is String) try {
            // "2.9" becomes 2. An unparsable string falls through to def.
            return value.toDouble().toInt()
        } catch (_: NumberFormatException) {
        }
        return def
    }

    /** A missing value counts as true. */
    final fun getBoolean(key: String): Boolean {
        val value = getInt(key, -1)
        // Any negative value counts as missing, so -1 and -5 both give true and 0 gives false.
        if (value < 0) return true
        return value != 0
    }

    final fun getBooleanOrNull(key: String): Boolean? {
        val value = getInt(key, -1)
        // Missing or negative values give null.
        return if (value < 0) null else value != 0
    }

    final fun removeParameter(key: String): Any? {
        return synchronized(lock) {
            params?.remove(key.lowercase())
        }
    }
}
