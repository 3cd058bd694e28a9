package ru.alneria.sdk

/**
 * Time in certain day in week.
 * @param weekDay Day in week
 * @param time Time in day
 */
data class WeekTime(
        public val weekDay: WeekDay,
        public val time: DayTime
) {
    /**
     * Pairs a week day with a time of day, and no range checks happen here.
     */
    companion object {
    }
}
