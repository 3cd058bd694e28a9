/*
 * Drives a paged list of bonuses split into status tabs and publishes every UI change as a
 * BonusesViewModelState through one LiveData. The public loadBonuses cancels the last page job,
 * clears the interactor's cached lists and shows a loader. It then hands off to showActiveBonuses
 * or showCompletedBonuses, which reset offset and call the private loadBonuses. That method stores
 * the next offset and whether more pages exist, and loadNextPage reads both to fetch further
 * pages. Which analytics events are sent depends on currentStatus.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.entity.BonusesState
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.provider.BonusesStringProvider
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusesScreenViewModelItem

import kotlinx.coroutines.Job

import timber.log.Timber

class BonusesViewModel @Inject constructor(
    private val interactor: IBonusesInteractor,
    private val interactorNavigation: IBonusesNavigationInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: BonusesStringProvider,
) : BaseViewModel() {

    /**
     * Backing holder for state; several states are often set one after another within one
     * coroutine.
     */
    private val mutableState = MutableLiveData<BonusesViewModelState>()

    val state: LiveData<BonusesViewModelState>
        get() = mutableState

    /**
     * Offset of the next page. It is reset to 0 for a fresh list and, after a successful page,
     * replaced by the value the interactor reports.
     */
    private var offset: Int = 0
    private var hostController: NavHostController? = null
    /**
     * True from the start of a page request until hideLoader runs; loadNextPage ignores calls
     * while it is set.
     */
    private var loading: Boolean = false
    /**
     * Set true only by a BonusesListState result and false by complete or error results, so paging
     * stops after the last page or a failure.
     */
    private var needLoadMoreData: Boolean = false
    /**
     * Tab last requested; it picks the analytics events in goTasksShow, goBonusInfo and
     * goBonusLink and is exposed as screenType.
     */
    private var currentStatus = BonusStatus.Active

    val screenItem: BonusesScreenViewModelItem
        get() = stringProvider.screenItem()

    /**
     * Latest page request, kept so a fresh list can cancel it; it starts as an empty Job, so the
     * first cancel has something to act on.
     */
    private var job: Job = Job()

    val screenType: BonusStatus
        get() = currentStatus

    fun openScreen(hostController: NavHostController) {
        this.hostController = hostController
    }

    /**
     * First load of the screen: publishes the tabs, then loads with isTap true so the open event
     * is sent, passing id for the scroll state.
     */
    fun loadData(status: BonusStatus, id: Long?) {
        currentStatus = status

        viewModelScope.launch {
            setupTabs(status)
            loadBonuses(status, false, false, id, true)
        }
    }

    fun setupTabs(status: BonusStatus) {
        currentStatus = status
        viewModelScope.launch {
            // Tabs arrive asynchronously; SetupTabs carries the selected status so the UI can mark
            // it.
            val tabs = interactor.getTabs()
            mutableState.value = BonusesViewModelState.SetupTabs(tabs, status)
        }
    }

    /**
     * Starts a fresh list for status. alreadyShowLoading true uses the top loader instead of the
     * full-screen one, and isReload true shows no loader at all.
     */
    fun loadBonuses(
        status: BonusStatus,
        alreadyShowLoading: Boolean = false,
        isReload: Boolean = false,
        id: Long? = null,
        isTap: Boolean = false
    ) {
        // Cancels an in-flight page so its result cannot be published after the new list has been
        // requested.
        job.cancel()

        // Both cached lists are cleared whatever the status, before the new request starts.
        interactor.clearActiveBonuses()
        interactor.clearCancelledBonuses()

        currentStatus = status
        viewModelScope.launch {
            if (!isReload) {
                if (!alreadyShowLoading) {
                    mutableState.value = BonusesViewModelState.BonusesLoad(true)
                } else {
                    mutableState.value = BonusesViewModelState.BonusesTopLoad(true)
                }
            }

            // Only Completed takes the completed path; every other status, Active included, takes
            // the active path, which also carries the id.
            when (status) {
                BonusStatus.Completed -> {
                    showCompletedBonuses(alreadyShowLoading, status, isTap)
                }

                else -> {
                    showActiveBonuses(
                        alreadyShowLoading,
                        status,
                        id,
                        isTap
                    )
                }
            }
        }
    }

    private fun showActiveBonuses(
        alreadyShowLoading: Boolean,
        bonusStatus: BonusStatus,
        bonusId: Long?,
        isTap: Boolean
    ) {
        // A fresh list always starts at the first page.
        offset = 0

        // The open event is sent only for a tab tap, not for reloads or paging.
        if (isTap) sendEvent(
            RemoteScreenType.PERSONAL_BONUS_ACTIVE,
            EventType.Open
        )

        loadBonuses(
            offset = offset,
            take = PAGING_COUNT,
            status = bonusStatus,
            alreadyShowLoading = alreadyShowLoading,
            bonusId = bonusId
        )
    }

    private fun showCompletedBonuses(
        alreadyShowLoading: Boolean,
        bonusStatus: BonusStatus,
        isTap: Boolean
    ) {
        // Same first-page reset as the active path.
        offset = 0

        if (isTap) sendEvent(
            RemoteScreenType.PERSONAL_BONUS_EXPIRED,
            EventType.Open
        )

        loadBonuses(
            offset = offset,
            take = PAGING_COUNT,
            status = bonusStatus,
            alreadyShowLoading = alreadyShowLoading
        )
    }

    fun goBack(hostController: NavHostController) {
        interactorNavigation.routBack(hostController)
    }

    fun goActions(hostController: NavHostController) {
        interactorNavigation.routActions(hostController)
    }

    fun goTasksShow() {
        // Only sends an analytics event on the Completed tab; no navigation happens here.
        if (currentStatus == BonusStatus.Completed) sendEvent(
            RemoteScreenType.PERSONAL_BONUS_EXPIRED,
            EventType.ShowTaskTap
        )
    }

    fun goBonusInfo(hostController: NavHostController, item: BonusViewItem) {
        if (currentStatus == BonusStatus.Active) sendEvent(
            RemoteScreenType.PERSONAL_BONUS_ACTIVE,
            EventType.InfoTap
        )
        interactorNavigation.routBonusInfo(hostController, item)
    }

    fun goBonusLink(item: BonusViewItem) {
        // The analytics event is sent only on the Active tab; the link is followed on every tab.
        if (currentStatus == BonusStatus.Active) sendEvent(
            RemoteScreenType.PERSONAL_BONUS_ACTIVE,
            EventType.ButtonTap
        )

        viewModelScope.launch {
            // Only DeeplinkRoutError needs UI, shown as a snackbar with its message; every other
            // result is only logged.
            when (val state = interactorNavigation.routLink(item.deeplink)) {
                is DeeplinkRoutError -> mutableState.value =
                    BonusesViewModelState.BonusesSnackbarError(state.message)
                DeeplinkRoutSuccess -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                DeeplinkRoutTransfer -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is DeeplinkRoutSheet -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is DeeplinkRoutCategory -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    /**
     * Called as the list nears its end. After a list page, needLoadMoreData is true, so the bottom
     * loader is shown and the next 20 items are requested from the stored offset. After a complete
     * or error result, the call only clears the bottom loader and logs.
     */
    fun loadNextPage(status: BonusStatus) {
        if (loading) return
        if (needLoadMoreData) {
            mutableState.value = BonusesViewModelState.BonusesBottomLoad(true)
            loadBonuses(
                offset,
                PAGING_COUNT,
                status
            )
        } else {
            mutableState.value = BonusesViewModelState.BonusesBottomLoad(false)
            Timber.d(
                LogsMessages.IncorrectViewModelState.message,
                LogsTypes.ViewModelStateError
            )
        }
    }

    /**
     * Runs one page request and maps the interactor's result to states, replacing job so a later
     * fresh list can cancel it.
     */
    private fun loadBonuses(
        offset: Int,
        take: Int,
        status: BonusStatus,
        alreadyShowLoading: Boolean = false,
        bonusId: Long? = null
    ) {
        job = viewModelScope.launch {
            loading = true
            when (val bonuses = interactor.loadBonuses(offset, take, status)) {
                is BonusesState.BonusesListState -> {
                    val result = bonuses.items
                    // The next offset comes from the interactor for this status, not from offset
                    // plus take.
                    this@BonusesViewModel.offset = interactor.getBonusesOffset(status)
                    needLoadMoreData = true
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value =
                        BonusesViewModelState.BonusesList(result, alreadyShowLoading)
                    // A scroll state follows every list; bonusId is null for paging calls.
                    mutableState.value = BonusesViewModelState.BonusScroll(bonusId)
                }

                is BonusesState.BonusesCompleteState -> {
                    val result = bonuses.items
                    // On the last page the offset stays at the requested value, and paging is
                    // switched off below.
                    this@BonusesViewModel.offset = offset
                    needLoadMoreData = false
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value =
                        BonusesViewModelState.BonusesListComplete(result, alreadyShowLoading)
                    mutableState.value = BonusesViewModelState.BonusScroll(bonusId)
                }

                is BonusesState.BonusesErrorState,
                BonusesState.BonusesErrorLoadState -> {
                    needLoadMoreData = false
                    this@BonusesViewModel.offset = offset
                    hideLoader(offset, alreadyShowLoading)
                    // Only a failed first page shows an error; later failures just stop paging.
                    showError(offset)
                }
            }
        }
    }

    /**
     * Clears the full-screen loader unless the top loader was used instead, then the top loader
     * for offset 0 or the bottom loader otherwise, and ends loading. For example, offset 0 with
     * alreadyShowLoading true sends only BonusesTopLoad(false).
     */
    private fun hideLoader(offset: Int, alreadyShowLoading: Boolean) {
        if (!alreadyShowLoading) mutableState.value = BonusesViewModelState.BonusesLoad(false)
        if (offset == 0) {
            mutableState.value = BonusesViewModelState.BonusesTopLoad(false)
        } else {
            mutableState.value = BonusesViewModelState.BonusesBottomLoad(false)
        }

        loading = false
    }

    private fun showError(offset: Int) {
        // A failure on a later page shows no error, keeping the items already listed.
        if (offset == 0) {
            mutableState.value = BonusesViewModelState.BonusesError(stringProvider.getErrorBonuses())
        }
    }

    private fun sendEvent(screen: RemoteScreenType, type: EventType) {
        // Every analytics event carries the interactor's params.
        val params = interactor.getParams()
        analytics.uiEvent(screen, type, params)
    }

    companion object {
        /**
         * Page size for every request, first page and later pages alike.
         */
        private const val PAGING_COUNT = 20
    }
}
