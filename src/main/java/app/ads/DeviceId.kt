/*
 * Returns the device's ANDROID_ID, read from Settings.Secure through the context's content
 * resolver, without changing it.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceId {

    @SuppressLint("HardwareIds")
    private fun readAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getDeviceId(context: Context): String {
        return readAndroidId(context)
    }

}
