package ru.alneria.sdk

import java.util.concurrent.Executor

internal class BufferedChannelImpl<T>(
    nativePtr: Long
) : ChannelImpl<T>(nativePtr), BufferedChannel<T> {
    private var _value: T? = null

    @Synchronized
    override fun addValue(value: T) {
        _value = value
        super.addValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable {
        // Checked before connecting. Only a callback joining existing connections gets the cached
        // value, delivered through the executor like any later value.
        val isConnected = isConnected()
        val connection = super.connect(executor, callback)

        if (isConnected) {
            _value?.let { (connection as ConnectionImpl<T>).addValue(it) }
        }

        return connection
    }

    override val value: T
        @Synchronized get() = when {
            // While connected, the cache holds every pushed value, but it is null until the first
            // push. When not connected, native code is asked instead.
            isConnected() -> _value as T
            else -> getValueNative()
        }

    private external fun getValueNative(): T
}
