package ru.alneria.sdk

/**
 * Mutable channel, which allows values to be sent to all subscribers
 */
interface MutableChannel<T> : Channel<T> {
    /**
     * Send value to channel to all subscribers
     */
    fun send(value: T)
}
