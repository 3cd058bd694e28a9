/*
 * Turns a work item's status and times into a display time string, a state object and a button
 * label for a task card. calculateTime reads feature toggles and stored minute thresholds, then
 * dispatches on the work status: pending work goes through getTimeBeforeStart, and active work
 * goes through the elapsed-time and five-minute checks. All time text is built by two steps.
 * fromZonedDateTime splits the absolute distance between two moments, and setupTimeAwaitStart
 * picks the largest non-zero unit for TimeDiffStringConverter to format. Each method reads the
 * clock afresh, so repeated calls give shifting results.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.time.calculator

import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeCountInfoItem
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeWithState
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.AwaitStart
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.AwaitStartCanAbort
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.AwaitStartCanStart
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.AwaitStartCantReject
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.AwaitStartExpired
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.AwaitStartExpiredCanStart
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.AwaitStartStart
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.Canceled
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.Completed
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.EmptyDataState
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.Finished
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.WorkInProgress
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.WorkInProgressCantFinish
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOverbooking
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePaymentItems
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskArbitration
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskFinishedInfo
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.storage.domain.StorageManager

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Only calculateTime switches to coroutinesContext. getTimeBeforeEnd and checkTimePhoneValid are
 * plain functions that run wherever they are called.
 */
class TimeDiffCalculator @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val timeDiffStringConverter: TimeDiffStringConverter,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storageManager: StorageManager,
) {

    private fun isTaskFinishedInfo(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureTaskFinishedInfo)
    }

    /**
     * This toggle chooses the button label in calculateTime. It also decides whether pending work
     * within 240 minutes is split by timeStart in getTimeBeforeStart.
     */
    private fun isTaskArbitration(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureTaskArbitration)
    }

    private fun isJobPricesFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeaturePaymentItems);
    }

    suspend fun calculateTime(work: WorkItem) =
        withContext(coroutinesContext) {
            val featureTimeEnabled =
                featureToggleInteractor.checkFeatureEnabled(FeatureOverbooking);
            // With the overbooking toggle off, both thresholds become 0. That disables preStarted
            // and preFinished, since each requires its threshold to be above 0.
            val timeBefore = storageManager.getTimeBefore().takeIf { featureTimeEnabled } ?: 0
            val timeAfter = storageManager.getTimeAfter().takeIf { featureTimeEnabled } ?: 0
            // A stored value of 0 or less falls back to 60 minutes. This value only matters when
            // arbitration is on.
            val timeStart = storageManager.getTimeStart().let { if (it > 0) it else 60 }

            val button = if (isTaskArbitration())
                timeDiffStringConverter.get15minutesButton(timeStart)
            else
                timeDiffStringConverter.get4hoursButton()

            // The count item is built only when the payment toggle is on and the vacancy has an
            // item cost. Otherwise it is null in every state.
            val withPrice = isJobPricesFeature() && work.vacancy?.itemCost != null
            val activeCountItem =
                timeDiffStringConverter.getActiveCountItem(work).takeIf { withPrice }

            when (work.workStatus) {
                // If startTime is null, let yields null and nothing is returned here. Execution
                // then falls out of the when to the EmptyDataState result. Active work without
                // startTimeWork ends up there the same way.
                WorkStatus.WORK_PENDING -> work.vacancy?.startTime?.let {
                    return@withContext getTimeBeforeStart(
                        it, timeBefore, timeAfter, timeStart, button, activeCountItem
                    );
                }

                WorkStatus.WORK_ACTIVE -> work.startTimeWork?.let {
                    val time = getTimeAfterStart(it);
                    val now = ZonedDateTime.now();
                    val timeWork = if (it > now) fromZonedDateTime(it, now)
                    else fromZonedDateTime(now, it);

                    // The total includes days. For example, with timeAfter 30, work started 20
                    // minutes ago gives 20 <= 30, so preFinished is true; after 31 minutes it is
                    // false.
                    val preFinished =
                        (timeAfter > 0) && ((timeWork.days * 24 * 60 + timeWork.hours * 60 + timeWork.minutes) <= timeAfter)

                    // The finishable state is chosen only after more than five minutes have passed
                    // since the start time.
                    return@withContext TimeWithState(
                        time,
                        if (checkDiffMoreFiveMinute(it))
                            WorkInProgress(preFinished, activeCountItem)
                        else
                            WorkInProgressCantFinish(preFinished, activeCountItem),
                        button,
                    );
                }

                WorkStatus.WORK_CANCELED -> return@withContext TimeWithState(
                    timeDiffStringConverter.getFormatStartTime(work.vacancy?.startTime),
                    Canceled(),
                    button
                )

                WorkStatus.WORK_COMPLETE -> {
                    val time = timeDiffStringConverter.getFormatStartTime(work.vacancy?.startTime);
                    // Completed gets the count item only under the payment rule used for
                    // activeCountItem. With the finished-info toggle off, the result is a plain
                    // Finished.
                    return@withContext if (isTaskFinishedInfo()) {
                        val countDone = timeDiffStringConverter.getCancelledItem(work);
                        val countDoneItem = timeDiffStringConverter.getCancelledCountItem(work);
                        TimeWithState(time, Completed(countDone, if (withPrice) countDoneItem else null), button)
                    }
                    else TimeWithState(time, Finished(), button);
                }

                else -> return@withContext TimeWithState(
                    timeDiffStringConverter.getFormatStartTime(work.vacancy?.startTime),
                    Finished(),
                    button,
                )
            }

            // Reached only when pending work has no vacancy start time or active work has no start
            // time.
            return@withContext TimeWithState(
                time = "",
                state = EmptyDataState(),
                button,
            )
        }

    private fun getTimeBeforeStart(
        startDate: ZonedDateTime,
        timeBefore: Int,
        timeAfter: Int,
        timeStart: Int,
        button: String,
        activeCountItem: TimeCountInfoItem?,
    ): TimeWithState {
        // The placeholder state and empty time are always replaced below.
        val timer = TimeWithState("", AwaitStart(false, activeCountItem), button);
        val now = ZonedDateTime.now();
        val timeBs = if (startDate > now) fromZonedDateTime(startDate, now)
        else fromZonedDateTime(now, startDate);

        if (startDate > now) {
            // durationSum leaves out whole days, so every band also requires days == 0. Anything a
            // day or more away falls to the final AwaitStart.
            val durationSum = timeBs.hours * 60 + timeBs.minutes
            val preStarted = timeBefore > 0 && timeBs.days == 0 && durationSum <= timeBefore
            // Examples: a start in 5h gives 300, which is CantReject. A start in 16h gives 960,
            // which is CanAbort. A start in 3h10m gives 190, which falls into the 240-minute band
            // below.
            if (timeBs.days == 0 && durationSum in 241..900) {
                timer.state =
                    AwaitStartCantReject(preStarted, activeCountItem)
            } else if (timeBs.days == 0 && durationSum <= 240) {
                // With arbitration on and timeStart 60, a start 190 minutes away gives
                // AwaitStartStart, while one 45 minutes away gives AwaitStartCanStart.
                if (isTaskArbitration()) {
                    if (durationSum <= timeStart)
                        timer.state = AwaitStartCanStart(preStarted, activeCountItem)
                    else
                        timer.state = AwaitStartStart(preStarted, activeCountItem)
                } else {
                    timer.state = AwaitStartCanStart(preStarted, activeCountItem)
                }
            } else if (timeBs.days == 0 && durationSum > 900) {
                timer.state =
                    AwaitStartCanAbort(preStarted, activeCountItem)
            } else {
                timer.state = AwaitStart(preStarted, activeCountItem)
            }
        } else {
            // The start time has passed. Here preStarted is measured against timeAfter, and up to
            // 60 minutes late still allows starting.
            val durationSum = timeBs.hours * 60 + timeBs.minutes
            val preStarted = timeAfter > 0 && timeBs.days == 0 && durationSum <= timeAfter
            if (timeBs.days == 0 && durationSum <= 60) {
                timer.state = AwaitStartExpiredCanStart(preStarted, activeCountItem)
            } else {
                timer.state = AwaitStartExpired(preStarted, activeCountItem)
            }

        }
        // The time text uses the absolute parts of the distance, so a past start shows how long
        // ago it was in the same format.
        when (timer.state) {
            is AwaitStart,
            is AwaitStartCantReject,
            is AwaitStartCanStart,
            is AwaitStartStart,
            is AwaitStartExpiredCanStart,
            is AwaitStartCanAbort,
            is AwaitStartExpired,
                -> {
                timer.time =
                    setupTimeAwaitStart(abs(timeBs.days), abs(timeBs.hours), abs(timeBs.minutes))
            }

            else -> {
                timer.time = ""
            }
        };
        return timer;
    }

    /**
     * Formats how long ago startDate was. A future date also yields a positive text, because the
     * parts are absolute.
     */
    private fun getTimeAfterStart(startDate: ZonedDateTime): String {
        return fromZonedDateTime(ZonedDateTime.now(), startDate).let { job ->
            setupTimeAwaitStart(abs(job.days), abs(job.hours), abs(job.minutes))
        }
    }

    /**
     * Returns an empty string when there is no end date or it has already passed. Otherwise it
     * returns the remaining time in the shared format.
     */
    fun getTimeBeforeEnd(endDate: ZonedDateTime?): String {
        val now = ZonedDateTime.now();
        if (endDate == null)
            return "";
        if (now.isAfter(endDate))
            return ""
        return fromZonedDateTime(now, endDate).let { job ->
            setupTimeAwaitStart(abs(job.days), abs(job.hours), abs(job.minutes))
        }
    }

    /**
     * Returns true once the work has a start time or its vacancy start has passed. A future start
     * is accepted only when its distance is under hours. A missing vacancy start, or hours of 0 or
     * less, gives false.
     */
    fun checkTimePhoneValid(work: WorkItem, hours: Int): Boolean {
        if (work.startTimeWork != null) return true

        work.vacancy?.startTime?.let { it ->
            val startDate = it;
            val now = ZonedDateTime.now();
            val job = if (startDate > now) fromZonedDateTime(startDate, now)
            else fromZonedDateTime(now, startDate);

            // The start must be strictly later than now for the hours check, so a start exactly
            // equal to now gives false.
            return if (startDate < now) {
                true
            } else if (hours > 0 && startDate > now) {
                job.totalHours < hours
            } else {
                false
            }
        }
        return false
    }

    /**
     * Only the largest unit is shown. For example, 0 days, 2 hours and 5 minutes formats as hours
     * and minutes (2, 5), while 1 day and 3 hours shows days only.
     */
    private fun setupTimeAwaitStart(days: Int, hours: Int, min: Int): String {
        return when {
            days > 0 -> timeDiffStringConverter.getFormatDays(days)
            hours > 0 -> timeDiffStringConverter.getFormatHoursMinutes(hours, min)
            min < 1 -> timeDiffStringConverter.getFormatLessMinute()
            else -> timeDiffStringConverter.getFormatMinutes(min)
        }
    }

    /**
     * Returns true when the distance to the given time is above five minutes. An exact 5:00 gives
     * false, and 5:01 gives true.
     */
    private fun checkDiffMoreFiveMinute(nowStartTime: ZonedDateTime): Boolean {
        val nowDateTime = ZonedDateTime.now()
        val job = fromZonedDateTime(nowDateTime, nowStartTime)
        if (job.days > 0 || job.hours > 0)
            return true
        if (job.minutes > 5)
            return true
        if (job.minutes == 5 && job.seconds > 0)
            return true
        if (job.minutes == 5 && job.seconds == 0)
            return false
        return false
    }

    // Splits the absolute distance between two moments into days, hours, minutes and seconds
    private fun fromZonedDateTime(from: ZonedDateTime, to: ZonedDateTime): TimeInNumbers {
        // Example for moments 1d 2h 3m 4s apart: days = 1, hours = 26 - 24 = 2, minutes = 1563 -
        // 120 - 1440 = 3, seconds = 93784 - 180 - 7200 - 86400 = 4. abs makes the argument order
        // irrelevant.
        val days = abs(ChronoUnit.DAYS.between(from, to))
        val hours = abs(ChronoUnit.HOURS.between(from, to)) - 24 * days
        val min =
            abs(ChronoUnit.MINUTES.between(from, to)) - 60 * hours - 24 * days * 60
        val sec =
            abs(ChronoUnit.SECONDS.between(from, to)) - 60 * min - 60 * 60 * hours - 24 * days * 60 * 60
        return TimeInNumbers(days.toInt(), hours.toInt(), min.toInt(), sec.toInt())
    }

    companion object
}
