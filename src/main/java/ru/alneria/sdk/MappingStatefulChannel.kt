/*
 * Presents a StatefulChannel through transform: both the current value and every pushed value are
 * converted, and the conversion is recomputed on each read.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class MappingStatefulChannel<T, R>(
    val source: StatefulChannel<T>,
    val transform: (T) -> R,
) : StatefulChannel<R> {
    override val value: R
        get() = transform.invoke(source.value)

    override fun connect(executor: Executor, callback: Function1<R, Unit>): AutoCloseable =
        source.connect(executor) {
            callback.invoke(transform.invoke(it))
        }
}
