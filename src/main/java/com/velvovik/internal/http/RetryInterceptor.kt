/*
 * Retries a request once when the first attempt fails with an end-of-stream error or a connection
 * reset; other errors propagate unchanged.
 */
package com.velvovik.internal.http

import java.io.EOFException
import java.net.SocketException
import okhttp3.Interceptor
import okhttp3.Response

internal class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (t: Throwable) {
            if (t is EOFException || t.cause is EOFException ||
                (t is SocketException && t.message?.contains("Connection reset") == true)
            ) {
                // A failure of this second attempt is thrown to the caller.
                chain.proceed(request)
            } else {
                throw t
            }
        }
    }
}
