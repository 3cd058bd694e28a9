package ru.alneria.sdk

/**
 * Channel with state.
 * Immediately send value on connect.
 * Send value to all subscribers if state changed
 */
interface MutableStatefulChannel<T> : StatefulChannel<T> {
    /**
     * State value
     */
    override var value: T
}
