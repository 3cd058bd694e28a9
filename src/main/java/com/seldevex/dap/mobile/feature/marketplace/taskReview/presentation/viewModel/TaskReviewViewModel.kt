/*
 * Drives the task review screen. loadVacancy fetches a task by id through the interactor, keeps
 * it, and posts a fixed sequence of loader, data and error states on a LiveData. Navigation calls
 * go straight to the interactor, and the calendar route uses the task kept by the last load.
 * openScreen reports a show event to analytics.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewInteractor
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.TaskReviewError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.TaskReviewSuccess
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.provider.TaskReviewStringProvider
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.data.TaskReviewScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewBlockItem
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewItem
import javax.inject.Inject

class TaskReviewViewModel @Inject constructor(
    private val interactor: ITaskReviewInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: TaskReviewStringProvider
): BaseViewModel() {

    private val _state = MutableLiveData<TaskReviewViewModelState>()
    val state: LiveData<TaskReviewViewModelState>
        get() = _state

    /**
     * Rebuilt from the string provider on every read; nothing is cached here.
     */
    val screenItem: TaskReviewScreenViewModelItem
        get() = stringProvider.screenItem()

    /**
     * Holds the last loaded task for navigateCalendar; until a load finishes, the calendar gets a
     * default-constructed item.
     */
    private var item = TaskReviewItem()

    fun openScreen() {
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_REVIEW, EventType.Show)
    }

    fun navigateCalendar() = interactor.goToCalendar(item)

    fun navigateTutorial(item: TaskReviewBlockItem) = interactor.goToTutorial(item)

    fun navigateTutorial(item: TaskReviewBlockItem, hostController: NavHostController) = interactor.goToTutorial(item, hostController)

    /**
     * Only the filtered marketplace source takes the filtered back route; every other source type
     * falls through to the plain goBack.
     */
    fun navigateBack(sourceType: OfferSourceType) {
        when(sourceType) {
            OfferSourceType.MarketplaceFiltered -> interactor.goBackFiltered()
            else -> interactor.goBack()
        }
    }

    fun navigateBack(hostController: NavHostController) = interactor.goBack(hostController)

    fun navigateSupport() = interactor.goSupport()

    fun navigateCopyLink(link: String) = interactor.goToCopyLink(link)

    /**
     * Each call posts ShowLoader first, then HideLoader and SetupData on either outcome. The error
     * branch adds ShowError last, so the screen still renders the item that the error result
     * carries.
     */
    fun loadVacancy(id: Int) {
        viewModelScope.launch {
            _state.value = TaskReviewViewModelState.ShowLoader

            when(val state = interactor.getVacancyById(id)) {
                is TaskReviewSuccess -> {
                    item = state.item
                    // Setting value on the main thread dispatches to active observers at once, so
                    // these states reach them one by one in order. An observer that is inactive at
                    // that moment only receives the last value.
                    _state.value = TaskReviewViewModelState.HideLoader
                    _state.value = TaskReviewViewModelState.SetupData(item)
                }
                is TaskReviewError -> {
                    item = state.item
                    _state.value = TaskReviewViewModelState.HideLoader
                    _state.value = TaskReviewViewModelState.SetupData(item)
                    _state.value = TaskReviewViewModelState.ShowError(state.message)
                }
            }
        }
    }
}
