/*
 * A Future that has already failed: each onComplete schedules errorCallback with the stored
 * exception on the given executor and never calls resultCallback, while close sets a flag that
 * suppresses any callback not yet run.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class ErrorFuture<T> : Future<T> {
    private val error: Exception
    private var canceled = AtomicBoolean(false)

    private constructor(nativeExceptionMessage: String) : this(NativeException(nativeExceptionMessage))

    constructor(error: Exception) {
        this.error = error
    }

    override fun close() {
        canceled.set(true)
    }

    override fun onComplete(
        executor: Executor,
        resultCallback: (result: T) -> Unit,
        errorCallback: (error: Exception) -> Unit,
    ) {
        if (canceled.get()) {
            return
        }

        executor.execute {
            // Checked again inside the task because close may be called after scheduling but
            // before the executor runs it.
            if (canceled.get()) {
                return@execute
            }

            errorCallback(error)
        }
    }
}
