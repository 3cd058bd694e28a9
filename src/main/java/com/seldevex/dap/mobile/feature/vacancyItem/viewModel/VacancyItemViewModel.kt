/*
 * A view model for one vacancy screen: it loads a vacancy, works out which action the main button
 * performs, and runs the accept, select, approve and reject requests through the interactor. Every
 * UI change (loader, dialogs, errors, sheets, suggested list) is pushed as a
 * VacancyItemViewModelState into one LiveData. setupVacancy stores the loaded vacancy in
 * currentVacancy and derives vacancyState, and processVacancy later dispatches on that state.
 * Because most actions read currentVacancy and fall back to id 0 when it is null, loadVacancy has
 * to run before any of them. Selecting a vacancy is a chain of coroutines: user status check, all
 * categories, user categories, an optional category subscription, then the select request.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.ApproveVacancyStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemInteractor
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.AcceptVacancyState
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancySuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancySuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancySuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserExtStatusError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserExtStatusSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancySuccess
import com.seldevex.dap.mobile.feature.vacancyItem.stringProvider.VacancyItemStringProvider
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.shared.domain.entity.UserStatus
import timber.log.Timber
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * All network work and navigation go through the interactor, and all visible texts come from
 * stringProvider. analytics is used only for the marketplace tap event.
 */
