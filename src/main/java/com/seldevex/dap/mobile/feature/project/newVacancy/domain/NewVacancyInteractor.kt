/*
 * Holds the domain logic behind the screen for creating and editing a vacancy. It checks dates,
 * shift length and executor counts against thresholds from the integer provider, and turns the
 * results into state objects that the caller branches on. It also fetches rate, cost, fines and
 * executor checks through the repository, and hands all navigation to the router. Every repository
 * call that needs a token reads it from the storage manager at the moment of the call. Apart from
 * the repository and router, the only outside state it changes is the executor list in the vacancy
 * executors configuration.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOverbooking
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOverbookingType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectSpecifications
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayType
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.CostData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DeleteVacancyItem
import com.seldevex.dap.mobile.core.extentions.toZonedDateTime
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration
import com.seldevex.dap.mobile.feature.project.newVacancy.INewVacancyInteractor
import com.seldevex.dap.mobile.feature.project.newVacancy.INewVacancyRepository
import com.seldevex.dap.mobile.feature.project.newVacancy.INewVacancyRouter
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CheckExecutorsEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CheckExecutorsState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CompensationEmptyState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CompensationErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CompensationNeedState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CompensationState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.ContactsEmptyState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.ContactsFullState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.ContactsState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CountErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CountHideHintState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CountSameState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CountSuccessState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CreateVacancyErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CreateVacancyHintState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CreateVacancyState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CreateVacancySuccessState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DaysState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DaysSuccessState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DeleteCompensationState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DeleteConfirmState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DeleteErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DeleteState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.ExecutorsCountState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineEmpty
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineError
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineSuccess
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateError
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateErrorLoad
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateErrorLoadState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateSuccess
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateSuccessState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.VacancyCostEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.VacancyCostError
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.VacancyCostSuccess
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.provider.NewVacancyIntegerProvider
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.provider.NewVacancyStringProvider
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWhiteListV2
import com.seldevex.dap.mobile.helpers.extensions.clear
import com.seldevex.dap.mobile.helpers.extensions.getHoursBetween
import com.seldevex.dap.mobile.helpers.extensions.zeroSecondsAndMillis
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil
import javax.inject.Inject

/**
 * Keeps no mutable fields of its own, so its methods can be called in any order; each result
 * depends only on the arguments, the injected collaborators and the current clock.
 */
