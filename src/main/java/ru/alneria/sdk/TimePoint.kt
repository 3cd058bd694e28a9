package ru.alneria.sdk

import java.util.Calendar

/**
 * Point in time represented by number of milliseconds passed from January 1 1970
 * @param timeFromEpoch Distance from epoch
 */
data class TimePoint(
    val timeFromEpoch: Duration
) : Comparable<TimePoint> {
    /**
     * Wraps a raw count in Duration, the same way now() wraps milliseconds.
     */
    private constructor(value: Long): this(Duration(value))

    private val value: Long
        get() = timeFromEpoch.value

    /**
     * Shifts the point by the duration; results before EPOCH are not rejected.
     */
    operator fun minus(duration: Duration): TimePoint =
        TimePoint(timeFromEpoch - duration)
    operator fun plus(duration: Duration): TimePoint =
        TimePoint(timeFromEpoch + duration)

    /**
     * Gives the gap between the two points as a difference of their offsets from EPOCH.
     */
    operator fun minus(other: TimePoint): Duration =
        timeFromEpoch - other.timeFromEpoch

    /**
     * Ordering looks only at the offset from EPOCH.
     */
    override operator fun compareTo(other: TimePoint): Int =
        timeFromEpoch.compareTo(other.timeFromEpoch)

    override fun toString(): String =
        "TimePoint($timeFromEpoch)"

    /**
     * now() reads Calendar millis, which count from the epoch in UTC whatever the time zone.
     * INFINITY stands for never, as the largest millisecond offset.
     */
    companion object {
        /**
         * Returns current time
         */
        @JvmStatic
        fun now(): TimePoint = TimePoint(
                Duration(Calendar.getInstance().timeInMillis)
        )

        /**
         * Represents a time point as a number of milliseconds passed from January 1 1970.
         * @return [TimePoint] the given number of milliseconds after January 1 1970
         */
        @JvmStatic
        fun ofEpochMilliseconds(milliseconds: Long): TimePoint = TimePoint(
                getMilliseconds(milliseconds)
        )

        /**
         * Represents a time point as a number of seconds passed from January 1 1970.
         * @return [TimePoint] the given number of seconds after January 1 1970
         */
        @JvmStatic
        fun ofEpochSeconds(seconds: Long): TimePoint = TimePoint(
                getSeconds(seconds)
        )

        /**
         * Represents a time point as a number of minutes passed from January 1 1970.
         * @return [TimePoint] the given number of minutes after January 1 1970
         */
        @JvmStatic
        fun ofEpochMinutes(minutes: Long): TimePoint = TimePoint(
                getMinutes(minutes)
        )

        /**
         * Represents a time point as a number of hours passed from January 1 1970.
         * @return [TimePoint] the given number of hours after January 1 1970
         */
        @JvmStatic
        fun ofEpochHours(hours: Long): TimePoint = TimePoint(
                getHours(hours)
        )

        /**
         * Represents a time point as a number of days passed from January 1 1970.
         * @return [TimePoint] the given number of days after January 1 1970
         */
        @JvmStatic
        fun ofEpochDays(days: Long): TimePoint = TimePoint(
                getDays(days)
        )

        /**
         * January 1 1970
         */
        @JvmField
        val EPOCH: TimePoint = TimePoint(Duration.ZERO)

        /**
         * Never
         */
        @JvmField
        val INFINITY: TimePoint = ofEpochMilliseconds(Long.MAX_VALUE)
    }
}

/**
 * When both points are equal, b is returned.
 */
fun max(a: TimePoint, b: TimePoint): TimePoint =
    if (a.timeFromEpoch > b.timeFromEpoch) a else b

/**
 * When both points are equal, b is returned, as in max.
 */
fun min(a: TimePoint, b: TimePoint): TimePoint =
    if (a.timeFromEpoch < b.timeFromEpoch) a else b
