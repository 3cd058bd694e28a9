/*
 * Tracks connections to a native channel, starting the native subscription with the first
 * connection and stopping it when the last one leaves. Values passed to addValue fan out to every
 * connection, and all list access is synchronized on the instance.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal open class ChannelImpl<T>(
    private val nativePtr: Long
) : Channel<T> {
    private val connections = ArrayList<ConnectionImpl<T>>(0)

    @Synchronized
    fun disconnect(connection: ConnectionImpl<T>) {
        // remove returns false for a connection already gone, so closing it twice cannot call
        // disconnectNative again.
        if (connections.remove(connection) && connections.isEmpty()) {
            disconnectNative()
        }
    }

    @Synchronized
    open fun addValue(value: T) {
        for (connection in connections) {
            connection.addValue(value)
        }
    }

    @Synchronized
    fun isConnected(): Boolean {
        return connections.isNotEmpty()
    }

    @Synchronized
    override fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable {
        val connection = ConnectionImpl(this, executor, callback)
        connections.add(connection)

        if (connections.size == 1) {
            connectNative()
        }

        return connection
    }

    public open fun finalize() {
        dispose(nativePtr)
    }

    private external fun connectNative()

    private external fun disconnectNative()

    companion object {
        @JvmStatic
        external fun dispose(nativePtr: Long)
    }
}
