/*
 * Queues every runnable on the main looper, even when called on the main thread.
 */
package ru.alneria.sdk.platform

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

object UiThreadExecutor : Executor {
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun execute(r: Runnable) {
        handler.post(r)
    }
}
