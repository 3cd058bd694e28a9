/*
 * Holds a current value and pushes it to subscribers. Setting a different value forwards it to
 * every connection, and a new connection is sent the current value at once. Reads, writes and the
 * connection list share one lock.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

/**
 * Channel implementation
 */
internal class MutableStatefulChannelImpl<T>(initialValue: T) : MutableStatefulChannel<T> {
    private val connections = ArrayList<MutableStatefulConnection<T>>(0)

    override var value = initialValue
        @Synchronized
        get() = field
        @Synchronized
        set(value) {
            // Values that are equal by equals are ignored, so setting the same value twice
            // notifies no one.
            if (field == value)
                return

            field = value
            for (connection in connections) {
                connection.addValue(value)
            }
        }

    @Synchronized
    fun disconnect(connection: MutableStatefulConnection<T>) {
        connections.remove(connection)
    }

    @Synchronized
    override fun connect(executor: Executor, callback: Function1<T, Unit>): AutoCloseable {
        val connection = MutableStatefulConnection(this, executor, callback)
        connections.add(connection)

        connection.addValue(value)
        return connection
    }
}
