/*
 * Times labelled intervals. start stores a nanoTime reading per label in a shared map, elapsed
 * measures against it without clearing it, and stop measures and then removes the label.
 */
package cloud.galvenor.mobile_sdk.utils

import logging.logMessage
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object Stopwatch {

    private val starts = lazy { mutableMapOf<String, Long>() }

    fun start(label: String) {
        starts.value[label] = System.nanoTime()
    }

    fun stop(label: String): Duration? =
        elapsed(label)?.also {
            starts.value.remove(label)
        }

    /**
     * An unknown label is logged and returns null, so stop on it removes nothing.
     */
    fun elapsed(label: String): Duration? {
        val start = starts.value[label]
        return if (start != null) {
            (System.nanoTime() - start).toDuration(DurationUnit.NANOSECONDS)
        } else {
            log("Stopwatch: $label: not started", null)
            null
        }
    }

    fun log(message: String, e: Throwable?) {
        logMessage(this, message, e)
    }
}
