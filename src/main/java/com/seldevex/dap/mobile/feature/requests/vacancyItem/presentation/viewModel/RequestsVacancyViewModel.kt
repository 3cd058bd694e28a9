/*
 * Drives a screen that shows one vacancy request, its workers and, near or during the work time, a
 * map of executor locations. Screen updates go out as a sequence of state objects on one LiveData,
 * and loading, navigation and analytics go through the interactor. A load (updateRequest) leads to
 * setupRequestDetails, which starts createStateTimer; that fetches the current time and redraws
 * the details once without starting timers again. A one-second Timer then advances that time and
 * re-decides map visibility, while a repeating CountDownTimer polls executor locations whenever
 * the map is shown. The members share currentItem, currentDate, isMapShowing and the cached worker
 * and location lists.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.RequestItemState
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.ActivityRequestData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserLocationData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.GroupedWorkerItem
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyInteractor
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteCompensationState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteConfirmState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteDefaultState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteErrorState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancySuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateSuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancySuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsSuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.WorkersState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.provider.RequestVacancyStringProvider
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTime
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeError
import com.seldevex.dap.mobile.helpers.StringHelper
import com.seldevex.dap.mobile.helpers.extensions.getSecondsBetween
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorItem
import timber.log.Timber
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * Keeps every mutable field on the main thread: coroutines run in viewModelScope, mostly on
 * Dispatchers.Main, and the Timer task switches to Main before it touches any state.
 */
