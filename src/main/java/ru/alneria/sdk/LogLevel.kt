package ru.alneria.sdk

/**
 * Level of a log message; [OFF] disables logging.
 *
 * @see [Logger.i]
 * @see [Logger.w]
 * @see [Logger.e]
 */
enum class LogLevel(val value: Int) {
    /**
     * Logger compares these numbers, so they must keep rising with severity and OFF must stay
     * highest.
     */
    VERBOSE(0),

    INFO(1),

    WARNING(2),

    ERROR(3),

    FATAL(4),

    /** Logger is off. */
    OFF(5);

    companion object
}
