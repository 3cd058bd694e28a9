/*
 * Pairs a subscriber's executor with its callback. addValue schedules delivery instead of calling
 * the callback directly, and close unregisters the connection from its channel.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class MutableConnection<T> constructor(
    private val channel: MutableChannelImpl<T>,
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