class NewVacancyInteractor @Inject constructor(
        private val repository: INewVacancyRepository,
        private val router: INewVacancyRouter,
        private val storageManager: StorageManager,
        private val stringProvider: NewVacancyStringProvider,
        private val integerProvider: NewVacancyIntegerProvider,
        private val vacancyExecutorsConfiguration: IVacancyExecutorsConfiguration,
        private val featureToggleInteractor: IFeatureToggleInteractor
) : INewVacancyInteractor {

    override fun isWhiteListV2Feature(): Boolean {
        // The toggle is queried on every call rather than cached, so a change in the feature
        // toggle state shows up on the next check.
        return featureToggleInteractor.checkFeatureEnabled(FeatureWhiteListV2)
    }

    override suspend fun deleteVacancy(
            vacancyId: Int,
            reason: String,
            comment: String
    ): DeleteVacancyEntity {
        // Reason and comment are sent as one body, and the token is read fresh for this request.
        val data = DeleteVacancyItem(reason, comment)
        return repository.deleteVacancy(getUuid(), vacancyId, data)
    }

    /**
     * Runs two lookups in sequence: first the rate for the address, category and brand, then the
     * cost, but only when the rate step left no error message.
     */
    override suspend fun getRate(
            vacancy: CreateVacancyRequestItem,
            projectId: Int,
            startTime: ZonedDateTime?,
            endTime: ZonedDateTime?,
            brandId: Int
    ): RateState {
        // Defaults reported on success when a lookup gave nothing: rate 0.0, and cost -1.0 when
        // the cost lookup was skipped or returned the same -1.0 from getVacancySalary.
        var error = ""
        var rateError = false
        var rate = 0.0
        var cost = -1.0
        // A null address is sent as an empty string, so the rate request is always made.
        val rateEntity = repository.getRateV2(
                vacancy.address.orEmpty(), projectId, vacancy.categoryId, brandId
        )
        // Only RateErrorLoad raises the rateError flag; RateError just records its message, so
        // both skip the cost lookup but map to different states below.
        when (rateEntity) {
            is RateErrorLoad -> {
                error = rateEntity.message
                rateError = true
            }
            is RateError -> error = rateEntity.message
            is RateSuccess -> rate = rateEntity.item.rate
        }
        // The cost request depends on the message being empty, so it runs only after RateSuccess.
        if (error.isEmpty()) {
            val vacancyCostEntity = getVacancySalary(
                    vacancy,
                    startTime,
                    endTime
            )
            when (vacancyCostEntity) {
                is VacancyCostError -> error = vacancyCostEntity.message
                is VacancyCostSuccess -> cost = vacancyCostEntity.item.cost
            }
        }
        // The load error has priority over other errors. For example, RateError("x") gives
        // RateErrorState("x") and no cost request, while RateSuccess with rate 50.0 and a cost of
        // 300.0 gives RateSuccessState(50.0, 300.0).
        return when {
            rateError -> RateErrorLoadState(error)
            error.isNotEmpty() -> RateErrorState(error)
            else -> RateSuccessState(rate, cost)
        }
    }

    override suspend fun getVacancy(
            id: Int
    ): GetRequestsVacancyEntity {
        return repository.getVacancyV2(getUuid(), id)
    }

    override fun getDefaultDays(): ArrayList<DayOfWeekItem> {
        return arrayListOf(
                DayOfWeekItem(DayType.MONDAY),
                DayOfWeekItem(DayType.TUESDAY),
                DayOfWeekItem(DayType.WEDNESDAY),
                DayOfWeekItem(DayType.THURSDAY),
                DayOfWeekItem(DayType.FRIDAY),
                DayOfWeekItem(DayType.SATURDAY),
                DayOfWeekItem(DayType.SUNDAY)
        )
    }

    /**
     * Calendar months are zero-based, so monthOfYear must be 0 to 11, as date pickers supply.
     * Calendar.getInstance starts from the current moment, and set(year, month, day) leaves the
     * time of day untouched, so the result keeps the current hour and minute.
     */
    override fun getStartDate(
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
    ): ZonedDateTime {
        val calendar = Calendar.getInstance()
        calendar.set(year, monthOfYear, dayOfMonth)
        return calendar.toZonedDateTime().zeroSecondsAndMillis()
    }

    /**
     * Builds the date the same way as getStartDate and differs only in the extension applied to
     * the converted value.
     */
    override fun getEndDate(
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
    ): ZonedDateTime {
        val calendar = Calendar.getInstance()
        calendar.set(year, monthOfYear, dayOfMonth)
        return calendar.toZonedDateTime().clear()
    }

    /**
     * The date is first moved to the device zone, so hour and minute are set on local wall-clock
     * time. For example, 10:00Z on a UTC+3 device becomes 13:00+03:00, and withHour(9) then gives
     * 09:00+03:00.
     */
    override fun getTime(
            date: ZonedDateTime,
            hour: Int,
            minute: Int
    ): ZonedDateTime {
        val updatedTime = date
                .withZoneSameInstant(ZoneId.systemDefault())
                .withHour(hour)
                .withMinute(minute)
        return updatedTime.zeroSecondsAndMillis()
    }

    override fun getNowDate(
    ): ZonedDateTime {
        return ZonedDateTime.now().zeroSecondsAndMillis()
    }

    /**
     * The span that TimeInNumbers computes from start and now is compared with diff, and an equal
     * span passes.
     */
    override fun isValidDate(
            start: ZonedDateTime,
            now: ZonedDateTime,
            diff: TimeInNumbers
    ): Boolean {
        return TimeInNumbers.fromZonedDateTime(start, now).biggerOrEqualThan(diff)
    }

    /**
     * Checks run in a fixed order and the first failure wins: missing start or end, identical
     * times, the lead-time window, then shift length. Lead-time failures return a hint state; the
     * other failures return error states.
     */
    override fun isValidShiftRequest(
            request: CreateVacancyRequestItem,
            changeMode: Boolean,
            startTimeDiff: TimeInNumbers,
            item: VacancyRequestItem
    ): CreateVacancyState {
        // Now is cut to whole minutes, so the lead-time span is measured between values of the
        // same precision as the form's times.
        val nowDate = ZonedDateTime.now().zeroSecondsAndMillis()
        val startTime = request.startTime ?: return CreateVacancyErrorState(
                stringProvider.invalidDateError()
        )
        val endTime = request.endTime ?: return CreateVacancyErrorState(
                stringProvider.invalidDateError()
        )
        // ZonedDateTime equality also compares the zone, so this catches only times with the same
        // local date-time and the same zone.
        if (startTime == endTime) {
            return CreateVacancyErrorState(
                    stringProvider.invalidSameDatesError()
            )
        }
        if (changeMode) {
            // Measures how far the requested start is from now; startTimeDiff is the lead time the
            // start must keep.
            val isValidDate = TimeInNumbers.fromZonedDateTime(startTime, nowDate).biggerOrEqualThan(startTimeDiff)
            // When editing, an unchanged start time is accepted even if it now falls inside the
            // lead-time window. Only a moved start is rejected.
            // The same instant: the form's start is in the project's zone, the item's as the server sent it.
            if (!isValidDate && item.startTime?.toInstant() != startTime.toInstant()) {
                return CreateVacancyHintState(
                        stringProvider.deniedDatesError(startTimeDiff)
                )
            }
        } else {
            // In create mode there is no earlier start to fall back on, so any start inside the
            // window is rejected, with a message specific to start dates.
            val isValidDate = TimeInNumbers.fromZonedDateTime(startTime, nowDate).biggerOrEqualThan(startTimeDiff)
            if (!isValidDate) {
                return CreateVacancyHintState(
                        stringProvider.deniedStartDateError(startTimeDiff)
                )
            }
        }
        // Only the hours left over a whole day count. For example, a 26-hour span gives 2 and
        // exactly 24 hours gives 0, and both are then compared against the minimum.
        val shiftsLength = endTime.getHoursBetween(startTime) % 24
        val minimumThresholdHours = integerProvider.minimumThresholdHours()
        return if (shiftsLength < minimumThresholdHours) {
            CreateVacancyErrorState(
                    stringProvider.shiftLengthError(
                            minimumThresholdHours
                    )
            )
        } else {
            CreateVacancySuccessState
        }
    }

    /**
     * Seconds and nanos are zeroed on both ends, so sub-minute differences do not affect the span
     * or the formatted text.
     */
    override fun getComment(
            start: ZonedDateTime,
            end: ZonedDateTime
    ): String {
        val startTime = start.withSecond(0).withNano(0)
        val endTime = end.withSecond(0).withNano(0)
        val dateInHours = TimeInNumbers.fromZonedDateTime(startTime, endTime)
        val timeFormat = stringProvider.commentFormat(startTime, endTime)
        // When the hours part of the span is below 5 the short comment text is used; otherwise the
        // full one is used.
        return if (dateInHours.hours < 5) {
            stringProvider.commentTime(timeFormat)
        } else {
            stringProvider.commentTimeFull(timeFormat)
        }
    }

    /**
     * The first check compares against the count currently in the form, and the later ones compare
     * against the count the vacancy was loaded with. Creation mode accepts any new count, and an
     * edit without a start time is treated as unchanged.
     */
    override fun getCount(
            item: VacancyRequestItem,
            request: CreateVacancyRequestItem,
            newCount: Int,
            changeMode: Boolean,
            startTime: ZonedDateTime?
    ): ExecutorsCountState {
        if (request.executorsCount == newCount) return CountSameState
        if (!changeMode) return CountSuccessState
        if (startTime == null) return CountSameState

        // An increase close to the start is refused. For example, if the item had 5, the form had
        // 5, newCount is 7 and the start is 2 hours away with a threshold of 3, the result is
        // CountErrorState carrying 5 so the form can restore its previous value.
        if (item.executorsCount < newCount) {
            val currentDate = startTime.getHoursBetween(ZonedDateTime.now())
            val minimumIncHours = integerProvider.incrementThresholdHours()
            return if (currentDate < minimumIncHours) {
                CountErrorState(
                        stringProvider.countIncreaseForbidden(minimumIncHours),
                        request.executorsCount
                )
            } else {
                CountSuccessState
            }
        }

        // A decrease inside the decrement threshold returns CountHideHintState with the new count
        // instead of an error. An equal count with the original falls through to CountSameState.
        return if (item.executorsCount > newCount) {
            val currentDate = startTime.getHoursBetween(ZonedDateTime.now())
            val minimumDecHours = integerProvider.decrementThresholdHours()
            if (currentDate < minimumDecHours) {
                CountHideHintState(newCount)
            } else {
                CountSuccessState
            }
        } else {
            CountSameState
        }
    }

    /**
     * The number list and the text use different filters. With Monday and Wednesday selected and
     * Wednesday disabled, the numbers include both days, but the text lists only Monday, as its
     * short name in lower case followed by a dot.
     */
    override fun getDays(
            daysList: List<DayOfWeekItem>
    ): DaysState {
        val daysWeek = getDaysWeek(daysList)
        val days =
                daysList.filter { it.selected && it.enabled }.joinToString(
                        separator = ", ",
                        transform = {
                            "${it.type.shortName.lowercase(Locale.ROOT)}."
                        })

        return DaysSuccessState(daysWeek, days)
    }

    override fun getDaysWeek(
            daysList: List<DayOfWeekItem>
    ): List<Int> {
        // Selection alone decides inclusion, so selected days that are disabled still appear in
        // the list.
        return daysList.filter { it.selected }.map { it.type.dayNumber }
    }

    /**
     * When either time is missing, no request is made and a success with cost -1.0 is returned,
     * which getRate then reports as the cost.
     */
    suspend fun getVacancySalary(
            vacancy: CreateVacancyRequestItem,
            startTime: ZonedDateTime?,
            endTime: ZonedDateTime?
    ): VacancyCostEntity {
        if (startTime == null || endTime == null) return VacancyCostSuccess(CostData(-1.0))
        val token = getUuid()
        return repository.getCost(token, vacancy)
    }

    /**
     * A null contacts value and an empty one both lead to ContactsEmptyState, so callers only get
     * ContactsFullState with at least one contact.
     */
    override fun getContacts(
            item: CreateVacancyRequestItem
    ): ContactsState {
        return item.contacts?.let { contacts ->
            if (contacts.isNotEmpty()) ContactsFullState(contacts) else ContactsEmptyState
        } ?: ContactsEmptyState
    }

    /**
     * The navigation methods below pass their arguments to the router unchanged; the launchers
     * they receive carry the result back to the caller.
     */
    override fun goBack() {
        router.routBack()
    }

    override fun goTasks() {
        router.routTasks()
    }

    override fun goTasks(project: ProjectData) {
        router.routTasks(project)
    }

    override fun goToDaysOfWeek(
            result: ActivityResultLauncher<Intent>,
            projectName: String,
            list: List<DayOfWeekItem>
    ) {
        router.routDaysOfWeek(result, projectName, list)
    }

    override fun goToContacts(
            result: ActivityResultLauncher<Intent>,
            contacts: ProjectContacts?
    ) {
        router.routContacts(result, contacts)
    }

    override fun goToCancellationReason(result: ActivityResultLauncher<Intent>) {
        router.routCancellationReason(result)
    }

    /**
     * Compensation and cancelCompensation are forwarded as given, so callers compute them
     * beforehand, for example with getCompensation.
     */
    override fun goToConfirm(
            createVacancyData: CreateVacancyData,
            requirements: List<RequirementData>,
            changeMode: Boolean,
            fromProjects: Boolean,
            compensation: Double,
            cancelCompensation: Int,
            projectData: ProjectData
    ) {
        router.routConfirm(
                createVacancyData,
                requirements,
                changeMode,
                fromProjects,
                compensation,
                cancelCompensation,
                projectData
        )
    }

    /**
     * Deletion counts every approved executor, while a change counts only the approved executors
     * above the new count. With rate 100.0, 5 approved and 3 executors, deletion gives 500.0 and a
     * change gives 200.0. When executors exceeds approved, the change result is negative.
     */
    override fun getCompensation(
            isDeletion: Boolean,
            rate: Double,
            approved: Int,
            executors: Int
    ): Double {
        val executing = when {
            isDeletion -> approved
            else -> approved - executors
        }
        return rate * executing
    }

    /**
     * Only edits are checked. A fine is fetched, using the form's new executor count, when the
     * start is less than 4 hours away as measured by getHoursBetween.
     */
    override suspend fun checkCancelCompensation(
            isChange: Boolean,
            request: CreateVacancyRequestItem,
            initialRequest: VacancyRequestItem
    ): CompensationState {
        if (!isChange) return CompensationEmptyState
        val count = request.executorsCount
        // Without a start time the change is treated as outside the fine window
        val currentDate = request.startTime?.let {
            it.getHoursBetween(
                    ZonedDateTime.now()
            )
        } ?: 5L

        // The 4-hour boundary is written here directly rather than taken from the integer
        // provider, unlike the thresholds in getCount and isValidShiftRequest.
        return if (currentDate < 4) {
            getFineVacancyChange(initialRequest.id, count)
        } else {
            CompensationEmptyState
        }
    }

    /**
     * A fine is looked up only when someone is already approved and the start is under 4 hours
     * away; otherwise deletion goes straight to confirmation.
     */
    override suspend fun checkDeleteState(
            start: ZonedDateTime,
            approved: Int,
            vacancy: CreateVacancyRequestItem
    ): DeleteState {
        val currentDate = start.getHoursBetween(
                ZonedDateTime.now()
        )

        return if (approved > 0 && currentDate < 4L) {
            getFineVacancyDelete(vacancy.id)
        } else {
            DeleteConfirmState
        }
    }

    /**
     * Returns the total number of invitations allowed: the count plus any overbooking, multiplied
     * by the per-person invitation limit. An empty config, or no entry for the count, adds
     * nothing.
     */
    override suspend fun checkMaxInvites(
            count: Int,
            position: ProjectData
    ): Int {
        var incorrectMaxInvites = 0
        val availableIds = position.overbookingConfig
        if (availableIds.isNotEmpty()) {
            val overbookingCount: ProjectOverbooking?
            if (count < 10) {
                overbookingCount = availableIds.find { it.initial == count }
            } else {
                overbookingCount = availableIds.find { it.initial == 10 }
            }
            overbookingCount?.let {
                incorrectMaxInvites += when (it.type) {
                    ProjectOverbookingType.Number -> {
                        it.additional
                    }
                    ProjectOverbookingType.Percent -> {
                        // Rounds up, so any fraction adds a whole invitation. For example, with
                        // count 12 and 15 percent, ceil(180 / 100.0) gives 2, and with a
                        // per-person limit of 2 the method returns (12 + 2) * 2 = 28.
                        ceil(it.additional * count / 100.0).toInt()
                    }
                    else -> {
                        0
                    }
                }
            }
        }
        return (count + incorrectMaxInvites) * position.maxInvitationsPerPerson
    }

    /**
     * The ids are widened to Long for the Executors model; count and countMax go to the router
     * separately.
     */
    override fun goToInvites(
            result: ActivityResultLauncher<Intent>,
            spec: ProjectSpecifications,
            projectId: Int,
            vacancyId: Int,
            count: Int,
            countMax: Int
    ) {
        val model = Executors(spec, vacancyId.toLong(), projectId = projectId.toLong())
        router.routInvites(result, model, count, countMax)
    }

    /**
     * Sends the invited phones to the repository. A repository error maps to CheckExecutorsError,
     * and a success is compared with the invite list by size only.
     */
    override suspend fun checkExecutors(
            spec: ProjectSpecifications,
            projectId: Int,
            vacancyId: Int,
            invites: List<String>
    ): CheckExecutorsState {
        val token = getUuid()
        val checkExecutorsState = repository.checkExecutors(
                token,
                spec,
                projectId,
                invites
        )
        return when (checkExecutorsState) {
            is CheckExecutorsEntity.CheckExecutorsError -> CheckExecutorsState.CheckExecutorsError
            is CheckExecutorsEntity.CheckExecutorsSuccess -> {
                // A smaller or larger returned list counts as a partial result. Lists of the same
                // size are accepted as they are, even if their contents differ.
                if (checkExecutorsState.data.count() != invites.count()) {
                    val disabledData = checkExecutorsState.data
                    // Shadows the Int parameter with the Long form that the executors
                    // configuration expects.
                    val vacancyId = vacancyId.toLong()

                    val executors =
                            vacancyExecutorsConfiguration.getExecutorsLazy(vacancyId).map {
                                it.phone
                            }
                    // Stored executors whose phone is not in the returned data are removed. For
                    // example, with three invited phones and two returned, the third phone is
                    // dropped from this vacancy's stored executors.
                    executors.forEach { executor ->
                        if (!disabledData.contains(executor)) {
                            vacancyExecutorsConfiguration.removeExecutorsLazy(vacancyId, executor)
                        }
                    }
                    // The message is built from the returned count, and the returned list is
                    // passed along with it.
                    CheckExecutorsState.CheckExecutorsAllowedSuccess(
                            stringProvider.invitesAllowedError(checkExecutorsState.data.count()),
                            disabledData
                    )
                } else {
                    CheckExecutorsState.CheckExecutorsSuccess(checkExecutorsState.data)
                }
            }
        }
    }

    /**
     * Deletion asks for the fine with a count of 0. An empty fine means nothing is owed, so
     * deletion goes to plain confirmation.
     */
    private suspend fun getFineVacancyDelete(vacancyId: Int): DeleteState {
        val projectRefundEntity = repository.getFine(vacancyId, 0)
        return when (projectRefundEntity) {
            is FineError -> {
                DeleteErrorState(projectRefundEntity.message)
            }
            is FineSuccess -> {
                DeleteCompensationState(projectRefundEntity.fine)
            }
            FineEmpty -> {
                DeleteConfirmState
            }
        }
    }

    /**
     * Here the count is the new executor count, and an empty fine maps to CompensationEmptyState,
     * matching the result outside the fine window.
     */
    private suspend fun getFineVacancyChange(
            vacancyId: Int,
            count: Int
    ): CompensationState {
        val projectRefundEntity = repository.getFine(vacancyId, count)
        return when (projectRefundEntity) {
            is FineError -> {
                CompensationErrorState(projectRefundEntity.message)
            }
            is FineSuccess -> {
                CompensationNeedState(projectRefundEntity.fine)
            }
            FineEmpty -> {
                CompensationEmptyState
            }
        }
    }

    /**
     * Returns the stored token, read on every call so that an updated token is used by the next
     * request.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }

    companion object

}
