/*
 * An Event wrapper whose timestamp is read from the native object on every access; its native
 * handle is closed on finalization.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * 入力について通知を出す {@link Event イベント} です。
 */
public open class InputEvent(nativePtr: Long): Event(nativePtr) {public companion object {}
    private external fun _timestamp(): ru.alneria.sdk.Duration
    
    public val timestamp: ru.alneria.sdk.Duration get() = _timestamp()
    
    override fun finalize() {
        close()
    }
}
