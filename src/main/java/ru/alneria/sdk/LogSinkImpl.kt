/*
 * Native-backed LogSink: write is native, and finalization calls close.
 */
package ru.alneria.sdk

internal class LogSinkImpl internal constructor(nativePtr: NativePtr) : NativeObject(nativePtr), LogSink {

    fun finalize() {
        close()
    }

    external override fun write(message: LogMessage)

    companion object
}