class RequestsVacancyViewModel @Inject constructor(
    private val interactor: IRequestsVacancyInteractor,
    private val stringProvider: RequestVacancyStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {
    /**
     * Each assignment is a separate command to the screen, such as ClearMap followed by
     * SetupLocation, so the order of assignments in each method matters.
     */
    private val viewModelState = MutableLiveData<RequestsVacancyViewModelState>()
    internal val state: LiveData<RequestsVacancyViewModelState>
        get() = viewModelState
    /**
     * Used only for its requestId, which serves as the fallback id when no item has been loaded
     * yet.
     */
    private var currentData: ActivityRequestData? = null
    /**
     * Replaced by setupItem and by every successful load; most actions do nothing while it is
     * null.
     */
    var currentItem: VacancyRequestItem? = null
        private set
    /**
     * Chooses between interactor.getCompleteWorkers and interactor.getWorkers when the worker list
     * is built.
     */
    private var isCompleteMode = false
    /**
     * Only changes which error text a failed load shows.
     */
    private var fromDeeplink = false
    /**
     * The current time fetched from the interactor, then advanced by one second on each
     * TimeDifferenceTask tick; while it is null, getTimeState returns UNDEFINED.
     */
    internal var currentDate: ZonedDateTime? = null
    private var stateTimer: Timer? = null
    /**
     * Written only by setMapShow; it gates location polling and decides whether executor
     * coordinates are zeroed in setupRequestDetails.
     */
    internal var isMapShowing = false
    private var mapTimer: CountDownTimer? = null
    /**
     * Set by openWorkerItem and cleared by updateLocation, so the next location result is redrawn
     * even when it equals the previous one.
     */
    private var needRedrawing = false
    /**
     * Holds the rate from the last successful getRate call.
     */
    private var rate = 0.0
    /**
     * Rebuilt on every details setup and used to resolve a tapped worker by id and a location by
     * executor uuid.
     */
    private val workers: MutableList<GroupedWorkerItem> = mutableListOf()
    /**
     * The list last sent to the map, which updateLocation compares against to skip redundant
     * redraws.
     */
    private val currentLocations: MutableList<UserLocationData> = mutableListOf()
    /**
     * The part of the zone's display name before the first comma, passed to
     * stringProvider.descriptionDetails.
     */
    private var currentTimeZoneInfo = ""
    private var projectUuidCode = ""

    /**
     * Reports the screen as shown, then sends a default screen item followed by Loading.
     */
    fun openScreen() {
        viewModelScope.launch {
            analytics.uiEvent(RemoteScreenType.CLIENT_TASK_PAGE, EventType.Show)
            viewModelState.value = SetupScreenItem(stringProvider.screenItem())
            viewModelState.value = SetupState(RequestItemState.Loading)
        }
    }

    /**
     * Each of these four dialog callbacks only reports an analytics event; deleteRequestVacancy
     * decides which dialog appears.
     */
    fun tapCompensationDialog() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY, EventType.Button)
    }

    fun closeCompensationDialog() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY, EventType.Close)
    }

    fun tapYesSureDialog() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_MOD_WINDOW_SURE, EventType.YesButton)
    }
    fun tapNoSureDialog() {
        analytics.uiEvent(RemoteScreenType.TASK_CARD_MOD_WINDOW_SURE, EventType.NoButton)
    }

    private fun isInviteFeature(): Boolean {
        return interactor.isInviteFeature()
    }

    /**
     * The flags are always stored, but a null item changes neither currentData nor the screen, and
     * nothing is loaded.
     */
    fun setupData(item: ActivityRequestData?, isCompleteMode: Boolean, fromDeeplink: Boolean) {
        this.isCompleteMode = isCompleteMode
        this.fromDeeplink = fromDeeplink
        item?.let {
            currentData = it
            viewModelState.value = SetupState(RequestItemState.Loading)
            updateRequest()
        }
    }

    /**
     * A null item returns before anything is stored. Otherwise the passed item is drawn at once,
     * setupStartMapMode fetches the time and then reloads, and getRate runs alongside.
     */
    fun setupItem(item: VacancyRequestItem?, uuidCode: String) {
        item ?: return
        projectUuidCode = uuidCode
        currentItem = item
        // When the item has no zone, the lookup uses an unrecognised id, for which
        // TimeZone.getTimeZone returns GMT.
        currentTimeZoneInfo = with(StringHelper) {
            TimeZone.getTimeZone(item.currentDate?.zone?.id ?: "").displayName.getBeforeComma()
        }
        viewModelState.value = SetupState(RequestItemState.Loading)
        prepareDetails()
        setupStartMapMode()
        getRate()
    }

    /**
     * Besides stopping the ticking, this clears currentDate, so getTimeState reports UNDEFINED
     * until a new time is fetched.
     */
    fun cancelStateTimer() {
        stateTimer?.cancel()
        stateTimer = null
        currentDate = null
    }

    /**
     * Uses the loaded item's id, then the id from setupData, and 0 when neither exists; the
     * request is sent even with 0. On success, hasTime is true, so setupRequestDetails also starts
     * both timers.
     */
    fun updateRequest(hasUpdate: Boolean = false) {
        val id = currentItem?.id ?: currentData?.requestId ?: 0
        viewModelScope.launch(Dispatchers.Main) {
            viewModelState.value = SetupState(RequestItemState.Loading)
            when (val entity = interactor.getClientRequestVacancy(id)) {
                is GetRequestsVacancySuccess -> setupRequestDetails(entity.item, hasUpdate, true)
                is GetRequestsVacancyErrorLoad -> viewModelState.value =
                    SetupState(RequestItemState.Item)
                is GetRequestsVacancyError -> {
                    viewModelState.value = SetupState(RequestItemState.Item)
                    // Only a deeplink that hits NotFound gets the dedicated text; every other
                    // failure shows the server message.
                    if (fromDeeplink) {
                        if (entity.type == HttpError.NotFound) {
                            viewModelState.value =
                                ShowError(stringProvider.deeplinkGetTaskError())
                        } else {
                            viewModelState.value = ShowError(entity.message)
                        }
                    } else {
                        viewModelState.value = ShowError(entity.message)
                    }
                }
            }
        }
    }

    /**
     * needRedrawing is set before the lookup, so the next location update redraws even if no
     * worker opens.
     */
    fun openWorkerItem(item: RequestExecutorItem, result: ActivityResultLauncher<Intent>) {
        needRedrawing = true
        val worker = if (workers.isEmpty()) {
            null
        } else {
            workers.firstOrNull {
                // An id of 0 never matches, so such items open nothing.
                if (item.id == 0) {
                    false
                } else {
                    it.worker?.id == item.id
                }
            }
        }
        worker?.worker?.let {
            interactor.goToWorker(it, result)
        }
    }

    /**
     * Does nothing, not even analytics, until an item is loaded.
     */
    fun openRequestVacancy(projectData: ProjectData) {
        currentItem?.let {
            analytics.uiEvent(RemoteScreenType.CLIENT_TASK_PAGE, EventType.EditButton)
            interactor.goToRequestChange(it, projectData)
        }
    }

    /**
     * The coordinates come from the caller; currentItem is only checked for presence.
     */
    fun openMap(latitude: Double, longitude: Double, address: String) {
        currentItem ?: return
        analytics.uiEvent(RemoteScreenType.CLIENT_TASK_PAGE, EventType.AddressButton)
        interactor.goToMap(latitude, longitude, address)
    }

    fun openInviteDialog(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        // Takes currentItem's id before the request id from setupData, and nothing opens when both are null.
        val id = currentItem?.id ?: currentData?.requestId
        id ?: return
        val params = interactor.getInviteParams(id)
        analytics.uiEvent(RemoteScreenType.TASK_INFO, EventType.InviteButton, params)
        analytics.uiEvent(RemoteScreenType.BOTTOM_SHEET_INVITE_EXECUTOR, EventType.Show, params)
        // Passes the current invite count and executor count, each 0 when the item or list is
        // missing.
        interactor.goToInviteExecutor(
            project.id,
            id,
            currentItem?.invites?.size ?: 0,
            currentItem?.executorNumberIncludingOverbooking ?: 0,
            project.maxInvitationsPerPerson,
            result
        )
    }

    fun openCopy(text: String) {
        interactor.goToCopy(text)
    }

    /**
     * Needs both a loaded item and its startTime; without either it returns silently and logs
     * nothing. The interactor's answer picks one of four outcomes.
     */
    fun deleteRequestVacancy() {
        viewModelScope.launch {
            val item = currentItem ?: return@launch
            val startTime = item.startTime ?: return@launch
            analytics.uiEvent(RemoteScreenType.CLIENT_TASK_PAGE, EventType.DeleteButton)
            when (val state = interactor.checkDeleteState(
                startTime,
                item.amountOfApproved,
                item
            )) {
                is DeleteDefaultState -> {
                    // Confirming this dialog calls deleteVacancy with an empty reason and comment.
                    viewModelState.value = ShowDeleteDialog(state.text, true) {
                        deleteVacancy()
                    }
                }
                DeleteConfirmState -> {
                    analytics.uiEvent(RemoteScreenType.TASK_CARD_MOD_WINDOW_SURE, EventType.Show)
                    viewModelState.value = ShowDeleteConfirmDialog
                }
                is DeleteCompensationState -> {
                    analytics.uiEvent(RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY, EventType.Show)
                    viewModelState.value =
                        ShowCompensationDialog(stringProvider.compensationItem(state.compensation))
                }
                is DeleteErrorState -> {
                    viewModelState.value = ShowError(state.message)
                }
            }
        }
    }

    /**
     * Also stops the one-second timer and clears currentDate, so time tracking must be restarted
     * by a new load.
     */
    fun stopMapTimer() {
        mapTimer?.cancel()
        mapTimer = null
        cancelStateTimer()
    }

    fun navigateBack() {
        analytics.uiEvent(RemoteScreenType.CLIENT_TASK_PAGE, EventType.Back)
        interactor.goBack()
    }

    fun navigateCancellationReason(result: ActivityResultLauncher<Intent>) {
        interactor.goToCancellationReason(result)
    }

    /**
     * hasTime is true only on a fresh load. createStateTimer calls back in with false, which
     * redraws with the fetched time but does not start timers again, so the two methods do not
     * loop.
     */
    private fun setupRequestDetails(
        requestItem: VacancyRequestItem?,
        hasUpdate: Boolean,
        hasTime: Boolean
    ) {
        currentItem = requestItem
        currentTimeZoneInfo = with(StringHelper) {
            TimeZone.getTimeZone(requestItem?.currentDate?.zone?.id ?: "").displayName.getBeforeComma()
        }
        // ClearWorkers is sent only for an explicit refresh, so the screen drops the old rows
        // before new ones arrive.
        if (hasUpdate) {
            viewModelState.value = ClearWorkers
        }
        // Both builders get the same inputs; a missing item passes empty lists and 0 required
        // workers.
        if (isCompleteMode) {
            when (
                val states = interactor.getCompleteWorkers(
                    items = currentItem?.workActivities ?: arrayListOf(),
                    currentItem?.invites ?: listOf(),
                    currentItem?.amountOfRequired ?: 0
                )
            ) {
                is WorkersState.Workers -> {
                    workers.clear()
                    workers.addAll(states.workers)
                    viewModelState.value = SetupWorkers(states.executors)
                }
            }
        } else {
            when (
                val states = interactor.getWorkers(
                    items = currentItem?.workActivities ?: arrayListOf(),
                    currentItem?.invites ?: listOf(),
                    currentItem?.amountOfRequired ?: 0
                )
            ) {
                is WorkersState.Workers -> {
                    workers.clear()
                    workers.addAll(states.workers)
                    viewModelState.value = SetupWorkers(states.executors)
                }
            }
        }
        // Zeroes the executor coordinates in place on the current item's work activities, so they
        // hold 0.0 while the map is hidden.
        if (!isMapShowing) {
            currentItem?.workActivities?.forEach {
                it.executor?.latitude = 0.0
                it.executor?.longitude = 0.0
            }
        }
        prepareDetails()
        if (hasTime) {
            if (isMapShowing) {
                // Centres on the request's own coordinates first, defaulting to 0.0, and then
                // fetches executor positions.
                viewModelState.value = SetupLocation(
                    currentItem?.latitude ?: 0.0, currentItem?.longitude ?: 0.0, true
                )
                getUsersLocations()
            }
            // Starts the one-second time tracking and restarts the polling countdown from zero.
            createStateTimer()
            repeatMapTimer()
        }
    }

    /**
     * Falls back to vacancy id 0 when no item is loaded; a load error is ignored silently, and
     * only a server error shows a message.
     */
    internal fun getUsersLocations() {
        viewModelScope.launch(Dispatchers.Main) {
            val vacancyId = currentItem?.id ?: 0
            when (val entity = interactor.getUsersLocation(vacancyId)) {
                is GetUserLocationsSuccess -> {
                    updateLocation(entity.items)
                }
                is GetUserLocationsErrorLoad -> {
                }
                is GetUserLocationsError -> {
                    viewModelState.value = ShowError(entity.message)
                }
            }
        }
    }

    /**
     * Cancelling first keeps at most one Timer alive. The new timer starts only after the time is
     * fetched; if that fails, currentDate stays null and the state stays UNDEFINED.
     */
    private fun createStateTimer() {
        cancelStateTimer()
        getCurrentTime {
            stateTimer = Timer()
            // A zero delay and a 1000 ms period match the one-second step added in
            // TimeDifferenceTask.
            stateTimer?.schedule(TimeDifferenceTask(), 0, 1000)
            viewModelState.value = SetupState(RequestItemState.Item)
            currentItem?.let { item ->
                setupRequestDetails(item, false, false)
            }
        }
    }

    /**
     * Sends three states in order: vacancy block, screen item and title. It does nothing when no
     * item is loaded, and a missing position name gives an empty title.
     */
    private fun prepareDetails() {
        currentItem?.let { worker ->
            viewModelState.value = SetupVacancy(stringProvider.requestItem(worker))
            viewModelState.value = SetupScreenItem(
                stringProvider.screenItem(
                    isCompleteMode,
                    worker,
                    isInviteFeature()
                )
            )
            viewModelState.value = SetupTitle(
                worker.position?.name ?: "",
                stringProvider.descriptionDetails(worker, currentTimeZoneInfo)
            )
        }
    }

    /**
     * Cancels any running countdown before starting a new one, so only one polling cycle runs;
     * onFinish calls back here, so polling continues until stopMapTimer.
     */
    internal fun repeatMapTimer() {
        mapTimer?.cancel()
        mapTimer = null
        mapTimer = createMapTimer().apply { start() }
    }

    /**
     * Runs for interactor.timerPeriod milliseconds with ticks every interactor.timerDelay; only
     * onFinish does any work.
     */
    private fun createMapTimer() = object : CountDownTimer(
        interactor.timerPeriod,
        interactor.timerDelay
    ) {
        override fun onTick(millisUntilFinished: Long) {
            Timber.d("onTick - no need action")
        }

        // Locations are fetched only while the map is shown, but the countdown is always
        // restarted, so polling resumes as soon as setMapShow turns the map on.
        override fun onFinish() {
            if (isMapShowing) {
                getUsersLocations()
            }
            repeatMapTimer()
        }
    }

    /**
     * The client coordinates are captured before the coroutine starts. The map is cleared, the
     * client marker is placed, and then the bounds are fitted to the client plus all executor
     * locations.
     */
    private fun setupMapLocations(locations: ArrayList<UserLocationData>) {
        val clientLocation = Coordinates(
            currentItem?.latitude ?: 0.0,
            currentItem?.longitude ?: 0.0
        )
        viewModelScope.launch {
            currentLocations.clear()
            currentLocations.addAll(locations)
            viewModelState.value = ClearMap
            viewModelState.value = SetupLocation(
                currentItem?.latitude ?: 0.0,
                currentItem?.longitude ?: 0.0,
                false
            )
            viewModelState.value = SetupBounds(clientLocation, currentLocations)
        }
    }

    /**
     * Pairs each location with the worker whose executor uuid matches and hands that executor, or
     * null when none matches, to exchangeData. A null list yields an empty result, which still
     * redraws if the cached list was non-empty.
     */
    private fun updateLocation(list: List<UserLocationData>?) {
        val result = arrayListOf<UserLocationData>()
        list?.forEach { userLocation ->
            val userUid = userLocation.uuid
            val worker = workers.mapNotNull {
                it.worker
            }.firstOrNull {
                it.executor?.uuid == userUid
            }
            userLocation.exchangeData(worker?.executor)
            result.add(userLocation)
        }
        // Compares element by element with the cached list; for example, the same two positions
        // again cause no redraw unless a worker was opened since the last update.
        if (result != currentLocations || needRedrawing) {
            needRedrawing = false
            setupMapLocations(result)
        }
    }

    /**
     * Without a current time the result is UNDEFINED. A missing startTime makes start equal the
     * current time, so neither comparison passes.
     */
    internal fun getTimeState(): TimeState {
        return currentDate?.let { currentDate ->
            val start = currentItem?.startTime ?: currentDate
            if (currentDate < start) {
                val seconds = currentItem?.startTime?.let {
                    it.getSecondsBetween(currentDate)
                } ?: 3601L
                // The map is shown only within the last hour before the start
                if (seconds > 3600L) {
                    TimeState.AWAIT_START
                } else {
                    TimeState.AWAIT_START_MAP_SHOWING
                }
            } else if (currentDate > (currentItem?.startTime ?: currentDate)) {
                // After the start, a missing endTime counts as finished, just like a passed one.
                if (currentDate < (currentItem?.endTime ?: currentDate)) {
                    TimeState.WORK_IN_PROGRESS
                } else {
                    TimeState.FINISH
                }
            } else {
                TimeState.FINISH
            }
        } ?: TimeState.UNDEFINED
    }

    /**
     * setMapShow is launched before updateRequest, so the map decision is queued ahead of the
     * reload that reads isMapShowing.
     */
    private fun setupStartMapMode() {
        getCurrentTime {
            setMapShow(getTimeState())
            updateRequest()
        }
    }

    /**
     * The TimeDifferenceTask runs this every second, so SetupMapShow is resent each second even
     * when nothing changes. The map shows for the last hour before the start and while work is in
     * progress.
     */
    internal fun setMapShow(state: TimeState) {
        viewModelScope.launch(Dispatchers.Main) {
            when (state) {
                TimeState.AWAIT_START, TimeState.FINISH, TimeState.UNDEFINED -> {
                    viewModelState.value = SetupMapShow(false)
                    isMapShowing = false
                }
                TimeState.AWAIT_START_MAP_SHOWING, TimeState.WORK_IN_PROGRESS -> {
                    viewModelState.value = SetupMapShow(true)
                    isMapShowing = true
                }
            }
        }
    }

    /**
     * The action runs only after currentDate is set. On error, the screen leaves Loading and
     * currentDate keeps its previous value.
     */
    private fun getCurrentTime(action: () -> Unit) {
        viewModelScope.launch {
            when (val date = interactor.getCurrentTime()) {
                is CurrentTime -> {
                    currentDate = date.time
                    action()
                }
                is CurrentTimeError -> {
                    viewModelState.value = SetupState(RequestItemState.Item)
                }
            }
        }
    }

    /**
     * Skipped entirely, with no Loading shown, when the address is empty or the category id is 0.
     */
    private fun getRate() {
        val address = currentItem?.address ?: ""
        val categoryId = currentItem?.category?.id ?: 0
        if (address.isNotEmpty() && categoryId != 0) {
            viewModelScope.launch(Dispatchers.Main) {
                viewModelState.value = SetupState(RequestItemState.Loading)
                val vacancyId = currentItem?.id ?: 0
                when (val entity = interactor.getRate(address, categoryId, vacancyId)) {
                    is GetRateSuccess -> {
                        viewModelState.value = SetupState(RequestItemState.Item)
                        rate = entity.item.rate
                    }
                    is GetRateErrorLoad -> {
                        viewModelState.value = SetupState(RequestItemState.Item)
                    }
                    is GetRateError -> {
                        viewModelState.value = SetupState(RequestItemState.Item)
                        viewModelState.value = ShowError(entity.message)
                    }
                }
            }
        }
    }

    /**
     * Empty defaults are used when deletion is confirmed without a reason. On success the screen
     * navigates back without resetting the Loading state.
     */
    fun deleteVacancy(reason: String = "", comment: String = "") {
        viewModelScope.launch(Dispatchers.Main) {
            viewModelState.value = SetupState(RequestItemState.Loading)
            val vacancyId = currentItem?.id ?: 0
            when (
                val entity = interactor.deleteVacancy(
                    vacancyId,
                    reason,
                    comment
                )
            ) {
                is DeleteVacancySuccess -> {
                    interactor.goBack()
                }
                is DeleteVacancyErrorLoad -> {
                    viewModelState.value = SetupState(RequestItemState.Item)
                }
                is DeleteVacancyError -> {
                    viewModelState.value = SetupState(RequestItemState.Item)
                    viewModelState.value = ShowError(entity.message)
                }
            }
        }
    }

    /**
     * UNDEFINED means no current time is known; the two AWAIT states differ only in whether the
     * map is shown.
     */
    enum class TimeState {
        AWAIT_START,
        AWAIT_START_MAP_SHOWING,
        WORK_IN_PROGRESS,
        FINISH,
        UNDEFINED
    }

    /**
     * Runs on the Timer's own thread and switches to Main before reading or changing state. Each
     * tick judges the time before adding a second, so a start exactly one hour away still shows
     * AWAIT_START_MAP_SHOWING.
     */
    inner class TimeDifferenceTask : TimerTask() {
        override fun run() {
            viewModelScope.launch(Dispatchers.Main) {
                val state = getTimeState()
                setMapShow(state)
                currentDate = currentDate?.plusSeconds(1)
            }
        }
    }
}
