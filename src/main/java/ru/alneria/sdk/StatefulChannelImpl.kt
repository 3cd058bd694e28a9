package ru.alneria.sdk

import java.util.concurrent.Executor

class StatefulChannelImpl<T> : ChannelImpl<T>, StatefulChannel<T> {
    private var _value: T? = null

    constructor(nativePtr: Long) : super(nativePtr)

    @Synchronized
    override fun addValue(value: T) {
        _value = value
        super.addValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun connect(executor: Executor, callback: Function1<T, Unit>): AutoCloseable {
        // The cached value is sent to the new callback only if a connection already existed.
        val connected = isConnected
        val connection = super.connect(executor, callback)
        if (connected) {
            // The current value is read under this lock and delivered through the executor, like
            // any later value, so it is dropped if the connection closes first.
            (connection as ConnectionImpl<T>).addValue(value)
        }
        return connection
    }

    override val value: T
        @Synchronized
        get() {
            if (isConnected) {
                // The cached value is used only while connected; otherwise the value is read from
                // native code.
                _value?.let { return it }
            }

            return getValueNative()
        }

    private external fun getValueNative(): T
}
