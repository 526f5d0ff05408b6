/*
 * Sends a request whose response content is ignored, reporting only its URL to the listener once
 * it succeeds or gives up. run enqueues the pending builder and clears it; onFailure stores a new
 * builder and re-runs the task later, either after a delay that grows fourfold or when the network
 * returns.
 */
package com.velvovik.internal.http

import android.util.Log
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.AdLogger
import com.velvovik.mediation.LogUtilsKt
import com.velvovik.mediation.api.ResultCallback
import com.velvovik.sdk.base.SdkExecutor
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

internal class HttpRequestTask(
    var requestBuilder: Request.Builder?,
    val logger: AdLogger,
    var retryDelay: Int = 0,
    val listener: ResultCallback? = null
) : Runnable, Callback {

    constructor(url: String, listener: ResultCallback?) : this(
        Request.Builder().url(url).withUserAgent(), AppServices.instance, 2000, listener
    )

    override fun onFailure(call: Call, e: IOException) {
        val url = call.request().url
        LogUtilsKt.log(
            logger,
            ("Http response error from ${url.h()} ").plus(Log.getStackTraceString(e)), 2
        )
        // With the 2000 ms start, retries wait 2000, 8000, 32000 and 128000 ms; the next delay,
        // 512000, is out of range, so the fifth failure reports. A delay of 0 never retries, and
        // waiting for the network does not grow the delay.
        if (retryDelay in 1..150000) {
            requestBuilder = call.request().newBuilder()
            // Retry later while the network is available, otherwise wait for it
            if (AppServices.network.isConnected()) {
                SdkExecutor.main.postDelayed(retryDelay, this)
                retryDelay *= 4
            } else {
                AppServices.network.addPendingTask(this)
            }
        } else {
            listener?.onResult(url.toString())
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val url = call.request().url
        LogUtilsKt.log(logger, "Http response ${response.code} from ${url.h()}", 2)
        // The body is closed unread so the connection is released.
        response.body?.close()
        listener?.onResult(url.toString())
    }

    override fun run() {
        requestBuilder?.apply {
            // Cleared first, so a second run does nothing until onFailure supplies a new builder.
            requestBuilder = null
            enqueueRequest(this@HttpRequestTask, logger)
        }
    }
}
