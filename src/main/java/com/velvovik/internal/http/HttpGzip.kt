package com.velvovik.internal.http

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/**
 * Gzips the whole array in memory; use closes the stream, writing the gzip trailer before the
 * bytes are taken.
 */
internal fun ByteArray.compress(): ByteArray {
    val out = ByteArrayOutputStream(this.size)
    GZIPOutputStream(out).use { it.write(this) }
    return out.toByteArray()
}
