/*
 * Loads a paged list of actions for one type and publishes list and loader changes as
 * ActionsViewModelState values through one LiveData. Choosing a segment or tab sets the type and
 * calls loadFirstPage, which resets the offset and the interactor's cache. Scrolling then calls
 * loadNextPage, which fetches only when the previous page reported more data. Each load runs in
 * one replaceable job whose result sets the offset, the paging flag and the state, and whose
 * completion hides the matching loader.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.actions.IActionsInteractor
import com.seldevex.dap.mobile.feature.actions.domain.entity.GetActionsError
import com.seldevex.dap.mobile.feature.actions.domain.entity.GetActionsSuccess
import com.seldevex.dap.mobile.feature.actions.domain.entity.GetActionsSuccessComplete
import com.seldevex.dap.mobile.feature.actions.presentation.stringProvider.ActionsStringProvider
import com.seldevex.dap.mobile.feature.actions.presentation.view.data.ActionsScreenItem

class ActionsViewModel @Inject internal constructor(
    private val interactor: IActionsInteractor,
    private val stringProvider: ActionsStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Paging position sent to the interactor: loadFirstPage sets it to 0, a GetActionsSuccess
     * takes interactor.getActionsOffset(), and an error or complete result puts back the requested
     * offset.
     */
    private var offset = 0
    private var currentActionsType = ActionType.Active
    /**
     * True only after a GetActionsSuccess, until the next page is requested. It stays false until a first page succeeds, so
     * loadNextPage then only hides the bottom loader.
     */
    private var needLoadMoreData = false
    /**
     * Latest load job, kept so the next load can cancel it.
     */
    private var loadJob: Job? = null

    private val mutableState = MutableLiveData<ActionsViewModelState?>()
    val state: LiveData<ActionsViewModelState?> = mutableState

    fun getScreenItem(): ActionsScreenItem = stringProvider.getScreenItem()

    fun setupSegmentPicker(selectedSegmentIndex: Int) {
        // Maps the picker index to a type, e.g. index 1 gives Finished; any index outside 0 to 2
        // gives Undefined, which is still loaded.
        val type = when (selectedSegmentIndex) {
            0 -> ActionType.Active
            1 -> ActionType.Finished
            2 -> ActionType.Archived
            else -> ActionType.Undefined
        }
        currentActionsType = type
        viewModelScope.launch {
            mutableState.value = SetupSegmentPicker(
                stringProvider.getSegmentPickerItem(type),
            )
        }
        loadFirstPage()
    }

    fun setupTabs(status: ActionType) {
        currentActionsType = status
        viewModelScope.launch {
            mutableState.value = SetupSegmentPicker(
                stringProvider.getSegmentPickerItem(status),
            )
        }
        loadFirstPage()
    }

    /**
     * A reload shows the top loader and skips shimmers; a plain first load emits LoadingTop(false)
     * and then shimmers.
     */
    fun loadFirstPage(isReload: Boolean = false) {
        offset = 0
        interactor.clearCacheActions()
        viewModelScope.launch {
            mutableState.value = LoadingTop(isReload)
            loadActions(offset, !isReload)
        }
    }

    fun loadNextPage() {
        // Clearing the flag before loading means calls made while this page loads only emit
        // LoadingBottom(false) and do not request the same offset again.
        if (needLoadMoreData) {
            mutableState.value = LoadingBottom(true)
            needLoadMoreData = false
            loadActions(offset)
        } else {
            mutableState.value = LoadingBottom(false)
        }
    }

    private fun loadActions(offset: Int, needShowShimmers: Boolean = false) {
        // Cancels any load still running so the new request replaces it; the cancelled job's
        // completion handler still runs.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (needShowShimmers) mutableState.value = ShowShimmers
            val responseInteractor = interactor.loadActions(currentActionsType, offset)
            mutableState.value = when (responseInteractor) {
                is GetActionsError -> {
                    // The parameter shadows the field, so the qualified name is needed; after an
                    // error, paging stays off until a later load succeeds.
                    this@ActionsViewModel.offset = offset
                    needLoadMoreData = false
                    SetupError(responseInteractor.message)
                }

                is GetActionsSuccess -> {
                    // The interactor decides the next offset, and the flag lets the next
                    // loadNextPage call fetch from it.
                    this@ActionsViewModel.offset = interactor.getActionsOffset()
                    needLoadMoreData = true
                    SetupActions(this@ActionsViewModel.offset, responseInteractor.items)
                }

                is GetActionsSuccessComplete -> {
                    // A complete result ends paging, so loadNextPage will only hide the bottom
                    // loader.
                    this@ActionsViewModel.offset = offset
                    needLoadMoreData = false
                    SetupCompleteActions(offset, responseInteractor.items)
                }
            }
        }
        loadJob?.invokeOnCompletion {
            // Runs once the load job ends; a cancelled first-page job leaves the top loader to the
            // load that replaced it. Passing the requested offset means page 0 hides the top
            // loader and later pages hide the bottom one.
            if (it !is CancellationException || offset != 0) hideTopLoader(offset)
        }
    }

    fun goToAction(navController: NavHostController, actionId: String) {
        // The tap is tracked with the interactor's params for this action before navigating.
        analytics.uiEvent(
            RemoteScreenType.PROFILE_ACTION_LIST,
            EventType.ActionTap,
            interactor.getEventParams(actionId),
        )
        interactor.goToActionDetail(navController, actionId)
    }

    private fun hideTopLoader(pageNumber: Int) {
        viewModelScope.launch {
            if (pageNumber == 0) mutableState.value = LoadingTop(false)
            else {
                mutableState.value = LoadingBottom(false)
            }
        }
    }

    fun navigateBack(navController: NavHostController) {
        interactor.goBack(navController)
    }
}
