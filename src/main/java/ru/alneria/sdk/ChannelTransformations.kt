/*
 * Wraps channels in mapping adapters: sources typed as StatefulChannel get a stateful wrapper, and
 * mapChannels combines two stateful sources through a two-argument transform.
 */
package ru.alneria.sdk

fun <T, R> StatefulChannel<T>.map(transform: (T) -> R): StatefulChannel<R> {
    return MappingStatefulChannel(this, transform)
}

fun <T, R> Channel<T>.map(transform: (T) -> R): Channel<R> {
    return MappingChannel(this, transform)
}

fun <T1, T2, R> mapChannels(
    source1: StatefulChannel<T1>,
    source2: StatefulChannel<T2>,
    transform: (T1, T2) -> R
): StatefulChannel<R> {
    return MappingStatefulChannel2(source1, source2, transform)
}
