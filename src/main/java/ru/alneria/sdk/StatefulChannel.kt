/*
 * A Channel that also exposes its current value.
 */
package ru.alneria.sdk

interface StatefulChannel<T> : Channel<T> {
    val value: T
}
