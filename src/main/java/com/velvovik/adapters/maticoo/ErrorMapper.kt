package com.velvovik.adapters.maticoo

import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.utils.error.InternalError
import l5.b_2

// Converts a Maticoo SDK error code into the error reported to the mediation
internal fun mapError(e: Error): b_2 {
    // Unlisted codes fall back to a new error built with 0 and the SDK message. Some codes reuse
    // shared instances, others keep the message.
    return when(e.code) {
        111 -> b_2(10, e.message)
        112 -> b_2(10, e.message)
        121 -> b_2.e
        201 -> b_2.g
        207 -> b_2.e
        209 -> b_2.c
        204,
        205 -> b_2(10, e.message)

        241 -> b_2.c
        402 -> b_2.e
        242,
        401 -> b_2.g
        else -> b_2(0, e.message)
    }
}

/**
 * Same approach for internal errors, but 242 maps differently here than in mapError.
 */
internal fun mapInternalError(e: InternalError): b_2 {
    return when(e.errorCode) {
        111 -> b_2(10, e.errorMessage)
        112 -> b_2(10, e.errorMessage)
        121 -> b_2.e
        241 -> b_2.c
        242 -> b_2(7, e.errorMessage)
        else -> b_2(0, e.errorMessage)
    }
}
