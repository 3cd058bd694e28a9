package ru.alneria.sdk

/**
 * Described time interval in week.
 * @param startTime Start of [WeekTimeInterval]
 * @param finishTime Finish of [WeekTimeInterval]
 */
data class WeekTimeInterval(
        public val startTime: WeekTime,
        public val finishTime: WeekTime
)
{
    /**
     * Start and finish are stored as given, and no order between them is enforced.
     */
    companion object {
    }
}
