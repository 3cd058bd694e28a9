/*
 * Sends the device's preferred language codes to native code identified by nativeId, once at
 * construction and again on every locale-change broadcast. shutdown unregisters the receiver and
 * ends the updates. getAvailableLanguages separately lists the ISO language codes that Java knows.
 */
package ru.alneria.sdk.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.LocaleList
import androidx.annotation.Keep

import java.util.Locale

import ru.alneria.sdk.NativeProxy

class SystemLocaleProvider(
    private val nativeId: Long,
    private val applicationContext: Context
) : NativeProxy(nativeId) {
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null) {
                sendSystemLocales(getSystemLocales(context), nativeId)
            }
        }
    }

    init {
        applicationContext.registerReceiver(receiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        sendSystemLocales(getSystemLocales(applicationContext), nativeId)
    }

    /**
     * From API 24 each preferred locale is kept in order but reduced to its language, so en-US and
     * en-GB yield en twice. Earlier versions give one entry.
     */
    private fun getSystemLocales(appContext: Context, ): Array<String> {
        val systemLocales: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales: LocaleList = appContext.resources.configuration.locales
            systemLocales = Array(locales.size()) { i -> locales[i].language }
        } else {
            @Suppress("DEPRECATION")
            systemLocales = arrayOf(appContext.resources.configuration.locale.language)
        }

        return systemLocales
    }

    fun getAvailableLanguages(): Array<String> = Locale.getISOLanguages()

    /**
     * Call once before dropping the provider; unregistering a receiver that is not registered
     * throws.
     */
    fun shutdown() {
        applicationContext.unregisterReceiver(receiver)
    }

    @Keep
    private external fun sendSystemLocales(systemLocales: Array<String>, nativeId: Long)
}
