package ru.alneria.sdk.road_events

import android.content.Context
import android.text.format.DateUtils
import java.util.Calendar
import java.util.GregorianCalendar
import ru.alneria.sdk.R
import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.WeekTime
import ru.alneria.sdk.WeekTimeInterval
import ru.alneria.sdk.max
import ru.alneria.sdk.min

/**
 * Dates and times are formatted for the device locale and default time zone.
 */
public fun Schedule.toUiString(context: Context): String? {
    val formatTime = { time: TimePoint ->
        DateUtils.formatDateTime(
                context,
                time.timeFromEpoch.inMilliseconds,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME,
        )
    }

    // Null when there is no current or future interval. EPOCH and INFINITY mark open bounds, so
    // one open side selects the "from" or "until" string instead of a range.
    return getIntervalToShowInCard(TimePoint.now())?.let { (from, to) ->
        when {
            to == TimePoint.INFINITY -> context.getString(R.string.dgis_road_event_from, formatTime(from))
            from == TimePoint.EPOCH -> context.getString(R.string.dgis_road_event_until, formatTime(to))
            else -> DateUtils.formatDateRange(
                    context,
                    from.timeFromEpoch.inMilliseconds,
                    to.timeFromEpoch.inMilliseconds,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME,
            )
        }
    }
}

/**
 * Возвращает интервал, который нужно показать в расширенной карточке.
 *
 * @param now Время, относительно которого определяются ближайшие интервалы
 * @return Интервал в формате Pair(from, to). Вместо отсутствующих границ используются
 * TimePoint.EPOCH и TimePoint.INFINITY. null, если у расписания не заданы ни начало, ни окончание,
 * или если нет ни текущего, ни будущего интервала.
 */
@Suppress("ReturnCount")
public fun Schedule.getIntervalToShowInCard(now: TimePoint): Pair<TimePoint, TimePoint>? {
    // Без начала и окончания интервал не показываем
    if (startTime == null && finishTime == null) {
        return null
    }

    // Отсутствующие границы заменяем на EPOCH и INFINITY
    val scheduleInterval: Pair<TimePoint, TimePoint> = Pair(startTime ?: TimePoint.EPOCH, finishTime ?: TimePoint.INFINITY)

    // Если weekTimeIntervals не заданы, показываем весь интервал расписания
    if (weekTimeIntervals.isEmpty()) {
        return scheduleInterval
    }

    // Переводим недельные интервалы в интервалы относительно недели, содержащей now
    val timeIntervals = weekTimeIntervals.toTimeIntervals(now)

    // Week intervals are clipped to the schedule bounds, and those wholly outside them are
    // dropped.
    val intersectedIntervals = mutableListOf<Pair<TimePoint, TimePoint>>().also {
        it.addAll(timeIntervals.mapNotNull { interval -> interval.intersection(scheduleInterval) })
    }

    // Сначала ищем интервал, содержащий now
    intersectedIntervals.firstOrNull { now in it }?.also { return it }

    // Иначе берём ближайший интервал в будущем
    return intersectedIntervals.filter { (from) -> from >= now }.minByOrNull { (from) -> from }
}

/**
 * Сдвигает время на count недель (count может быть отрицательным).
 */
private fun TimePoint.addWeeks(count: Int): TimePoint {
    // Calendar.add with WEEK_OF_YEAR keeps the local time of day, so a shift across a DST change
    // is not exactly 7 × 24 hours.
    val weekShifted = toCalendar().apply { add(Calendar.WEEK_OF_YEAR, count) }
    return weekShifted.toTimePoint()
}

private operator fun Pair<TimePoint, TimePoint>.contains(time: TimePoint): Boolean {
    // Both ends are inclusive, so now equal to the finish still counts as the current interval.
    return time >= first && time <= second
}

private fun Pair<TimePoint, TimePoint>.intersection(other: Pair<TimePoint, TimePoint>): Pair<TimePoint, TimePoint>? {
    // Intervals that only touch give null. For example, [10:00, 12:00] and [12:00, 14:00] do not
    // intersect.
    if (second <= other.first || first >= other.second) {
        return null
    }

    val intersectionFrom = max(first, other.first)
    val intersectionTill = min(second, other.second)
    return Pair(intersectionFrom, intersectionTill)
}

private fun WeekTime.toTimePoint(now: TimePoint): TimePoint {
    // The point lands in the calendar week containing now, so it may fall before now. ordinal + 1
    // matches the Calendar constants (SUNDAY = 1) only if the weekDay enum starts with Sunday.
    val calendar =
            now.toCalendar().apply {
                set(Calendar.DAY_OF_WEEK, weekDay.ordinal + 1)
                set(Calendar.HOUR_OF_DAY, time.hours)
                set(Calendar.MINUTE, time.minutes)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
    return calendar.toTimePoint()
}

/**
 * GregorianCalendar() uses the default time zone and locale, and these set the week boundaries and
 * local times.
 */
private fun TimePoint.toCalendar(): Calendar = GregorianCalendar().also { it.timeInMillis = this.timeFromEpoch.inMilliseconds }

private fun Calendar.toTimePoint(): TimePoint = TimePoint.ofEpochMilliseconds(this.timeInMillis)

/**
 * Преобразует недельные интервалы в интервалы вида Pair(startTime, finishTime) относительно недели,
 * содержащей now. Обе границы входят в интервал.
 *
 * @param now Время относительно которого происходит преобразование
 * @return Список Pair(startTime, finishTime)
 */
public fun List<WeekTimeInterval>.toTimeIntervals(now: TimePoint): List<Pair<TimePoint, TimePoint>> {
    // Размер с запасом, так как интервал через границу недели даёт два интервала
    val intervals = ArrayList<Pair<TimePoint, TimePoint>>(size + 1)

    // Example: Sat 22:00 to Mon 06:00 gives from > till. It is emitted as [previous Sat 22:00, Mon
    // 06:00] and [Sat 22:00, next Mon 06:00].
    for (it in this) {
        val from = it.startTime.toTimePoint(now)
        val till = it.finishTime.toTimePoint(now)

        // from == till stays one zero-length interval, not a full week.
        if (from <= till) {
            intervals.add(Pair(from, till))
        } else {
            // from > till означает, что интервал переходит через границу недели,
            // поэтому он разбивается на два интервала.

            // нижний: [from неделей раньше, till]
            val shiftedTill = till
            val shiftedFrom = from.addWeeks(-1)
            intervals.add(Pair(shiftedFrom, shiftedTill))

            // верхний: [from, till неделей позже]
            intervals.add(Pair(from, till.addWeeks(1)))
        }
    }
    return intervals
}
