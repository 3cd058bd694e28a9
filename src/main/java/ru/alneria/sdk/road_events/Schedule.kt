/*
 * Holds a schedule of optional start and finish time points and week time intervals.
 */
package ru.alneria.sdk.road_events

import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.WeekTimeInterval

public data class Schedule(
        val startTime: TimePoint?,
        val finishTime: TimePoint?,
        val weekTimeIntervals: List<WeekTimeInterval>,
) {
    companion object
}