class VacancyItemViewModel @Inject constructor(
    private val interactor: IVacancyItemInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: VacancyItemStringProvider,
) : BaseViewModel() {

    /**
     * setValue delivers each value to active observers at once, so the back-to-back assignments
     * below (HideLoader then ShowError) each reach an active observer. An inactive observer only
     * receives the latest value.
     */
    private val viewModelState = MutableLiveData<VacancyItemViewModelState>()
    val state: LiveData<VacancyItemViewModelState> = viewModelState

    /**
     * Null until setupVacancy runs. Ids, category, access and times are all read from here, with
     * 0, empty or false used when it is null.
     */
    private var currentVacancy: DetailedVacancyItem? = null
    /**
     * Read by goBack, so every dialog that leaves the screen goes to the main screen instead of
     * back when the screen was opened this way.
     */
    private var fromDeeplink: Boolean = false
    /**
     * When true, showRecommenderSheet emits a cancel-recommendation sheet each time a
     * suggested-vacancies load completes.
     */
    private var recommenderVacancyDecline: Boolean = false

    /**
     * Starts as the caller's state from loadVacancy and can then be overridden in setupVacancy
     * from approveStatus. processVacancy and setupState both read it.
     */
    private var vacancyState: VacancyState = VacancyState.DEFAULT

    /**
     * Replaced on each successful suggestion load and kept unchanged on errors.
     * navigateToAcceptedVacancy looks ids up here.
     */
    private var suggestedVacancies: List<VacancyShort> = emptyList()

    fun loadVacancy(
        state: VacancyState,
        id: Int,
        fromDeeplink: Boolean,
        recommenderVacancyDecline: Boolean,
    ) {
        // Stored before the request is launched, so goBack and showRecommenderSheet see these
        // flags however the request ends.
        this.fromDeeplink = fromDeeplink
        vacancyState = state
        this.recommenderVacancyDecline = recommenderVacancyDecline
        viewModelScope.launch {
            viewModelState.value = ShowLoader
            when (val entity = interactor.getVacancyById(id = id)) {
                is VacancySuccess -> {
                    setupVacancy(item = entity.vacancy)
                }

                is VacancyErrorLoad -> {
                    viewModelState.value = HideLoader
                }

                is VacancyError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(message = entity.message)
                }
            }
        }.invokeOnCompletion {
            // The completion handler runs whether the request succeeded, failed or was cancelled.
            // If the vacancy failed, currentVacancy stays null and suggestions are requested with
            // id 0.
            loadSuggestedVacancies()
        }
    }

    fun setupVacancy(item: VacancyItem) {
        // The cast throws if a caller passes any other VacancyItem subtype.
        val vacancy = item as DetailedVacancyItem
        this.currentVacancy = vacancy
        viewModelState.value = SetupVacancyItem(item = vacancy)
        viewModelState.value = HideLoader

        // Finished vacancies only show a dialog and leave the screen
        when (vacancy.status) {
            VacancyRequestStatus.EXPIRED -> {
                viewModelState.value = ShowAcceptDialog(
                    cancelable = false,
                    hasNegative = false,
                    message = stringProvider.vacancyExpired(),
                    positiveText = stringProvider.ok(),
                    action = ::goBack,
                )
                // Returning here skips the state mapping and the status check, so the button state
                // is never set for an expired vacancy.
                return
            }

            VacancyRequestStatus.REJECTED -> {
                viewModelState.value = ShowAcceptDialog(
                    cancelable = false,
                    hasNegative = false,
                    message = stringProvider.vacancyRejected(),
                    positiveText = stringProvider.ok(),
                    action = ::goBack,
                )
                return
            }

            VacancyRequestStatus.COMPLETED -> {
                viewModelState.value = ShowAcceptDialog(
                    cancelable = false,
                    hasNegative = false,
                    message = stringProvider.vacancyCompleted(),
                    positiveText = stringProvider.ok(),
                    action = ::goBack,
                )
                return
            }

            else -> {
                Timber.d("item.status - no need action")
            }
        }

        // This overrides the caller's state. For example, loadVacancy(NEW, …) for a vacancy whose
        // approveStatus is APPROVE ends with APPROVED, so the button then adds to the calendar.
        // Any other approveStatus keeps the caller's state.
        when (currentVacancy?.approveStatus ?: ApproveVacancyStatus.UNDEFINED) {
            ApproveVacancyStatus.ACCEPT -> {
                vacancyState = VacancyState.ACCEPTED
            }

            ApproveVacancyStatus.APPROVE -> {
                vacancyState = VacancyState.APPROVED
            }

            ApproveVacancyStatus.REJECT -> {
                vacancyState = VacancyState.REJECTED
            }

            else -> {
                Timber.d("approveStatus - no need action")
            }
        }

        setupState(state = vacancyState)
        // The empty action runs the passport, user and access checks on open only for the dialogs
        // they may show; nothing follows a pass except hiding the loader.
        getStatus {}
    }

    fun processVacancy() {
        // DEFAULT runs the checks and then the category and select chain; NEW asks for
        // confirmation; SELECTED approves; APPROVED opens the calendar. ACCEPTED, REJECTED and any
        // other state do nothing.
        when (vacancyState) {
            VacancyState.DEFAULT -> getStatus { checkAndSelect() }
            VacancyState.NEW -> showAcceptDialog()
            VacancyState.SELECTED -> approveVacancy()
            VacancyState.APPROVED -> addToCalendar()
            else -> {
                Timber.d("processVacancy - no need action")
            }
        }
    }

    fun rejectVacancy() {
        val id = currentVacancy?.id ?: 0
        viewModelScope.launch {
            viewModelState.value = ShowLoader
            when (val entity = interactor.rejectVacancy(id = id)) {
                is RejectVacancySuccess -> {
                    // Success leaves the screen without emitting HideLoader.
                    goBack()
                }

                is RejectVacancyErrorLoad -> {
                    viewModelState.value = HideLoader
                }

                is RejectVacancyError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(
                        when (entity.type) {
                            HttpError.NotFound -> stringProvider.vacancyRemoved()
                            else -> {
                                entity.message
                            }
                        }
                    )
                }
            }
        }
    }

    fun navigateToAcceptedVacancy(id: Int) {
        // An id missing from the last loaded suggestions does nothing. On a match the suggested
        // vacancy is accepted by its own id, with no status check first, and navigation uses the
        // VacancyShort.
        val vacancy = suggestedVacancies.find { it.vacancyId == id }
        vacancy?.let {
            acceptVacancy(it.vacancyId ?: 0) {
                interactor.goToAcceptedWork(vacancy)
            }
        }
    }

    fun openMap() {
        currentVacancy?.let { interactor.goToMap(it) }
    }

    fun goToMain() {
        interactor.goToMain()
    }

    private fun goBack() {
        // For example, an expired vacancy opened from a deep link: its dialog's OK goes to the
        // main screen.
        if (fromDeeplink) {
            this.goToMain()
        } else {
            interactor.goBack()
        }
    }

    private fun setupState(state: VacancyState) {
        // SetupState takes the field vacancyState while hasRejection uses the parameter. The only
        // caller passes the field, so the two agree. Rejection is offered for DEFAULT, SELECTED,
        // ACCEPTED and NEW, and not for APPROVED, REJECTED or other states.
        viewModelState.value = SetupState(
            state = vacancyState,
            hasRejection = when (state) {
                VacancyState.DEFAULT -> true
                VacancyState.SELECTED -> true
                VacancyState.ACCEPTED -> true
                VacancyState.NEW -> true
                else -> false
            },
        )
    }

    private fun showAcceptDialog() {
        val title = stringProvider.vacancyAccept()
        val yes = stringProvider.yes()
        val no = stringProvider.no()
        viewModelState.value = ShowQuestionDialog(
            cancelable = false,
            message = title,
            positiveText = yes,
            negativeText = no,
            hasNegative = true,
        ) {
            // Confirming re-runs the status check, and only if it passes is the current vacancy
            // accepted and the accepted-work screen opened.
            getStatus {
                acceptVacancy { currentVacancy?.let { interactor.goToAcceptedWork(it) } }
            }
        }
    }

    /**
     * The loader shown here is hidden by whichever branch finishes: the error branch,
     * processStatusDocuments, or processStatusAccess.
     */
    private fun getStatus(action: () -> Unit) {
        viewModelScope.launch {
            viewModelState.value = ShowLoader
            when (val entity = interactor.getUserExtStatus()) {
                is UserExtStatusSuccess -> {
                    // The passport counts only if its status is neither Undefined nor NotAdded,
                    // and the user must also be Active. Either failure leads to the documents
                    // dialog, not the access check.
                    val passport = entity.executor.passportStatus != PassportStatus.Undefined
                        && entity.executor.passportStatus != PassportStatus.NotAdded
                    val userStatus = entity.executor.userStatus == UserStatus.Active
                    if (passport && userStatus) {
                        // Access is false when no vacancy is loaded or its access is null, which
                        // leads to the "want work" dialog.
                        processStatusAccess(access = currentVacancy?.access ?: false, action)
                    } else {
                        processStatusDocuments()
                    }
                }

                is UserExtStatusError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(entity.error)
                }
            }
        }
    }

    private fun processStatusDocuments() {
        viewModelState.value = HideLoader
        // The only way out of this non-cancelable dialog is OK, which opens the profile; the
        // pending action is never run.
        viewModelState.value = ShowAcceptDialog(
            cancelable = false,
            hasNegative = false,
            message = stringProvider.documentsChecking(),
            positiveText = stringProvider.ok(),
        ) { interactor.goToProfile() }
    }

    private fun processStatusAccess(access: Boolean, action: (() -> Unit)?) {
        // Without access, the dialog names the vacancy's category (empty if missing), OK leaves
        // the screen, and the action is dropped.
        if (access.not()) {
            viewModelState.value = HideLoader
            viewModelState.value = ShowAcceptDialog(
                cancelable = false,
                hasNegative = false,
                message = stringProvider.wantWork(name = currentVacancy?.category?.name.orEmpty()),
                positiveText = stringProvider.ok(),
                action = {
                    goBack()
                },
            )
        } else {
            viewModelState.value = HideLoader
            action?.invoke()
        }
    }

    private fun acceptVacancy(vacancyCommonId: Int? = null, action: () -> Unit) {
        // Without an explicit id the current vacancy is accepted
        val id = vacancyCommonId ?: currentVacancy?.id ?: 0
        viewModelScope.launch {
            viewModelState.value = ShowLoader
            // For example, navigateToAcceptedVacancy(42) accepts id 42, while showAcceptDialog
            // passes no id and accepts currentVacancy.id.
            when (val status = interactor.acceptGroupedVacancy(id = id)) {
                AcceptVacancyState.AcceptVacancySuccess -> {
                    viewModelState.value = HideLoader
                    // The reload starts before the action runs. Its completion also shows the
                    // recommender sheet when recommenderVacancyDecline is set, so a successful
                    // accept can emit that sheet too.
                    loadSuggestedVacancies()
                    action()
                }

                is AcceptVacancyState.AcceptVacancyError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(status.message)
                }

                // This failure opens a recommender sheet built for the same id instead of an error
                // message.
                AcceptVacancyState.AcceptVacancyErrorRecommender -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowRecommenderSheet(
                        item = stringProvider.getRecommenderSheetItem(id)
                    )
                }
            }
        }
    }

    private fun approveVacancy() {
        val id = currentVacancy?.id ?: 0
        viewModelScope.launch {
            viewModelState.value = ShowLoader
            when (val entity = interactor.approveVacancy(id = id)) {
                is ApproveVacancySuccess -> {
                    viewModelState.value = HideLoader
                    // A question dialog is reused as a single-button message: hasNegative is false
                    // and the empty negative text is never shown.
                    viewModelState.value = ShowQuestionDialog(
                        cancelable = false,
                        message = stringProvider.vacancyApproved(),
                        positiveText = stringProvider.ok(),
                        negativeText = "",
                        hasNegative = false,
                        action = { goBack() },
                    )
                }

                is ApproveVacancyErrorLoad -> {
                    viewModelState.value = HideLoader
                }

                is ApproveVacancyError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(
                        when (entity.type) {
                            HttpError.NotFound -> stringProvider.vacancyRemoved()
                            else -> entity.message
                        }
                    )
                }
            }
        }
    }

    /**
     * The loader shown here is not hidden between steps. It stays up through getUserCategories,
     * addCategories and selectVacancy until one of them reaches a final result.
     */
    private fun checkAndSelect() {
        viewModelScope.launch {
            viewModelState.value = ShowLoader

            when (val entity = interactor.getCategories()) {
                is GetCategoriesSuccess -> {
                    getUserCategories(entity.categories)
                }

                is GetCategoriesErrorLoad -> {
                    viewModelState.value = HideLoader
                }

                is GetCategoriesError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(entity.message)
                }
            }
        }
    }

    private fun addCategories(
        categories: List<Int>,
        pushSubscription: Boolean,
        emailSubscription: Boolean,
    ) {
        viewModelScope.launch {
            // The chosen category list and both subscription flags are sent together; success
            // moves straight on to selecting the vacancy while the loader is still shown.
            when (val entity = interactor.addCategories(
                ids = categories,
                pushSubscription = pushSubscription,
                emailSubscription = emailSubscription,
            )) {
                is CategoriesSuccess -> {
                    selectVacancy()
                }

                is CategoriesErrorLoad -> {
                    viewModelState.value = HideLoader
                }

                is CategoriesError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(entity.message)
                }
            }
        }
    }

    private fun addToCalendar() {
        val startTime = currentVacancy?.startTime
        val endTime = currentVacancy?.endTime
        val title = currentVacancy?.category?.name ?: ""
        val description = currentVacancy?.category?.description ?: ""
        val location = currentVacancy?.place ?: ""
        // Nothing happens, with no message, if either time or the category name is missing.
        // Description and place default to empty strings.
        if (startTime == null || endTime == null || title.isEmpty()) return
        interactor.goToCalendar(
            startTime = startTime.toInstant().toEpochMilli(),
            endTime = endTime.toInstant().toEpochMilli(),
            title = title,
            description = description,
            place = location,
        )
    }

    private fun processUserCategories(
        result: GetUserCategoriesSuccess,
        categoryId: Int,
    ) {
        // Only categories flagged isUser count as the user's own. For example, with user ids [3,
        // 7] and vacancy category 5, addCategories([3, 7, 5]) runs with the current push and email
        // flags, then the vacancy is selected. With category 7 the vacancy is selected directly.
        val categories = result.data.categories.filter { it.isUser }
        val isDuplicate = categories.any { it.id == categoryId }
        if (isDuplicate) {
            selectVacancy()
        } else {
            // Subscribe the user to the vacancy's category before selecting it
            addCategories(
                categories = categories
                    .map { it.id }
                    .toMutableList()
                    .apply { add(categoryId) },
                pushSubscription = result.data.subscriptions.pushSubscriptions,
                emailSubscription = result.data.subscriptions.emailSubscription,
            )
        }
    }

    fun getUserCategories(categories: List<CategoryItem>) {
        // The category id is read before launching, so a vacancy that changes mid-request does not
        // affect the comparison. It is 0 when none is loaded.
        val categoryId = currentVacancy?.category?.id ?: 0
        viewModelScope.launch {
            when (val entity = interactor.getUserCategories(categories = categories)) {
                is GetUserCategoriesSuccess -> {
                    processUserCategories(
                        result = entity,
                        categoryId = categoryId,
                    )
                }

                is GetUserCategoriesErrorLoad -> {
                    viewModelState.value = HideLoader
                }

                is GetUserCategoriesError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(entity.message)
                }
            }
        }
    }

    fun selectVacancy() {
        // Called directly or at the end of the category chain. Success shows a waiting message
        // whose OK leaves the screen.
        val id = currentVacancy?.id ?: 0
        viewModelScope.launch {
            when (val entity = interactor.selectVacancy(id = id)) {
                is SelectVacancySuccess -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowAcceptDialog(
                        cancelable = false,
                        hasNegative = false,
                        message = stringProvider.waitingForAnswer(),
                        positiveText = stringProvider.ok(),
                        action = { goBack() },
                    )
                }

                is SelectVacancyErrorLoad -> {
                    viewModelState.value = HideLoader
                }

                is SelectVacancyError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(
                        when (entity.type) {
                            HttpError.NotFound -> stringProvider.vacancyRemoved()
                            else -> entity.message
                        }
                    )
                }
            }
        }
    }

    fun loadSuggestedVacancies() {
        // The id is captured at call time, so a load triggered before the vacancy arrives uses 0.
        // Both error kinds are only logged, and the previous list stays in suggestedVacancies.
        val id = currentVacancy?.id ?: 0
        viewModelScope.launch {
            when (val entity = interactor.getSuggestedVacancies(vacancyId = id)) {
                is SuggestedVacanciesSuccess -> {
                    suggestedVacancies = entity.vacancies
                    viewModelState.value = SuggestedVacancies(suggestedVacancies)
                }

                is SuggestedVacanciesError,
                is SuggestedVacanciesErrorLoad,
                -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }.invokeOnCompletion {
            // This runs after every load, whatever its result, so the sheet can appear both on
            // opening the screen and after each successful accept.
            showRecommenderSheet(id)
        }
    }

    private fun showRecommenderSheet(id: Int) {
        // The start time is formatted with the pattern from stringProvider and left empty when
        // missing; the brand title stays empty when there is no brand.
        if (recommenderVacancyDecline) {
            var time = ""
            var brandTitle = ""
            time = currentVacancy
                ?.startTime
                ?.format(
                    DateTimeFormatter.ofPattern(
                        stringProvider.getRecommenderDateFormat()
                    )
                ) ?: ""
            currentVacancy?.brand?.title?.let { brandTitle = it }
            val sheetItem = stringProvider.getRecommenderCancelSheetItem(time, brandTitle, id)
            viewModelState.value = ShowRecommenderSheet(item = sheetItem)
        }
    }

    fun startLocationUpdates() {
        // Launched in viewModelScope, so this call is cancelled together with the view model.
        viewModelScope.launch { interactor.startLocationUpdates() }
    }

    fun navigateToMarketplaceFiltered(id: Int) {
        // The tap is logged before the navigation coroutine starts, with parameters built by the
        // interactor for this id.
        with(analytics) {
            uiEvent(
                screenType = RemoteScreenType.BOTTOM_SHEET_RECOMMEND_TASK_CANCEL,
                eventType = EventType.TaskTap,
                params = interactor.getRecommendedSheetTapParams(activityId = id),
            )
        }
        viewModelScope.launch {
            interactor.routFilteredMarketplace(vacancyId = id)
        }
    }
}
