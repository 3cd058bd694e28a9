/*
 * Combines two StatefulChannels into one whose value is transform applied to both current values.
 * Connecting subscribes to each source separately. Whenever one source delivers, the other
 * source's value is read at that moment, and the pair is transformed and passed to the callback.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

internal class MappingStatefulChannel2<T1, T2, R>(
    val source1: StatefulChannel<T1>,
    val source2: StatefulChannel<T2>,
    val transform: (T1, T2) -> R,
) : StatefulChannel<R> {
    /**
     * Computed afresh on every read; no combined value is cached.
     */
    override val value: R
        get() = transform.invoke(source1.value, source2.value)

    override fun connect(executor: Executor, callback: Function1<R, Unit>): AutoCloseable {
        val closeable1 = source1.connect(executor) {
            callback.invoke(
                transform.invoke(
                    it,
                    source2.value
                )
            )
        }
        // If each source delivers its current value on connect, the callback fires once for each
        // source.
        val closeable2 = source2.connect(executor) {
            callback.invoke(
                transform.invoke(
                    source1.value,
                    it
                )
            )
        }
        // Closing the combined connection closes both source connections
        return object : AutoCloseable {
            override fun close() {
                closeable1.close()
                closeable2.close()
            }
        }
    }
}
