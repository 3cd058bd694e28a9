package ru.alneria.sdk

/**
 * Both levels default to WARNING, but Logger.init forces customLevel to OFF when customSink is
 * null.
 */
data class LogOptions(
        /** Minimal level of message that should be written. This level is used for system logging (like Logcat).
         *
         * @see [Logger.i]
         * @see [LogLevel]
         */
        val systemLevel: LogLevel = LogLevel.WARNING,

        /** Minimal level of message that should be written. This level is used for [customSink].
         *
         * @see [Logger.i]
         * @see [LogLevel]
         * @see [LogSink.write]
         */
        val customLevel: LogLevel = LogLevel.WARNING,
        val customSink: LogSink? = null
) {
    companion object
}
