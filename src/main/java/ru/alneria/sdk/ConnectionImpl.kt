/*
 * Runs one callback through its executor and detaches from its channel on close.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class ConnectionImpl<T>(
    private val channel: ChannelImpl<T>,
    private val executor: Executor,
    private val callback: (T) -> Unit
): AutoCloseable {
    private val canceled = AtomicBoolean(false)

    fun addValue(value: T) {
        executor.execute {
            // The flag is read when the task runs, so values queued before close are dropped
            // instead of reaching the callback afterwards.
            if (!canceled.get()) {
                callback(value)
            }
        }
    }

    override fun close() {
        canceled.set(true)

        channel.disconnect(this)
    }
}
