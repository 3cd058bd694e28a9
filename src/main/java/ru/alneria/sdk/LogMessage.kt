/*
 * Carries one log record's level, text, source file and line.
 */
package ru.alneria.sdk

data class LogMessage(
        val level: LogLevel,
        val text: String,
        val file: String,
        val line: Int
) {
    companion object
}
