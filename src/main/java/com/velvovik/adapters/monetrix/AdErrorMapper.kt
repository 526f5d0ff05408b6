package com.velvovik.adapters.monetrix

import com.monetrix.adsdk.api.AdError
import ads.AdError2

object AdErrorMapper {

    /**
     * The codes listed together share one mediation error. Any unlisted code keeps only the
     * network message.
     */
    fun toLoadError(error: AdError): AdError2 {
        return when (error.code) {
            100, 101, 102, 104, 105, 700, 704, 705, 709 -> AdError2(10, error.message)
            703 -> AdError2(2, error.message)
            708 -> AdError2.NO_FILL
            800 -> AdError2.NOT_READY
            else -> AdError2(error.message)
        }
    }
}
