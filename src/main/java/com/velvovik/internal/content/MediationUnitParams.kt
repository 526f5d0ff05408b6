/*
 * Adds a fixed unit label, mediation name and source to the lowercase-keyed parameters of
 * AdParameters.
 */
package com.velvovik.internal.content

import com.velvovik.internal.mediation.MediationSource

class MediationUnitParams(
    paramArrays: HashMap<String, Any>?,
    private val unitLabel: String,
    val mediation: String,
    val source: MediationSource
) : AdParameters(paramArrays) {

    final override fun getUnitLabel(): String {
        return unitLabel
    }
}
