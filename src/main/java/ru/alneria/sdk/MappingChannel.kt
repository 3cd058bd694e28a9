/*
 * Adapts a Channel so that every value it delivers goes through transform before the subscriber's
 * callback sees it.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class MappingChannel<T, R>(
    val source: Channel<T>,
    val transform: (T) -> R,
) : Channel<R> {
    override fun connect(executor: Executor, callback: Function1<R, Unit>): AutoCloseable =
        source.connect(executor) {
            callback.invoke(
                transform.invoke(
                    it
                )
            )
        }
}
