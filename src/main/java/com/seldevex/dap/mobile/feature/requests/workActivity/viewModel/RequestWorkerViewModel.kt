/*
 * Drives a screen for reviewing one work activity. It loads the activity, its job photos and its
 * rating status through the interactor, lets the user confirm or adjust the worked minutes with a
 * comment, and then lets the user rate the worker. Most operations push ShowLoader into the
 * LiveData first, then HideLoader or ShowError once the interactor answers. currentItem must be
 * filled by setupVacancy, setupItem or updateItem before the confirm, rate and photo calls, which
 * otherwise send id 0. setupHours, setupComment and resetTime edit the pending adjustment, and
 * confirmHours picks between adjusting and plain confirmation from hoursChanged.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancySuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerInteractor
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursBalanceError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursBalanceError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.stringProvider.RequestWorkerStringProvider
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import javax.inject.Inject

class RequestWorkerViewModel @Inject constructor(
    private val interactor: IRequestWorkerInteractor,
    private val stringProvider: RequestWorkerStringProvider
) : BaseViewModel() {

    /**
     * Read-only view for observers; only this view model writes states, through _state.
     */
    val state: LiveData<RequestWorkerViewModelState>
        get() = _state

    private val _state = MutableLiveData<RequestWorkerViewModelState>()
    /**
     * Activity under review. Its id, status, hoursWorked and executor are read by most methods,
     * and it is replaced by setupItem and updateItem.
     */
    private var currentItem: WorkItem? = null
    /**
     * Used only by updateItem, where it takes priority over currentItem's id; setupItemId keeps
     * only values of 0 or above.
     */
    private var currentItemId: Int? = null
    /**
     * Photos from the last successful loadImages, cleared and refilled on each success and
     * filtered by work type in openImages.
     */
    private val images = arrayListOf<PhotoJobData>()
    /**
     * Adjusted time in total minutes, null until setupHours accepts a new value; 2 h 15 min is
     * stored as 135.
     */
    private var hours: Int? = null
    private var comment = ""
    /**
     * Set once setupHours records a time that differs from the item's hoursWorked, and cleared
     * only by resetTime.
     */
    private var hoursChanged = false

    /**
     * Takes the first of the vacancy's WORK_COMPLETE activities whose vacancy id equals vacancyId.
     * If none matches, setupItem receives null, which clears currentItem without emitting
     * SetupItem. A load error only hides the loader, while other errors also show their message.
     */
    fun setupVacancy(vacancyId: Int) {
        _state.value = ShowLoader
        viewModelScope.launch {
            when (val entity = interactor.getClientRequestVacancy(vacancyId)) {
                is GetRequestsVacancySuccess -> {
                    _state.value = HideLoader
                    val data =
                        entity.item.workActivities?.filter { it.workStatus == WorkStatus.WORK_COMPLETE }
                            ?.firstOrNull {
                                it.vacancy?.id == vacancyId
                            }
                    setupItem(item = data)
                }

                is GetRequestsVacancyErrorLoad -> {
                    _state.value = HideLoader
                }

                is GetRequestsVacancyError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(message = entity.message)
                }
            }
        }
    }

    fun setupItem(item: WorkItem?) {
        currentItem = item
        if (item != null) {
            _state.value = SetupItem(item = item)
        }
    }

    fun setupItemId(itemId: Int?) {
        if (itemId != null && itemId > -1) {
            currentItemId = itemId
        }
    }

    /**
     * The id is chosen as currentItemId, else currentItem's id, else 0. On success the item is
     * published, the rating is checked and the photos are loaded.
     */
    fun updateItem() {
        _state.value = ShowLoader
        viewModelScope.launch {
            val itemId = currentItemId ?: currentItem?.id ?: 0
            when (val entity = interactor.getActivityById(itemId)) {
                is WorkerActivitySuccess -> {
                    currentItem = entity.item
                    currentItem?.let {
                        _state.value = SetupItem(it)
                        checkRating()
                        // The loader shown above stays visible until loadImages finishes, because
                        // this branch emits no HideLoader itself.
                        loadImages()
                    }
                }

                is WorkerActivityErrorLoad -> {
                    _state.value = HideLoader
                }

                is WorkerActivityError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(entity.message)
                }
            }
        }
    }

    /**
     * A null photo link becomes an empty string. When no photo matches the type, takeIf yields
     * null and nothing is opened.
     */
    fun openImages(workType: WorkType) {
        val links = images.filter { it.typeWork == workType }.map { it.link ?: "" }
            .takeIf { it.isNotEmpty() }
        if (!links.isNullOrEmpty()) {
            interactor.openImages(images = ArrayList(links))
        }
    }

    /**
     * Sends the user's adjusted time if setupHours changed it; otherwise confirms the recorded
     * time unchanged.
     */
    fun confirmHours() {
        if (hoursChanged) {
            adjustHours()
        } else {
            confirmTimerHours()
        }
    }

    /**
     * A rating of 0 or less is ignored with no feedback. The rating is multiplied by 20 before
     * sending, so 4 becomes 80 and 5 becomes 100. On success the interactor navigates back and the
     * loader is not hidden here.
     */
    fun rateWorker(rating: Int, commentary: String) {
        if (rating > 0) {
            _state.value = ShowLoader
            viewModelScope.launch {
                val itemId = currentItem?.id ?: 0
                when (val entity = interactor.rateWorker(itemId, rating * 20, commentary)) {
                    is WorkerRateSuccess -> {
                        interactor.goBackWithSuccess()
                    }

                    is WorkerRateErrorLoad -> {
                        _state.value = HideLoader
                    }

                    is WorkerRateError -> {
                        _state.value = HideLoader
                        _state.value = ShowError(entity.message)
                    }
                }
            }
        }
    }

    /**
     * Joins the first name, a space, the first letter of the last name and a period, e.g. a first
     * name followed by "K.".
     */
    fun getExecutorName(): String {
        return currentItem?.executor?.firstName + " " +
                currentItem?.executor?.lastName?.get(0) + "."
    }

    /**
     * Any status other than WORK_COMPLETE, including a missing item, counts as already confirmed.
     */
    fun isHoursConfirmed(): Boolean {
        return currentItem?.workStatus != WorkStatus.WORK_COMPLETE
    }

    /**
     * Accept is enabled only when the comment is non-empty and setupHours has stored a time.
     */
    fun setupComment(comment: String) {
        this.comment = comment
        if (comment.isNotEmpty() && hours != null) {
            _state.value = ChangeAcceptEnabled(true)
        } else {
            _state.value = ChangeAcceptEnabled(false)
        }
    }

    /**
     * The picker value is converted to minutes and compared with hoursWorked, or 0 when absent.
     * For 1 h 30 min, newTime is 90. If hoursWorked is also 90, the sameTime error is shown and
     * nothing is stored. Otherwise the time is kept, a short label is shown (minutes only when h
     * is 0), and Accept follows whether a comment exists.
     */
    fun setupHours(h: Int, min: Int) {
        val newTime = (h * 60) + min
        val itemTime = currentItem?.hoursWorked ?: 0
        if (itemTime != newTime) {
            hoursChanged = true
            hours = (h * 60) + min
            _state.value =
                SetupHours(if (h > 0) stringProvider.hoursAndMinutesShort(h, min) else stringProvider.minutesShort(
                    min
                ))
            _state.value = ChangeAcceptEnabled(comment.isNotEmpty())
        } else {
            _state.value = ShowError(stringProvider.sameTime())
        }
    }

    /**
     * Drops the adjustment so confirmHours falls back to plain confirmation. It then restores the
     * item's time label and enables Accept, since confirming unchanged time needs no comment.
     */
    fun resetTime() {
        hours = null
        comment = ""
        hoursChanged = false
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = ResetTime(stringProvider.time(currentItem?.hoursWorked))
            _state.value = ChangeAcceptEnabled(true)
        }
    }

    /**
     * Every branch emits HideLoader, which ends the loader started by updateItem.
     */
    private fun loadImages() {
        viewModelScope.launch {
            val itemId = currentItem?.id ?: 0
            when (val entity = interactor.getImages(itemId)) {
                is WorkerJobPhotosSuccess -> {
                    images.clear()
                    images.addAll(entity.items)
                    _state.value = HideLoader
                }

                is WorkerJobPhotosErrorLoad -> {
                    _state.value = HideLoader
                }

                is WorkerJobPhotosError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(entity.message)
                }
            }
        }
    }

    /**
     * On success the item is reloaded and the rating dialog may open. openRateIfNeeded reads
     * currentItem as it is when called, separately from the reload launched by updateItem.
     */
    private fun confirmTimerHours() {
        _state.value = ShowLoader
        viewModelScope.launch {
            val itemId = currentItem?.id ?: 0
            when (val entity = interactor.confirmHours(itemId)) {
                is WorkerConfirmHoursSuccess -> {
                    _state.value = HideLoader
                    updateItem()
                    openRateIfNeeded()
                }

                is WorkerConfirmHoursBalanceError -> {
                    _state.value = HideLoader
                    _state.value = ShowCancelDialog(
                        message = stringProvider.lowBalanceDescription(),
                        hasNegative = false,
                        cancelable = false,
                        positiveText = stringProvider.okButton()
                    ) {}
                }

                is WorkerConfirmHoursError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(entity.message)
                }
            }
        }
    }

    /**
     * Sends the stored minutes, or 0 if none were set, together with the comment. The local hours
     * shadows the field for the rest of this method.
     */
    private fun adjustHours() {
        _state.value = ShowLoader
        viewModelScope.launch {
            val itemId = currentItem?.id ?: 0
            val hours = hours ?: 0
            when (val entity = interactor.adjustHours(itemId, hours, comment)) {
                is WorkerAdjustHoursSuccess -> {
                    _state.value = HideLoader
                    updateItem()
                    openRateIfNeeded()
                }

                is WorkerAdjustHoursBalanceError -> {
                    _state.value = HideLoader
                    _state.value = ShowCancelDialog(
                        message = stringProvider.lowBalanceDescription(),
                        hasNegative = false,
                        cancelable = false,
                        positiveText = stringProvider.okButton()
                    ) {}
                }

                is WorkerAdjustHoursError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(entity.message)
                }
            }
        }
    }

    /**
     * A missing item is treated as WORK_PENDING, so only statuses other than canceled, active and
     * pending open the rating dialog.
     */
    private fun openRateIfNeeded() {
        when (currentItem?.workStatus ?: WorkStatus.WORK_PENDING) {
            WorkStatus.WORK_CANCELED,
            WorkStatus.WORK_ACTIVE,
            WorkStatus.WORK_PENDING -> {
                Timber.d("no need open rate")
            }

            else -> {
                _state.value = ShowRateDialog
            }
        }
    }

    /**
     * Uses the same status rule as openRateIfNeeded. The interactor's answer to checkRating is not
     * used here.
     */
    private fun checkRating() {
        val itemId = currentItem?.id ?: 0
        when (currentItem?.workStatus ?: WorkStatus.WORK_PENDING) {
            WorkStatus.WORK_CANCELED,
            WorkStatus.WORK_ACTIVE,
            WorkStatus.WORK_PENDING -> {
                Timber.d("no need check rating")
            }

            else -> {
                viewModelScope.launch {
                    interactor.checkRating(itemId)
                }
            }
        }
    }

    companion object

}
