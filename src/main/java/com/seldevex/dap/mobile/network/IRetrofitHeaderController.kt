/*
 * Declares header building from a URL and a set of header names. Implementers also observe
 * lifecycle events and may throw InterruptedException.
 */
package com.seldevex.dap.mobile.network

import androidx.lifecycle.LifecycleObserver

interface IRetrofitHeaderController : LifecycleObserver {

    /**
     * Генерация списка заголовков
     */
    @Throws(InterruptedException::class)
    fun generateHeaders(
        url: String,
        headers: Set<String>,
    ): List<RetrofitHeader>
}
