/*
 * Pairs a subscriber's executor with its callback for a stateful channel. Each value is scheduled
 * on the executor, and close unregisters the connection from the channel.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class MutableStatefulConnection<T> constructor(
    private val channel: MutableStatefulChannelImpl<T>,
    private val executor: Executor,
    private val callback: Function1<T, Unit>,
) : AutoCloseable {
    fun addValue(value: T) {
        executor.execute({ callback.invoke(value) })
    }

    override fun close() {
        channel.disconnect(this)
    }
}
