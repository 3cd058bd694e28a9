/*
 * Backs the screen that creates, edits or repeats a vacancy in a project. It collects dates,
 * times, executor count, requirements, days of week, contacts and invited phones into one mutable
 * request and reports each change to the view through a LiveData of NewVacancyViewModelState
 * values. Callers run setupMode first, then either setup (from a project) or loadVacancy (from an
 * id). After each edit, changeSaveEnabled recomputes whether saving is allowed from the shared
 * time fields, the requirements and the request. Saving through createVacancy chains the rate
 * lookup, the salary check, shift validation and cancellation compensation before it navigates to
 * confirmation.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectDateStatus
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectSpecifications
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.core.extentions.toDate
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.newVacancy.INewVacancyInteractor
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CheckExecutorsState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CompensationEmptyState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CompensationErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CompensationNeedState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.ContactsEmptyState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.ContactsFullState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CountErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CountHideHintState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CreateVacancyErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CreateVacancyHintState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CreateVacancySuccessState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DaysSuccessState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DeleteCompensationState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DeleteConfirmState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DeleteDefaultState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DeleteErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateErrorLoadState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateErrorState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateSuccessState
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.provider.NewVacancyIntegerProvider
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.provider.NewVacancyStringProvider
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancySuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancySuccess
import com.seldevex.dap.mobile.helpers.extensions.addOneDay
import com.seldevex.dap.mobile.helpers.extensions.getHoursBetween
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import timber.log.Timber
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * All server calls, validation rules and navigation go through interactor. The two providers
 * supply display texts and numeric thresholds, and analytics records dialog and button events.
 */
