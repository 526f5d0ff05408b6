/*
 * Holds the parameters of one mediation unit: its network, optional label, raw settings string and
 * level. The JSON constructor resolves the network through sourceOf, which reads and fills a
 * shared registry indexed by id while holding AdNetwork.lock. initParams turns the settings string
 * into params, and getFullName joins the network display name and label, which toString also
 * returns.
 */
package com.velvovik.internal.mediation

import com.velvovik.internal.ExceptionLogKt
import com.velvovik.internal.JsonMapKt
import com.velvovik.internal.content.AdParameters
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.MediationSettings
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

internal class MediationUnitSettings(
    val source: AdNetwork,
    private val label: String = "",
    private val settings: String = "",
    val level: Int = 0
) : AdParameters(null), MediationSettings {

    companion object {
        /**
         * An absent id defaults to 1. A few fixed ids return preset networks before the registry
         * is consulted.
         */
        private fun sourceOf(json: JSONObject): AdNetwork {
            val id = json.optInt("id", 1)
            when (id) {
                14 -> {
                    return AdNetwork.mergedNetwork
                }

                29 -> {
                    return AdNetwork.remappedNetwork
                }

                53 -> {
                    return AdNetwork.mergedNetwork
                }

                67 -> {
                    return AdNetworks.byIndex(2)
                }

                68 -> {
                    return AdNetworks.byIndex(26)
                }
            }

            synchronized(AdNetwork.lock) {
                (AdNetwork.registry.getOrNull(id) as? AdNetwork)?.let {
                    return it
                }

                val net = json.opt("net")?.toString()
                // Networks created here are cached under their id, padding the registry with
                // nulls: id 40 with 10 entries adds 31 nulls, then fills index 40. Negative ids
                // are never cached.
                return (if (net == "AdMob") {
                    AdNetwork(30, id, "DSPExchange", null, null)
                } else {
                    // Known networks are returned without registering by id
                    if (net != null) {
                        AdNetworks.findByName(net)?.let {
                            return it
                        }
                    }
                    AdNetwork(32, id, net ?: "Custom", null, null)
                }).also {
                    if (id >= 0) {
                        val vec = AdNetwork.registry
                        while (vec.size <= id) {
                            vec.add(null)
                        }
                        vec[id] = it
                    }
                }
            }
        }
    }

    constructor(json: JSONObject) : this(
        sourceOf(json),
        json.optString("label"),
        json.optString("settings"),
        json.optInt("lvl", 0)
    )

    override fun initParams() {
        val message = "Invalid json " + getFullName() + ": " + settings
        try {
            // Empty settings set params to null; a value that is not a JSON object, or any parse
            // error, is logged and leaves params unchanged.
            this.params = if (settings.isNotEmpty()) {
                when (val json = JSONTokener(settings).nextValue()) {
                    is JSONObject -> JsonMapKt.toHashMap(json)
                    else -> throw JSONException("Unterminated object")
                }
            } else null
        } catch (e: Throwable) {
            ExceptionLogKt.logError(e, StringBuilder(message).append(' '), AppServices.instance, 6)
        }
    }

    fun getFullName(): String {
        // With label "a" the name is the display name followed by "_a"; an empty label gives the
        // display name alone.
        return if (label.isEmpty()) source.displayName()
        else "${source.displayName()}_$label"
    }

    override fun toString(): String {
        return getFullName()
    }

    override fun getLabel(): String {
        return label
    }
}
