/*
 * Converts a Monetrix SDK error into the mediation AdError by matching its numeric code; codes not
 * listed keep only the SDK message.
 */
package com.velvovik.adapters.monetrix

import com.monetrix.adsdk.api.AdError as MonetrixAdError
import ads.AdError

object AdErrorMapper {

    fun toLoadError(error: MonetrixAdError): AdError {
        return when (error.code) {
            100, 101, 102, 104, 105, 700, 704, 705, 709 -> AdError(10, error.message)
            703 -> AdError(2, error.message)
            708 -> AdError.NO_FILL
            800 -> AdError.NOT_READY
            else -> AdError(error.message)
        }
    }
}
