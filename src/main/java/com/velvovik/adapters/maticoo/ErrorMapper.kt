/*
 * Translates Maticoo errors into mediation AdError values, with one table for public SDK errors
 * and one for internal errors.
 */
package com.velvovik.adapters.maticoo

import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.utils.error.InternalError
import ads.AdError

// Converts a Maticoo SDK error code into the error reported to the mediation
internal fun mapError(e: Error): AdError {
    // Each listed code becomes a shared AdError constant or code 10 with the SDK message; any
    // other code falls back to code 0, keeping the message.
    return when(e.code) {
        111 -> AdError(10, e.message)
        112 -> AdError(10, e.message)
        121 -> AdError.e
        201 -> AdError.g
        207 -> AdError.e
        209 -> AdError.c
        204,
        205 -> AdError(10, e.message)

        241 -> AdError.c
        402 -> AdError.e
        242,
        401 -> AdError.g
        else -> AdError(0, e.message)
    }
}

internal fun mapInternalError(e: InternalError): AdError {
    // Unlike mapError, code 242 here yields code 7 with the message.
    return when(e.errorCode) {
        111 -> AdError(10, e.errorMessage)
        112 -> AdError(10, e.errorMessage)
        121 -> AdError.e
        241 -> AdError.c
        242 -> AdError(7, e.errorMessage)
        else -> AdError(0, e.errorMessage)
    }
}
