/*
 * OkHttp helpers for this package: reading a response body as text with optional gzip decoding,
 * attaching a JSON body with optional gzip encoding, and sending a request either blocking or on
 * OkHttp's dispatcher through the shared client from AppServices. executeRequest and
 * enqueueRequest run the same preparation steps before build, so a change to one usually belongs
 * in both.
 */
package com.velvovik.internal.http

import com.velvovik.internal.ExceptionLogKt
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.AdLogger
import com.velvovik.mediation.LogUtilsKt
import com.velvovik.mediation.api.MediationDebug
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import okhttp3.CacheControl
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Returns null when the response has no body; the body is consumed either way, so it can be read
 * only once.
 */
internal fun Response.readResponseBody(): String? = run {
    if (LogUtilsKt.isLoggable(AppServices.instance, 2)) {
        LogUtilsKt.log(
            AppServices.instance,
            "Http response $code " +
                    "from ${request.url.h()} " +
                    "[${System.currentTimeMillis() - n0()} ms]", 2
        )
    }

    val body = this.body ?: return null

    // Only an exact lowercase "gzip" value takes this path, and the whole body is buffered in
    // memory before decoding.
    if (header("content-encoding") == "gzip") {
        var data = body.bytes()
        // Decompress only when the data starts with the GZip magic bytes
        if (data.size >= 2 && data[0] == 0x1f.toByte() && data[1] == 0x8b.toByte()) {
            val out = ByteArrayOutputStream()
            GZIPInputStream(ByteArrayInputStream(data)).use {
                val buffer = ByteArray(1024)
                var read: Int
                // Copies until read reports no more bytes, which is -1 at end of stream.
                while (it.read(buffer).also { read = it } > 0) {
                    out.write(buffer, 0, read)
                }
            }
            data = out.toByteArray()
        }
        // Bytes that lack the magic header are decoded as they arrived, using the response charset
        // or UTF-8.
        val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        String(data, charset)
    } else {
        body.string()
    }
}

/**
 * When no user agent is known the builder is returned unchanged.
 */
internal fun Request.Builder.withUserAgent(): Request.Builder =
    f("User-Agent", AppServices.deviceInfo.userAgent ?: return this)

/**
 * Blocks the calling thread until a response arrives; the caller must close the returned Response.
 */
internal fun Request.Builder.executeRequest(logger: AdLogger): Response {
    f("Accept-Language", "en-US")
    f("Accept-Charset", "UTF-8")
    cacheControl(CacheControl.o)
    val req = build()
    if (MediationDebug.instance.isDebugMode()) {
        LogUtilsKt.log(logger, "(D) Request: ${req.url}", 2)
    }
    return AppServices.httpClient.newCall(req).execute()
}

internal fun Request.Builder.setJsonBody(body: String, compress: Boolean) {
    var bytes = body.toByteArray(Charsets.UTF_8)
    if (compress) {
        try {
            val rawSize = bytes.size
            bytes = bytes.compress()
            // Runs only after compress succeeds; on failure the catch below logs it and the
            // uncompressed UTF-8 bytes are sent instead.
            f("Content-Encoding", "gzip")
        } catch (t: Throwable) {
            ExceptionLogKt.logError(t, StringBuilder("GZip body "), AppServices.instance, 6)
        }
    }
    f("Content-Type", "application/json; charset=utf-8")
    f("Accept", "application/json")
    i(RequestBody.create(null, bytes))
}

internal fun Request.Builder.enqueueRequest(callback: Callback, logger: AdLogger) {
    f("Accept-Language", "en-US")
    f("Accept-Charset", "UTF-8")
    cacheControl(CacheControl.o)
    val req = build()
    if (MediationDebug.instance.isDebugMode()) {
        LogUtilsKt.log(logger, "(D) Request: ${req.url}", 2)
    }
    AppServices.httpClient.newCall(req).enqueue(callback)
}
