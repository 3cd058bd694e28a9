/*
 * Process-wide executor used by Channel.connect when none is given; getDefaultExecutor throws
 * until setDefaultExecutor runs.
 */
package ru.alneria.sdk

import java.util.concurrent.Executor

private lateinit var defaultExecutor: Executor

fun getDefaultExecutor(): Executor {
    return defaultExecutor
}

fun setDefaultExecutor(executor: Executor) {
    defaultExecutor = executor
}