class NewVacancyViewModel @Inject constructor(
    internal val interactor: INewVacancyInteractor,
    private val stringProvider: NewVacancyStringProvider,
    private val integerProvider: NewVacancyIntegerProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Every view state is written here. Several methods post two values back to back, such as
     * HideLoader then ShowError, so the order of posts within a method matters to the observer.
     */
    internal val _state = MutableLiveData<NewVacancyViewModelState>()
    val state: LiveData<NewVacancyViewModelState>
        get() = _state

    /**
     * setup replaces this. Until then it is a default ProjectData, so reads of project.id, brand
     * or timezone before setup see that default.
     */
    internal var project = ProjectData()

    /**
     * The single request being assembled. Most setters write straight into it, and createVacancy,
     * getRate and the invite checks all read it.
     */
    internal var vacancyRequest = CreateVacancyRequestItem()

    /**
     * Both stay null until the user picks a time. changeSaveEnabled and both invite checks treat a
     * null start or end as an incomplete form.
     */
    internal var startTime: ZonedDateTime? = null
    internal var endTime: ZonedDateTime? = null

    /**
     * The setter posts a state on every assignment, even when the value is unchanged. True hides
     * the hint; false shows the time error text built from changeMode and startTimeDiff.
     */
    private var isStartTimeValid = true
        set(value) {
            field = value
            if (value) {
                _state.value = HideHint
            } else {
                _state.value = ShowHint(stringProvider.timeError(changeMode, startTimeDiff))
            }
        }

    /**
     * changeMode means an existing vacancy is being edited. It turns off the invite count and
     * allows the compensation branch in checkSalary. needSetStart and needSetEnd become true once
     * the user has picked the matching time.
     */
    internal var changeMode = false
    internal var needSetStart = false
    internal var needSetEnd = false
    internal var fastRepeatMode = false

    /**
     * Starts as the current moment truncated to the minute. The start time is built on this day,
     * and so is the end time when no selectedEndDate is set.
     */
    internal var selectedDate: ZonedDateTime = ZonedDateTime.now().withSecond(0).withNano(0)
    internal var selectedEndDate: ZonedDateTime? = null

    /**
     * Reference vacancy for change mode. Its startTime and amountOfApproved feed the start-time
     * check, the delete dialog and the compensation calculation.
     */
    internal var initialVacancyRequestItem = VacancyRequestItem()

    /**
     * Lets the invites-changed warning sheet appear only on the first date or time edit made while
     * invites exist. Nothing in this class sets it back to true.
     */
    private var needShowInvitesChanged = true
    private var repeatMode: Boolean = false
    private var fromProjects = false
    private var fromDeeplink = false
    /**
     * A salary of -1.0 marks that no salary has been received, and checkSalary goes on only when
     * salary is above -1. rate is kept for the compensation calculation.
     */
    private var salary = -1.0
    private var rate = 0.0
    /**
     * Default minimum lead time for the shift start, passed to the validity checks. setup may
     * replace it with the category's timeToClose.
     */
    private var startTimeDiff = TimeInNumbers.fromMinutes(integerProvider.startTimeThresholdHours())
    /**
     * Day items shared with the days-of-week screen and the possible-days logic. setupDays refills
     * this same list instance rather than replacing it.
     */
    private var daysList: MutableList<DayOfWeekItem> = mutableListOf()

    /**
     * Saving and invite checks require every entry to have a nonzero selectedId. An empty list
     * passes that test.
     */
    private var requirements: List<RequirementData> = mutableListOf()

    /**
     * This and the next three handlers only report analytics events for the PAY and SURE dialogs.
     * They change no state.
     */
    fun tapCompensationDialog() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY,
            eventType = EventType.Button
        )
    }

    fun closeCompensationDialog() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY,
            eventType = EventType.Close
        )
    }

    fun tapYesSureDialog() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_CARD_MOD_WINDOW_SURE,
            eventType = EventType.YesButton
        )
    }

    fun tapNoSureDialog() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_CARD_MOD_WINDOW_SURE,
            eventType = EventType.NoButton
        )
    }

    /**
     * Must run before setup or loadVacancy. It resets daysList to the interactor defaults and, in
     * change mode, posts SetupChangeMode.
     */
    fun setupMode(changeMode: Boolean, repeatMode: Boolean, fromProjects: Boolean, fromDeeplink: Boolean) {
        this.changeMode = changeMode
        this.repeatMode = repeatMode
        this.fromProjects = fromProjects
        this.fromDeeplink = fromDeeplink
        daysList = interactor.getDefaultDays()
        if (changeMode) {
            _state.value = SetupChangeMode
        }
    }

    fun setup(
        project: ProjectData,
        item: VacancyRequestItem?,
        fastRepeatMode: Boolean
    ) {
        this.project = project
        this.fastRepeatMode = fastRepeatMode
        // A fast repeat or a missing item starts with id 0. Otherwise the item's id is kept here,
        // although checkSalary later zeroes it in repeat mode too.
        vacancyRequest.id = if (fastRepeatMode || item == null) 0 else item.id
        vacancyRequest.address = project.address
        vacancyRequest.latitude = project.latitude
        vacancyRequest.longitude = project.longitude
        val projectPosition = project.position
        // The position comes from the project first, then from the item, then falls back to an
        // empty name or 0. The category comes only from the project's position, so a project
        // without one leaves categoryId at 0, and getRate then skips the request.
        vacancyRequest.positionName = projectPosition?.name ?: item?.position?.name ?: ""
        vacancyRequest.positionId = projectPosition?.id ?: item?.position?.id ?: 0
        vacancyRequest.categoryName = projectPosition?.categoryItem?.name ?: ""
        vacancyRequest.categoryId = projectPosition?.categoryItem?.id ?: 0
        vacancyRequest.uuidCode = project.uuidCode
        vacancyRequest.contacts = project.descriptionWizard?.contacts

        // For example, a category timeToClose of 12 sets startTimeDiff to
        // TimeInNumbers.fromMinutes(12). A value of 0 or less keeps the default from the field
        // initializer.
        val threshold = (projectPosition?.categoryItem?.timeToClose ?: integerProvider.startTimeThresholdHours())
        if (threshold > 0) {
            startTimeDiff = TimeInNumbers.fromMinutes(threshold)
        }

        // The item is applied on the main dispatcher. changeSaveEnabled(false) recomputes the save
        // state without hiding the loader, and setupInvites refreshes the invite count.
        setupRequest(item, true)
        changeSaveEnabled(false)
        setupInvites()
    }

    fun loadVacancy(id: Int) {
        // The id is stored before loading, so deleteVacancy and navigateToInvites use it even when
        // the load fails.
        vacancyRequest.id = id
        launch(viewModelScope) {
            _state.value = ShowLoader
            when (val entity = interactor.getVacancy(id)) {
                is GetRequestsVacancyError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(entity.message)
                }
                // A load-type failure only hides the loader and shows no message, unlike the error
                // branch above.
                GetRequestsVacancyErrorLoad -> {
                    _state.value = HideLoader
                }
                is GetRequestsVacancySuccess -> {
                    // Location, position, category and contacts are copied from the loaded item
                    // with no project fallback. Missing values become null, an empty string or 0.
                    val item = entity.item
                    vacancyRequest.let {
                        it.address = item.address
                        it.latitude = item.latitude
                        it.longitude = item.longitude
                        it.positionName = item.position?.name ?: ""
                        it.positionId = item.position?.id ?: 0
                        it.categoryName = item.position?.categoryItem?.name ?: ""
                        it.categoryId = item.position?.categoryItem?.id ?: 0
                        it.contacts = item.contacts
                    }
                    _state.value = HideLoader
                    setupRequest(entity.item, false)
                }
            }
        }.invokeOnCompletion {
            // Runs once the launched block finishes, whichever branch it took, so the save state
            // and invite count are refreshed even after an error.
            changeSaveEnabled(false)
            setupInvites()
        }
    }

    /**
     * These getters feed the pickers as Calendar values. An unset start or end time falls back to
     * selectedDate, and an unset end date falls back to the start date.
     */
    fun getStartDate(): Calendar = getDate(selectedDate)

    fun getStartTime(): Calendar = getDate(if (startTime != null) startTime!! else selectedDate)

    fun getEndDate(): Calendar = getDate(selectedEndDate ?: selectedDate)

    fun getEndTime(): Calendar = getDate(if (endTime != null) endTime!! else selectedDate)

    fun setupStartDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val date = interactor.getStartDate(year, monthOfYear, dayOfMonth)
        // The date is applied only through checkInvites, which may show the invites warning
        // instead of running the action.
        checkInvites(ProjectDateStatus.StartDate, date) { setupStartDate(date) }
    }

    fun setupStartDate(date: ZonedDateTime) {
        launch(viewModelScope) {
            selectedDate = date
            vacancyRequest.startTime = date
            if (endTime != null) {
                // The comparison uses startTime before it moves, so the end keeps its offset from
                // the start. Example: a start at 22:00 on the 10th with an end at 06:00 on the
                // 11th, moved to the 15th, gives an end at 06:00 on the 16th. Ends on the same day
                // as the start simply move to the new day.
                if (startTime?.dayOfMonth == endTime?.dayOfMonth) {
                    endTime = endTime!!
                        .withYear(date.year)
                        .withMonth(date.month.value)
                        .withDayOfMonth(date.dayOfMonth)
                } else if (startTime?.plusDays(1)?.dayOfMonth == endTime?.dayOfMonth &&
                    endTime != null &&
                    startTime != null &&
                    startTime!!.plusDays(1).isAfter(endTime)
                ) {
                    endTime = endTime!!
                        .withYear(date.year)
                        .withMonth(date.month.value)
                        .withDayOfMonth(date.dayOfMonth).plusDays(1)
                } else {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
                selectedEndDate = endTime
                vacancyRequest.endTime = endTime
            }
            // The start keeps its hour and minute and only its year, month and day change.
            if (startTime != null) {
                startTime = startTime!!
                    .withYear(date.year)
                    .withMonth(date.month.value)
                    .withDayOfMonth(date.dayOfMonth)
            }
            withContext(Dispatchers.Main) {
                applyStartDateSetup()
            }
            // Every day is disabled and deselected, so days of week must be picked again after a
            // start date change.
            clearPossibleDaysOfWeek()
            changeSaveEnabled()
        }
    }

    fun setupEndDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val date = interactor.getEndDate(year, monthOfYear, dayOfMonth)
        checkInvites(ProjectDateStatus.EndDate, date) { setupEndDate(date) }
    }

    fun setupEndDate(date: ZonedDateTime) {
        launch(viewModelScope) {
            if (endTime != null) {
                // An existing end time keeps its time of day and only its date parts are replaced.
                endTime = endTime!!.withYear(date.year).withMonth(date.month.value)
                    .withDayOfMonth(date.dayOfMonth)
            }
            // Without an end time, the picked date itself becomes the end in both places.
            selectedEndDate = if (endTime != null) endTime!! else date
            vacancyRequest.endTime = if (endTime != null) endTime!! else date
            withContext(Dispatchers.Main) {
                applyEndDateSetup()
            }
            changeSaveEnabled()
        }
    }

    fun setupStartTime(hour: Int, minute: Int) {
        val now = interactor.getNowDate()
        val time = interactor.getTime(selectedDate, hour, minute)
        // In change mode the original start is checked first, and that assignment already posts a
        // hint state through the setter. The new time's check below then overwrites the value.
        if (changeMode) {
            val startTime = initialVacancyRequestItem.startTime
            if (startTime != null) {
                isStartTimeValid = interactor.isValidDate(startTime, now, startTimeDiff)
            }
        }
        isStartTimeValid = interactor.isValidDate(time, now, startTimeDiff)
        // A time already in the past is invalid even when isValidDate accepted it.
        if (time.isBefore(now)) {
            isStartTimeValid = false
        }
        checkInvites(ProjectDateStatus.StartTime, time) { setupStartTime(time) }
    }

    fun setupStartTime(time: ZonedDateTime) {
        launch(viewModelScope) {
            // endTime is copied into the request as well, so both ends of the request match the
            // current fields.
            needSetStart = true
            startTime = time
            vacancyRequest.startTime = startTime
            vacancyRequest.endTime = endTime
            withContext(Dispatchers.Main) {
                applyStartTimeSetup()
            }
            changeSaveEnabled()
        }
    }

    fun setupEndTime(hour: Int, minute: Int) {
        // Set before checkInvites, so it stays true even when the warning sheet holds back the
        // change.
        needSetEnd = true
        // Example: with a start date of the 10th, no end date and 06:00 picked, the end becomes
        // 06:00 on the 10th. If that is before the start, changeSaveEnabled shows the end-time
        // error.
        val time = interactor.getTime((if (selectedEndDate != null) selectedEndDate!! else selectedDate), hour, minute)
        checkInvites(ProjectDateStatus.EndTime, time) { setupEndTime(time) }
    }

    fun setupEndTime(time: ZonedDateTime) {
        launch(viewModelScope) {
            endTime = time
            vacancyRequest.endTime = endTime
            withContext(Dispatchers.Main) {
                applyEndTimeSetup()
            }
            changeSaveEnabled()
        }
    }

    fun setupCount(text: String) {
        // Empty or non-numeric text counts as 1.
        val newCount = text.toIntOrNull() ?: 1
        launch(viewModelScope) {
            // On a count error, the view shows the count the interactor returned and
            // executorsCount is left unchanged. The hide-hint result stores the interactor's
            // count; any other result stores newCount.
            when (val state = interactor.getCount(initialVacancyRequestItem, vacancyRequest, newCount, changeMode, startTime)) {
                is CountErrorState -> {
                    _state.value = SetupCount(state.count)
                    _state.value = ShowError(state.message)
                }
                is CountHideHintState -> {
                    _state.value = HideHint
                    vacancyRequest.executorsCount = state.count
                }
                else -> {
                    vacancyRequest.executorsCount = newCount
                }
            }
        }.invokeOnCompletion {
            changeSaveEnabled()
            setupInvites()
        }
    }

    fun setRequirement(requirementData: RequirementData) {
        launch(viewModelScope, Dispatchers.Main) {
            // The matching requirement is changed in place by id. If none matches, the same list
            // is posted again unchanged.
            requirements.firstOrNull {
                it.id == requirementData.id
            }?.apply {
                selectedId = requirementData.selectedId
            }
            _state.value = SetupRequirements(requirements)
            changeSaveEnabled()
        }
    }

    fun setupDays(items: List<DayOfWeekItem>) {
        // daysList is refilled in place before the conversion. Only a DaysSuccessState updates the
        // request and view; any other result changes nothing.
        daysList.clear()
        daysList.addAll(items)
        launch(viewModelScope, Dispatchers.Main) {
            when (val state = interactor.getDays(daysList)) {
                is DaysSuccessState -> {
                    vacancyRequest.daysOfWeek = state.days
                    _state.value = SetupDaysOfWeek(state.day)
                    changeSaveEnabled()
                }
            }
        }
    }

    fun setupContacts(contacts: ProjectContacts) {
        // Stores the contacts, then posts either the empty or the full contacts state.
        vacancyRequest.contacts = contacts
        setupContacts()
    }

    fun setupInvites(invites: List<String>) {
        // Stores the invited phones, then refreshes the invite count text.
        vacancyRequest.executorPhonesToInvite = invites
        setupInvites()
    }

    internal fun getRate() {
        val address = vacancyRequest.address
        // Runs only when the address is non-empty and categoryId is positive; otherwise nothing is
        // requested.
        if (address != null && address.isNotEmpty() && vacancyRequest.categoryId > 0) {
            launch(viewModelScope) {
                when (
                    val state = interactor.getRate(
                        vacancy = vacancyRequest,
                        projectId = project.id,
                        startTime = startTime,
                        finishTime = endTime,
                        brandId = project.brand.id
                    )
                ) {
                    is RateErrorLoadState -> {
                        _state.value = HideLoader
                        _state.value = ShowErrorSnackbar(state.message)
                        // A load failure clears address, position and category, so later getRate
                        // calls are skipped until they are set again. The save state is then
                        // recomputed.
                        vacancyRequest.let {
                            it.address = null
                            it.positionId = 0
                            it.categoryId = 0
                        }
                        changeSaveEnabled()
                    }
                    is RateErrorState -> {
                        _state.value = HideLoader
                        _state.value = ShowErrorSnackbar(state.message)
                    }
                    is RateSuccessState -> {
                        _state.value = HideLoader
                        // rate is kept for the change-mode compensation in checkSalary. salary is
                        // overwritten again by createVacancy.
                        rate = state.rate
                        salary = state.salary
                        vacancyRequest.uuidCode = project.uuidCode
                    }
                }
            }
        }
    }

    internal fun setupInvites() {
        launch(viewModelScope) {
            // Shows no count in change mode or when the whitelist v2 feature is off.
            if (changeMode || !interactor.isWhiteListV2Feature()) return@launch
            val invitesCount = vacancyRequest.executorPhonesToInvite?.size ?: 0
            val count = vacancyRequest.executorsCount
            val maxCount = interactor.checkMaxInvites(count, project)
            // Example: 3 invites with a maximum of 5 gives countInvites(3, 5). 7 invites with a
            // maximum of 5 gives countInvites(7, 7).
            val totalCount = if (invitesCount <= maxCount) maxCount else invitesCount
            _state.value = SetupInvitesCount(stringProvider.countInvites(invitesCount, totalCount))
        }
    }

    fun checkInvites(dateStatus: ProjectDateStatus, dateTime: ZonedDateTime, action: () -> Unit) {
        launch(viewModelScope) {
            // A null invite list counts as empty, so the action runs directly.
            val phonesToInvite = vacancyRequest.executorPhonesToInvite ?: listOf()
            if (!interactor.isWhiteListV2Feature() || phonesToInvite.isEmpty()) {
                action()
                return@launch
            }
            // The first call only shows the warning sheet and skips the action. Later calls apply
            // the action, then recheck the invited executors.
            if (needShowInvitesChanged) {
                needShowInvitesChanged = false
                _state.value = ShowSheet(stringProvider.invitesChanged(dateStatus, dateTime), SheetState.DefaultFullNew)
            } else {
                action()
                checkInvites(phonesToInvite)
            }
        }
    }

    private fun checkInvites(invites: List<String>) {
        launch(viewModelScope) {
            // Same gate as changeSaveEnabled without the start-before-end test. An incomplete form
            // sends no request and leaves the invites as they are.
            val requirementsChosen = requirements.all {
                it.selectedId != 0
            }
            val valid = (startTime != null && endTime != null && isStartTimeValid)
            if (vacancyRequest.isEmpty || !valid || !requirementsChosen) return@launch

            val projectSpecifications = ProjectSpecifications(startTime, endTime, vacancyRequest.daysOfWeek)
            val result = interactor.checkExecutors(projectSpecifications, project.id, vacancyRequest.id, invites)

            // An error keeps the current list. Both success results replace the list with the
            // returned one, and the allowed variant also shows its message. Each branch goes
            // through setupInvites(list), which refreshes the count.
            when (result) {
                is CheckExecutorsState.CheckExecutorsError -> {
                    setupInvites(invites)
                }
                is CheckExecutorsState.CheckExecutorsSuccess -> {
                    setupInvites(result.data)
                }
                is CheckExecutorsState.CheckExecutorsAllowedSuccess -> {
                    setupInvites(result.data)
                    _state.value = ShowErrorSnackbar(result.message)
                }
            }
        }
    }

    fun navigateToInvites(result: ActivityResultLauncher<Intent>) {
        launch(viewModelScope) {
            val requirementsChosen = requirements.all {
                it.selectedId != 0
            }
            val valid = (startTime != null && endTime != null && isStartTimeValid)
            // An incomplete form shows the invites error, then posts ClearState.
            if (vacancyRequest.isEmpty || !valid || !requirementsChosen) {
                _state.value = ShowErrorSnackbar(stringProvider.invitesError())
                _state.value = ClearState
                return@launch
            }

            val invitesCount = vacancyRequest.executorPhonesToInvite?.size ?: 0
            val count = vacancyRequest.executorsCount
            val maxCount = interactor.checkMaxInvites(count, project)
            val projectSpecifications = ProjectSpecifications(startTime, endTime, vacancyRequest.daysOfWeek)
            // In fast repeat mode id 0 is sent, matching the zeroed id in setup.
            interactor.goToInvites(result, projectSpecifications, project.id, if (fastRepeatMode) 0 else vacancyRequest.id, invitesCount, maxCount)
        }
    }

    fun deleteVacancy(reason: String = "", comment: String = "", fromAfterCreate: Boolean = false) {
        launch(viewModelScope) {
            _state.value = ShowLoader
            // The reason and comment default to empty strings. On success, fromAfterCreate selects
            // the goTasks overload that takes the project.
            when (val result = interactor.deleteVacancy(vacancyRequest.id, reason, comment)) {
                is DeleteVacancyError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(result.message)
                }
                is DeleteVacancyErrorLoad -> {
                    _state.value = HideLoader
                }
                is DeleteVacancySuccess -> {
                    _state.value = HideLoader
                    if (fromAfterCreate) interactor.goTasks(project) else interactor.goTasks()
                }
            }
        }
    }

    fun openStartDateDialog() {
        // The start date dialog opens at the current moment, and the end date dialog opens at
        // selectedDate.
        _state.value = ShowStartDateDialog(ZonedDateTime.now())
    }

    fun openEndDateDialog() {
        _state.value = ShowEndDateDialog(selectedDate)
    }

    fun openStartTimeDialog() {
        _state.value = ShowStartTimeDialog
    }

    fun openEndTimeDialog() {
        _state.value = ShowEndTimeDialog
    }

    fun openRequirementDialog(item: RequirementData) {
        _state.value = ShowRequirementDialog(item)
    }

    fun openCancelDialog() {
        _state.value = ShowShiftCancelDialog(fromProjects)
    }

    fun openDeleteDialog() {
        launch(viewModelScope) {
            // Returns without analytics or a dialog when the reference vacancy has no start time.
            val initialStart = initialVacancyRequestItem.startTime ?: return@launch
            analytics.uiEvent(
                screenType = RemoteScreenType.CLIENT_TASK_PAGE_EDITION,
                eventType = EventType.DeleteButton
            )
            // Each of the four outcomes posts a different dialog or error. The confirmation and
            // compensation outcomes also log a Show event.
            when (
                val state = interactor.checkDeleteState(
                    start = initialStart,
                    approved = initialVacancyRequestItem.amountOfApproved,
                    vacancy = vacancyRequest
                )
            ) {
                is DeleteDefaultState -> {
                    _state.value = ShowDeleteVacancyDialog(state.text)
                }
                is DeleteConfirmState -> {
                    analytics.uiEvent(
                        screenType = RemoteScreenType.TASK_CARD_MOD_WINDOW_SURE,
                        eventType = EventType.Show
                    )
                    _state.value = ShowDeleteConfirmDialog
                }
                is DeleteCompensationState -> {
                    analytics.uiEvent(
                        screenType = RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY,
                        eventType = EventType.Show
                    )
                    _state.value = ShowSheet(stringProvider.compensationItem(state.compensation), SheetState.DefaultTitle)
                }
                is DeleteErrorState -> {
                    _state.value = ShowError(state.message)
                }
            }
        }
    }

    fun navigateToDays(result: ActivityResultLauncher<Intent>) {
        // Passes the same daysList instance that setupDays later refills.
        interactor.goToDaysOfWeek(result, project.name, daysList)
    }

    fun navigateToContacts(result: ActivityResultLauncher<Intent>) {
        // The analytics screen type follows the mode: edit in change mode, create otherwise.
        if (changeMode) {
            analytics.uiEvent(
                screenType = RemoteScreenType.TASK_CARD_EDIT,
                eventType = EventType.PersonButton
            )
        } else {
            analytics.uiEvent(
                screenType = RemoteScreenType.TASK_CARD_CREATE,
                eventType = EventType.PersonButton
            )
        }
        interactor.goToContacts(result, vacancyRequest.contacts)
    }

    fun navigateBack() {
        interactor.goBack()
    }

    fun navigateTasks() {
        interactor.goTasks()
    }

    fun navigateCancellationReason(result: ActivityResultLauncher<Intent>) {
        interactor.goToCancellationReason(result)
    }

    fun createVacancy() {
        // The times are converted to the project zone before the rate request, and daysOfWeek is
        // rebuilt from daysList. startTime and endTime keep their own zone and go into
        // CreateVacancyData together with the timezone string.
        vacancyRequest.startTime = getDateWithProjectTimeZone(startTime)
        vacancyRequest.endTime = getDateWithProjectTimeZone(endTime)
        vacancyRequest.daysOfWeek = interactor.getDaysWeek(daysList)
        // Steps run in sequence: getRate, then checkSalary, checkShiftRequest,
        // checkCancelCompensation and navigateConfirm. Any failure stops the chain and calls
        // changeSaveEnabled, which also hides the loader.
        launch(viewModelScope) {
            _state.value = ShowLoader
            when (
                val state = interactor.getRate(
                    vacancy = vacancyRequest,
                    projectId = project.id,
                    startTime = startTime,
                    finishTime = endTime,
                    brandId = project.brand.id
                )
            ) {
                is RateErrorLoadState -> {
                    _state.value = ShowErrorSnackbar(state.message)
                    changeSaveEnabled()
                }
                is RateErrorState -> {
                    _state.value = ShowErrorSnackbar(state.message)
                    changeSaveEnabled()
                }
                is RateSuccessState -> {
                    salary = state.salary
                    checkSalary()
                }
            }
        }
    }

    private fun getDateWithProjectTimeZone(date: ZonedDateTime?): ZonedDateTime? {
        return date?.let {
            // The instant stays the same and only the zone changes. For example, 10:00Z in
            // Europe/Moscow becomes 13:00+03:00. A missing or invalid zone id makes ZoneId.of
            // throw, and the system default zone is used instead.
            try {
                it.withZoneSameInstant(ZoneId.of(project.timezone))
            } catch (e: Exception) {
                it.withZoneSameInstant(ZoneId.systemDefault())
            }
        }
    }

    private suspend fun checkSalary() {
        // A salary of -1 or below means no salary was returned, so only the save state is
        // recomputed.
        if (salary > -1) {
            // Both repeat modes send id 0 here, whatever setup stored.
            if (repeatMode || fastRepeatMode) vacancyRequest.id = 0
            val data = CreateVacancyData(vacancyRequest, startTime, endTime, project.timezone ?: "")
            // The salary is floored before conversion, so 1499.99 becomes 1499.
            data.salary = floor(salary).toInt()
            data.createVacancyItem.uuidCode = project.uuidCode

            val compensationThresholdHours = integerProvider.decrementThresholdHours()
            // Without a start time, hours is set one above the threshold so that no compensation
            // is computed.
            val hours = if (startTime != null) startTime!!.getHoursBetween(ZonedDateTime.now()) else compensationThresholdHours + 1L
            val compensation =
                if (changeMode && hours < compensationThresholdHours) {
                    interactor.getCompensation(
                        false,
                        rate,
                        initialVacancyRequestItem.amountOfApproved,
                        vacancyRequest.executorsCount
                    )
                } else {
                    0.0
                }

            checkShiftRequest(data, compensation)
        } else {
            changeSaveEnabled()
        }
    }

    private fun getDate(date: ZonedDateTime): Calendar {
        // The Calendar is in the default zone and holds the same instant as the date.
        val cal = Calendar.getInstance()
        cal.timeInMillis = date.toDate().time
        return cal
    }

    private suspend fun checkShiftRequest(createVacancyData: CreateVacancyData, compensation: Double) {
        when (
            val result = interactor.isValidShiftRequest(
                vacancy = vacancyRequest,
                changeMode = changeMode,
                shiftStartDiff = startTimeDiff,
                initialRequest = initialVacancyRequestItem
            )
        ) {
            is CreateVacancyErrorState -> {
                // Both the error and the hint results show a message and re-enable saving. Only
                // success continues to the compensation check.
                _state.value = ShowError(result.message)
                changeSaveEnabled()
            }
            is CreateVacancyHintState -> {
                _state.value = ShowHint(result.message)
                changeSaveEnabled()
            }
            CreateVacancySuccessState -> {
                checkCancelCompensation(createVacancyData, compensation)
            }
        }
    }

    private suspend fun checkCancelCompensation(createVacancyData: CreateVacancyData, compensation: Double) {
        when (
            val result = interactor.checkCancelCompensation(
                isChangeTime = changeMode,
                vacancy = vacancyRequest,
                initialRequest = initialVacancyRequestItem
            )
        ) {
            CompensationEmptyState -> {
                // changeSaveEnabled(false) recomputes the save state but keeps the loader visible
                // during navigation.
                navigateConfirm(createVacancyData, compensation, 0)
                changeSaveEnabled(false)
            }
            is CompensationNeedState -> {
                navigateConfirm(createVacancyData, compensation, result.compensation)
                changeSaveEnabled(false)
            }
            is CompensationErrorState -> {
                _state.value = ShowError(result.message)
                changeSaveEnabled()
            }
        }
    }

    private fun navigateConfirm(createVacancyData: CreateVacancyData, compensation: Double, cancelCompensation: Int) {
        // compensation is the rate-based Double from checkSalary, and cancelCompensation is the
        // Int from the cancellation check. An empty result passes 0.
        interactor.goToConfirm(
            createVacancyData = createVacancyData,
            requirements = requirements,
            changeMode = changeMode,
            fromProjects = fromProjects,
            compensation = compensation,
            cancelCompensation = cancelCompensation,
            projectData = project
        )
    }

    private fun setupRequest(item: VacancyRequestItem?, isProject: Boolean) {
        launch(viewModelScope, Dispatchers.Main) {
            // Applies the item on the main dispatcher. isProject tells applyRequestSetup whether
            // the data came from setup or from loadVacancy.
            applyRequestSetup(isProject, item)
        }
    }

    internal fun setupContacts() {
        // An empty result posts SetupEmptyContacts; a full result posts the contacts it carries.
        when (val state = interactor.getContacts(vacancyRequest)) {
            ContactsEmptyState -> {
                _state.value = SetupEmptyContacts
            }
            is ContactsFullState -> {
                _state.value = SetupContacts(state.contacts)
            }
        }
    }

    internal fun changeSaveEnabled(hideLoader: Boolean = true) {
        // hideLoader only controls the trailing HideLoader. Saving needs a non-empty request, both
        // times set, a valid start, every requirement chosen and the start before the end.
        launch(viewModelScope, Dispatchers.Main) {
            val requirementsChosen = requirements.all {
                it.selectedId != 0
            }
            val valid = (startTime != null && endTime != null && isStartTimeValid)
            // Example: a start at 22:00 and an end at 06:00 on the same day pass valid but fail
            // right, so the end-time error is shown and saving stays disabled.
            val right = valid && startTime != null && startTime!!.isBefore(endTime)
            if (valid && !right) {
                _state.value = ShowError(stringProvider.timeEndError())
            }
            _state.value = ChangeSaveEnabled(!vacancyRequest.isEmpty && valid && requirementsChosen && right)
            if (hideLoader) {
                _state.value = HideLoader
            }
        }
    }

    // Enables the days of week that fall between the selected start date and the day after the end date
    internal fun setupPossibleDaysOfWeek() {
        // Clearing first leaves every day deselected and only the days in range enabled.
        clearPossibleDaysOfWeek()
        var currentDate = selectedDate
        val dayAfterEnd = if (selectedEndDate != null) selectedEndDate!!.addOneDay() else null
        day@ while (true) {
            // Stops as soon as every item is enabled, so a range longer than a week ends early
            // instead of walking every date.
            if (daysList.all { it.enabled }) break@day
            if (currentDate <= dayAfterEnd) {
                // dayNumber is matched against the ISO dayOfWeek value, which runs from Monday = 1
                // to Sunday = 7. Each pass advances currentDate with addOneDay.
                daysList.firstOrNull { it.type.dayNumber == currentDate.dayOfWeek.value }?.let {
                    it.enabled = true
                }
                currentDate = currentDate.addOneDay()
            } else {
                break@day
            }
        }
    }

    internal fun clearPossibleDaysOfWeek() {
        // Both flags are reset on every item. setupStartDate relies on this to drop earlier day
        // choices.
        daysList.forEach {
            it.enabled = false
            it.selected = false
        }
    }
}
