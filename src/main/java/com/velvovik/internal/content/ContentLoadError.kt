/*
 * Wraps a thrown exception as an AdError with code 0, appending its stack trace to toString.
 */
package com.velvovik.internal.content

import android.util.Log
import ads.AdError

internal class ContentLoadError(
    title: String,
    val throwable: Throwable
) : AdError(0, title) {

    final override fun toString(): String {
        return message + "\nCause: " + Log.getStackTraceString(throwable)
    }
}
