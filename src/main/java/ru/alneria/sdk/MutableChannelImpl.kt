/*
 * Broadcasts sent values to subscribers. Connect registers a MutableConnection, send hands the
 * value to each connection's executor, and closing a connection removes it from the list. All
 * three share one lock.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

/**
 * Channel implementation
 */
internal class MutableChannelImpl<T> : MutableChannel<T> {
    private val connections = ArrayList<MutableConnection<T>>(0)

    @Synchronized
    fun disconnect(connection: MutableConnection<T>) {
        connections.remove(connection)
    }

    /**
     * Only connections registered at this moment receive the value; nothing is kept for later
     * subscribers.
     */
    @Synchronized
    override fun send(value: T) {
        for (connection in connections) {
            connection.addValue(value)
        }
    }

    @Synchronized
    override fun connect(executor: Executor, callback: Function1<T, Unit>): AutoCloseable {
        val connection = MutableConnection(this, executor, callback)
        connections.add(connection)

        return connection
    }
}
