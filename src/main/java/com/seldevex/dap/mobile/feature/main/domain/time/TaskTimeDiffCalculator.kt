/*
 * Works out, for a job card, how far the current moment is from the job's actual start or from its
 * vacancy start/end window. It turns that distance into a minute count, a TaskTimeState, a
 * timeStop value and an overbooking flag, and can also format the time left until an end date as
 * text. The three suspend entry points read the overbooking toggle and stored thresholds, then
 * pass to private before-start helpers. Those helpers split distances with fromZonedDateTime and
 * hand a newly created TaskTime to setup functions that fill it in place. Nothing is kept between
 * calls, and every call reads ZonedDateTime.now(), so results depend on when it runs.
 */
package com.seldevex.dap.mobile.feature.main.domain.time

import com.seldevex.dap.mobile.core.domain.entity.enums.TaskTimeState
import com.seldevex.dap.mobile.core.domain.entity.models.TaskTime
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.feature.taskCard.domain.time.calculator.TimeDiffStringConverter
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOverbooking
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.storage.domain.StorageManager

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds no mutable state; the injected coroutine context is used by each suspend calculator, and
 * storage is read afresh on every call.
 */
class TaskTimeDiffCalculator @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val timeDiffStringConverter: TimeDiffStringConverter,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storageManager: StorageManager
) {

    companion object {}

    suspend fun calculateTime(work: JobExtendedItem): TaskTime {
        return withContext(coroutinesContext) {
            // The before/after thresholds count only when the overbooking feature is on; otherwise
            // both are 0, which makes every isOverbooking test below false.
            val isOverbookingEnable = featureToggleInteractor.checkFeatureEnabled(FeatureOverbooking)
            val timeBefore = if (isOverbookingEnable) storageManager.getTimeBefore() else 0
            val timeAfter = if (isOverbookingEnable) storageManager.getTimeAfter() else 0
            when {
                // A job that already has an actual start time gets a default TaskTime from this
                // variant; only calculateTaskTime measures elapsed work time.
                work.startTimeWork != null -> {
                    TaskTime()
                }
                work.vacancy?.startTime != null -> {
                    // date() can still yield null after the null check above, so that case falls
                    // back to a default TaskTime as well.
                    val start = work.vacancy?.startTime?.date()
                    when (start) {
                        null -> {
                            TaskTime()
                        }
                        else -> {
                            getTimeBeforeStart(
                                startDate = start,
                                endDate = work.vacancy?.endTime?.date(),
                                id = work.id,
                                timeBefore = timeBefore,
                                timeAfter = timeAfter
                            )
                        }
                    }
                }
                else -> {
                    TaskTime()
                }
            }
        }
    }

    suspend fun calculateTaskTime(work: JobExtendedItem): TaskTime {
        return withContext(coroutinesContext) {
            val isOverbookingEnable = featureToggleInteractor.checkFeatureEnabled(FeatureOverbooking)
            val timeBefore = if (isOverbookingEnable) storageManager.getTimeBefore() else 0
            val timeAfter = if (isOverbookingEnable) storageManager.getTimeAfter() else 0
            val start = storageManager.getTimeStart()
            // A stored start window of 0 or less is replaced by 60 minutes; this value decides
            // when a future start counts as TaskTimeState.Start.
            val timeStart = if (start > 0) start else 60
            when {
                work.startTimeWork != null -> {
                    val dateNow = ZonedDateTime.now()
                    // If the start time cannot be converted, now is used, so the elapsed time is 0
                    // and the job is reported as just started.
                    val date = work.startTimeWork?.date() ?: ZonedDateTime.now()
                    // fromZonedDateTime already returns the absolute distance, so either argument
                    // order gives the same elapsed time.
                    val timeWorkCurrent = if (date > dateNow) fromZonedDateTime(date, dateNow) else fromZonedDateTime(dateNow, date)
                    // The minute count includes whole days, so it is compared against timeAfter
                    // as the full elapsed time.
                    val isOverbooking = timeAfter > 0 && timeWorkCurrent.days * 24 * 60 + timeWorkCurrent.hours * 60 + timeWorkCurrent.minutes <= timeAfter
                    val time = fromZonedDateTime(dateNow, date)
                    val ticks = time.days * 24 * 60 + time.hours * 60 + time.minutes
                    // The first 5 minutes after starting are a grace period: started 3 minutes ago
                    // gives time 3, timeStop 5 and StartedNotFinish; started 7 minutes ago gives
                    // time 7, timeStop 0 and Started.
                    val needMinutes = if (ticks >=5) 0 else 5
                    TaskTime(
                        id = work.id,
                        time = ticks,
                        timeStop = if (needMinutes > ticks) needMinutes else 0,
                        state = if (ticks >=5) TaskTimeState.Started else TaskTimeState.StartedNotFinish,
                        isOverbooking = isOverbooking
                    )
                }
                work.vacancy?.startTime != null -> {
                    val start = work.vacancy?.startTime?.date()
                    when (start) {
                        null -> {
                            TaskTime()
                        }
                        else -> {
                            getTaskTimeBeforeStart(
                                startDate = start,
                                endDate = work.vacancy?.endTime?.date(),
                                id = work.id,
                                timeBefore = timeBefore,
                                timeAfter = timeAfter,
                                timeStart = timeStart
                            )
                        }
                    }
                }
                else -> {
                    TaskTime()
                }
            }
        }
    }

    suspend fun calculateNearestTime(work: JobExtendedItem): TaskTime {
        return withContext(coroutinesContext) {
            when {
                // Nearest-time reporting ignores jobs that are already running and does not look
                // at overbooking.
                work.startTimeWork != null -> {
                    //nothing to do
                    TaskTime()
                }
                work.vacancy?.startTime != null -> {
                    val start = work.vacancy?.startTime?.date()
                    when (start) {
                        null -> {
                            TaskTime()
                        }
                        else -> {
                            getNearestTimeBeforeStart(
                                startDate = start,
                                endDate = work.vacancy?.endTime?.date(),
                                id = work.id
                            )
                        }
                    }
                }
                else -> {
                    TaskTime()
                }
            }
        }
    }

    fun getTimeBeforeEnd(endDate: ZonedDateTime?): String {
        val dateNow = ZonedDateTime.now()
        // Gives an empty string when there is no end date or the end has already passed.
        endDate ?: return ""
        if (dateNow.isAfter(endDate)) {
            return ""
        }
        return fromZonedDateTime(dateNow, endDate)
            .run {
                setupTimeAwaitStart(abs(days), abs(hours), abs(minutes), abs(seconds))
            }
    }

    private fun setupTimeAwaitStart(days: Int, hours: Int, min: Int, sec: Int): String {
        // The largest nonzero unit picks the format: 2 days shows days only, 2h 5m shows hours and
        // minutes, 25m shows minutes, and 8m 30s shows minutes and seconds.
        return when {
            days > 0 -> timeDiffStringConverter.getFormatDays(days)
            hours > 0 -> timeDiffStringConverter.getFormatHoursMinutes(hours, min)
            min > 10 -> timeDiffStringConverter.getFormatMinutes(min)
            else -> timeDiffStringConverter.getFormatMinutesSeconds(min, sec)
        }
    }

    private fun getTimeBeforeStart(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime?,
        id: Int,
        timeBefore: Int,
        timeAfter: Int
    ): TaskTime {
        val dateNow = ZonedDateTime.now()

        val currentTimeInfo = if (startDate > dateNow) fromZonedDateTime(startDate, dateNow) else fromZonedDateTime(dateNow, startDate)
        val endTimeInfo = endDate?.run { fromZonedDateTime(dateNow, endDate) }

        // Whole days are left out here, unlike getTaskTimeBeforeStart. For a start 1 day 2 hours
        // away, time is 120, and the method returns right after on the days check.
        val ticks = currentTimeInfo.hours * 60 + currentTimeInfo.minutes
        // When now lies between start and end, this sum is the full window length: start 20
        // minutes ago and end in 40 minutes gives 60.
        val ticksEnd = endTimeInfo?.run {
            endTimeInfo.days * 24 * 60 + endTimeInfo.hours * 60 + endTimeInfo.minutes + ticks
        } ?: 0

        val state = TaskTime(
            id = id, time = ticks
        )

        // Anything a day or more away keeps whatever state and timeStop TaskTime has by default.
        if (currentTimeInfo.days > 0) {
           return state
        }
        if (startDate > dateNow) {
            // Overbooking before the start means the start is at most timeBefore minutes away; the
            // days == 0 check always holds here because of the early return above.
            state.isOverbooking = timeBefore > 0 && (currentTimeInfo.days == 0 && currentTimeInfo.hours * 60 + currentTimeInfo.minutes <= timeBefore)
            setupStateStartDateAfterNow(
                state,
                ticks,
                currentTimeInfo
            )
        } else {
            // After the start, overbooking means at most timeAfter minutes have passed since the
            // start.
            state.isOverbooking = timeAfter > 0 && currentTimeInfo.hours * 60 + currentTimeInfo.minutes <= timeAfter
            setupStateStartDateBeforeNow(state, ticks, currentTimeInfo, endDate, dateNow, ticksEnd)
        }
        return state
    }

    private fun getTaskTimeBeforeStart(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime?,
        id: Int,
        timeBefore: Int,
        timeAfter: Int,
        timeStart: Int
    ): TaskTime {
        val dateNow = ZonedDateTime.now()

        val currentTimeInfo = if (startDate > dateNow) fromZonedDateTime(startDate, dateNow) else fromZonedDateTime(dateNow, startDate)
        val endTimeInfo = endDate?.run { fromZonedDateTime(dateNow, endDate) }

        // Whole days are counted here. Because of the early return that follows, the setup
        // functions only ever see values below 1440.
        val ticks = currentTimeInfo.days * 24 * 60 + currentTimeInfo.hours * 60 + currentTimeInfo.minutes
        val ticksEnd = endTimeInfo?.run {
            endTimeInfo.days * 24 * 60 + endTimeInfo.hours * 60 + endTimeInfo.minutes + ticks
        } ?: 0

        val state = TaskTime(
            id = id, time = ticks
        )

        if (currentTimeInfo.days > 0) {
            return state
        }
        if (startDate > dateNow) {
            state.isOverbooking = timeBefore > 0 && (currentTimeInfo.days == 0 && currentTimeInfo.hours * 60 + currentTimeInfo.minutes <= timeBefore)
            setupTaskStateStartDateAfterNow(
                state,
                ticks,
                currentTimeInfo,
                timeStart
            )
        } else {
            state.isOverbooking = timeAfter > 0 && currentTimeInfo.hours * 60 + currentTimeInfo.minutes <= timeAfter
            setupTaskStateStartDateBeforeNow(state, ticks, currentTimeInfo, endDate, dateNow, ticksEnd)
        }
        return state
    }

    //Add time stop
    private fun setupStateStartDateAfterNow(
        state: TaskTime,
        ticks: Int,
        startTime: TimeInNumbers
    ) {
        when {
            startTime.days == 0 && ticks > 15 && ticks <= 240 -> {
                state.state = TaskTimeState.Default
                state.timeStop = 15
                return
            }
            startTime.days == 0 && ticks <= 15 -> {
                state.state = TaskTimeState.Start
                state.timeStop = 1
                // A start less than a minute away still reports time 1, so the shown countdown
                // never drops below one minute before the start.
                if (ticks <= 1) {
                    state.time = 1
                }
                return
            }
        }
    }

    private fun setupTaskStateStartDateAfterNow(
        state: TaskTime,
        ticks: Int,
        startTime: TimeInNumbers,
        timeStart: Int
    ) {
        when {
            // With timeStart 60: start in 45 minutes gives Start; in 90 minutes gives
            // StartedNotStart with timeStop 15; in 300 minutes falls to the else branch, Default
            // with timeStop 60.
            startTime.days == 0 && ticks <= 240 -> {
                if (ticks <= timeStart) {
                    state.state = TaskTimeState.Start
                    state.timeStop = 1
                } else {
                    state.state = TaskTimeState.StartedNotStart
                    state.timeStop = 15
                }

                return
            }
            else -> {
                state.state = TaskTimeState.Default
                state.timeStop = 60
            }
        }
    }

    private fun setupStateStartDateBeforeNow(
        state: TaskTime,
        ticks: Int,
        startTime: TimeInNumbers,
        endDate: ZonedDateTime?,
        now: ZonedDateTime,
        ticksStop: Int
    ) {
        when {
            // Less than a minute after the start still counts as Started, with no timeStop.
            startTime.days == 0 && ticks < 1 -> {
                state.state = TaskTimeState.Started
                state.timeStop = 0
                return
            }
            startTime.days == 0 && ticks < 60 -> {
                // If the end is null or already past, this branch leaves the state unchanged; the
                // else branch is not tried afterwards.
                if (endDate != null && endDate >= now) {
                    state.state = TaskTimeState.ExpiredCanStart
                    state.timeStop = 60
                    return
                }
            }
            else -> {
                // Here the end must be strictly after now, while the branch above accepts an end
                // equal to now.
                if (endDate != null && endDate > now) {
                    state.state = TaskTimeState.Expired
                    state.timeStop = ticksStop
                }
            }
        }
    }

    private fun setupTaskStateStartDateBeforeNow(
        state: TaskTime,
        ticks: Int,
        startTime: TimeInNumbers,
        endDate: ZonedDateTime?,
        now: ZonedDateTime,
        ticksStop: Int
    ) {
        when {
            // Any case that does not meet all these conditions is marked Expired, including a
            // missing end date (timeStop 0) or an end already past.
            startTime.days == 0 && ticks < 60 && endDate != null && endDate >= now -> {
                state.state = TaskTimeState.ExpiredCanStart
                state.timeStop = 60
                return
            }
            else -> {
                state.state = TaskTimeState.Expired
                state.timeStop = ticksStop
            }
        }
    }

    private fun getNearestTimeBeforeStart(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime?,
        id: Int
    ): TaskTime {
        val dateNow = ZonedDateTime.now()

        val currentTimeInfo = if (startDate > dateNow) fromZonedDateTime(startDate, dateNow) else fromZonedDateTime(dateNow, startDate)
        val endTimeInfo = endDate?.run { fromZonedDateTime(dateNow, endDate) }

        // As in getTimeBeforeStart, whole days are left out and the days check below returns
        // early.
        val ticks = currentTimeInfo.hours * 60 + currentTimeInfo.minutes
        val ticksEnd = endTimeInfo?.run {
            endTimeInfo.days * 24 * 60 + endTimeInfo.hours * 60 + endTimeInfo.minutes + ticks
        } ?: 0

        val state = TaskTime(
            id = id, time = ticks
        )
        if (currentTimeInfo.days > 0) {
            return state
        }
        if (startDate > dateNow) {
            when {
                // A future start within 240 minutes is reported as Started. Its timeStop is the
                // minutes to the start plus the minutes to the end, not the window length.
                currentTimeInfo.days == 0 && ticks <= 240 -> {
                    state.state = TaskTimeState.Started
                    state.timeStop = ticksEnd
                    return state
                }
            }
        } else {
            when {
                // An end equal to now still allows starting. A null end skips both branches and
                // returns the state unchanged.
                endDate != null && endDate >= dateNow -> {
                    state.state = TaskTimeState.ExpiredCanStart
                    state.timeStop = ticksEnd
                    return state
                }
                else -> {
                    if (endDate != null && endDate < dateNow) {
                        state.state = TaskTimeState.Expired
                        return state
                    }
                    return state
                }
            }
        }
        return state
    }

    // Splits the absolute distance between two dates into days, hours, minutes and seconds remainders
    private fun fromZonedDateTime(from: ZonedDateTime, to: ZonedDateTime): TimeInNumbers {
        // Each smaller unit is the total in that unit minus the larger units already counted. For
        // 1 day 2h 5m 30s: days 1, hours 26 − 24 = 2, minutes 1565 − 120 − 1440 = 5, seconds 93930
        // − 300 − 7200 − 86400 = 30.
        val days = abs(ChronoUnit.DAYS.between(from, to))
        val hours = abs(ChronoUnit.HOURS.between(from, to)) - 24 * days
        val minutes = abs(ChronoUnit.MINUTES.between(from, to)) - hours * 60 - 24 * days * 60
        val seconds = abs(ChronoUnit.SECONDS.between(from, to)) - 60 * minutes - hours * 60 * 60 - 24 * days * 60 * 60
        return TimeInNumbers(days.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
    }
}
