/*
 * Shared holder for an OkHttp Dispatcher; cancelAllRequests cancels its calls, or only logs while
 * it is unset.
 */
package com.seldevex.dap.mobile.network.protocol.retrofit

import okhttp3.Dispatcher
import timber.log.Timber

// Инструмент отмены всех текущих запросов
object OkHttpManager {
    var dispatcher: Dispatcher? = null

    fun cancelAllRequests() {
        Timber.d("cancel all current requests")
        dispatcher?.cancelAll()
    }
}
