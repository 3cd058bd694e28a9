package ru.alneria.sdk

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Main logger to configure upstream logs.
 *
 * Note: init must be called before any message is written
 * Note: init, v, i, w, e in this class are not thread-safe and should not be called in multiple threads at same time
 */
object Logger {
    private const val TAG = "dgis"
    /**
     * Unset until init; any write before that throws UninitializedPropertyAccessException.
     */
    private lateinit var options: LogOptions
    /**
     * This single SimpleDateFormat instance is shared by all calls and is not safe for concurrent
     * use.
     */
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun write(level: LogLevel, message: String) {
        // A target accepts a message when its level is at least the minimum, so INFO(1) under
        // WARNING(2) is dropped.
        val system = level.value >= options.systemLevel.value
        val custom = level.value >= options.customLevel.value
        // Skips date formatting entirely when neither output would accept the message.
        if (!system && !custom) return

        val cal = Calendar.getInstance()
        val strDate = dateFormatter.format(cal.time)
        val finalMessage = "${level.toChar()} $strDate UTC: $message"

        if (system) {
            Log.println(level.toAndroid(), TAG, finalMessage)
        }
        if (custom) {
            // After init, a null sink implies customLevel OFF, so custom is false in that case.
            options.customSink?.write(LogMessage(level, finalMessage, "Unknown", 0))
        }
    }

    /**
     * Write verbose message in log.
     */
    fun v(message: String) = write(LogLevel.VERBOSE, message)

    /**
     * Write info message in log.
     */
    fun i(message: String) = write(LogLevel.INFO, message)

    /**
     * Write warning message in log.
     */
    fun w(message: String) = write(LogLevel.WARNING, message)

    /**
     * Write warning message in log.
     */
    fun w(message: String, e: Throwable) = write(LogLevel.WARNING, "$message: $e")

    /**
     * Write error message in log.
     */
    fun e(message: String) = write(LogLevel.ERROR, message)

    /**
     * Write error message in log.
     */
    fun e(message: String, e: Throwable) = write(LogLevel.ERROR, "$message: $e")

    /**
     * Initialize logger with SDK options.
     */
    fun init(options: LogOptions) {
        // Without a sink, customLevel is forced OFF so that write never builds a LogMessage it
        // cannot deliver.
        val newOptions: LogOptions =
            if (options.customSink == null) options.copy(customLevel = LogLevel.OFF)
            else options
        this.options = newOptions
    }
}
