/*
 * Suspends a coroutine until the Future completes, then resumes with its result or throws its
 * error.
 */
@file:JvmName("FutureKt")

package ru.alneria.sdk

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Дождаться выполнения асинхронной операции. */
public suspend fun <T> Future<T>.await(): T = suspendCancellableCoroutine { cont ->
    onComplete(DirectExecutor, { cont.resume(it) }, { cont.resumeWithException(it) })
    // Cancelling the coroutine closes the future instead of leaving the operation running.
    cont.invokeOnCancellation {
        close()
    }
}
