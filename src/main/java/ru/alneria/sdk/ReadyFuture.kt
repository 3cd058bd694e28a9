/*
 * Future that already holds its result. onComplete schedules resultCallback on the executor and
 * never calls errorCallback, and close only marks the future canceled.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Future for only ready data
 */
class ReadyFuture<T> : Future<T> {
    private val canceled = AtomicBoolean(false)
    private val value: T

    internal constructor(value: T) {
        this.value = value
    }

    override fun close() {
        canceled.set(true)
    }

    override fun onComplete(
        executor: Executor,
        resultCallback: Function1<T, Unit>,
        errorCallback: Function1<Exception, Unit>
    ) {
        // Canceled is checked before scheduling and again inside the task, so a close that falls
        // between the two still suppresses the callback.
        if (canceled.get())
            return
        executor.execute {
            if (canceled.get())
                return@execute

            resultCallback(value)
        }
    }

}
