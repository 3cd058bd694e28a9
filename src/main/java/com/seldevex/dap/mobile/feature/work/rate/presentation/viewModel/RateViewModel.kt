/*
 * Drives a rating screen in one of two modes: rating the worker on a work item, or rating the
 * client company behind it. The setup methods store the item, the company and a mode flag, then
 * push mode and title states. The rating and comment setters only record input until sendRating
 * sends it down the worker or company path. Each request shows a loader, calls the interactor
 * inside viewModelScope, hides the loader and then shows a dialog, shows an error or navigates,
 * depending on the result type. Company results can lead to favorite-project dialogs, and their
 * handlers log analytics for the current item before navigating.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType.Button
import com.seldevex.dap.mobile.analytics.domain.entity.EventType.Close
import com.seldevex.dap.mobile.analytics.domain.entity.EventType.InfoMessageShow
import com.seldevex.dap.mobile.analytics.domain.entity.EventType.Link
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType.INFO_SCREEN_ADDED_TO_FAVORITE
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType.INFO_SCREEN_ADDED_TO_FAVORITE_DELETED
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType.INFO_SCREEN_ADD_TO_FAVORITE
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType.INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_OFF
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType.INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_ON
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateSuccess
import com.seldevex.dap.mobile.feature.work.rate.IRateInteractor
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyErrorLoadRating
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyErrorRating
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyErrorRatingAutoFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyErrorRatingFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanySuccessRating
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanySuccessRatingAddFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanySuccessRatingAutoFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanySuccessRatingNotFavorite
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteDeleteProjectError
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteDeleteProjectSuccess
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteProjectError
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteProjectPushOffSuccess
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.FavoriteProjectPushOnSuccess
import com.seldevex.dap.mobile.feature.work.rate.presentation.provider.RateStringProvider
import kotlinx.coroutines.Dispatchers

/**
 * Holds its input in mutable fields between calls, so one of the two setup methods has to run
 * before sendRating; otherwise the request carries the ids of default-constructed objects.
 */
class RateViewModel @Inject constructor(
    private val interactor: IRateInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: RateStringProvider,
) : BaseViewModel() {

    /**
     * UI events go out as a sequence of values on one LiveData. setValue reaches an active
     * observer synchronously, so back-to-back pairs such as HideLoader then a dialog are both
     * delivered in order.
     */
    private val _state = MutableLiveData<RateViewModelState>()
    val state: LiveData<RateViewModelState> = _state

    /**
     * Placeholder values until setupItem or setupCompany replaces them; sendFavoriteEvent also
     * reads currentItem.id.
     */
    private var currentItem: WorkItem = WorkItem()
    private var currentCompany: ClientCompany = ClientCompany()
    private var comment: String = ""
    /**
     * Stays 0 if setupRating is never called, and that 0 is sent to the interactor as is.
     */
    private var rating: Int = 0
    /**
     * true selects rateWorker and false selects rateCompany in sendRating; only the two setup
     * methods change it.
     */
    private var clientMode: Boolean = false

    /**
     * Enters worker mode. The title pairs the executor's full name with the vacancy position name,
     * and each part becomes an empty string when any link in its null-safe chain is null.
     */
    fun setupItem(item: WorkItem) {
        currentItem = item
        clientMode = true
        // Runs on the Main dispatcher because LiveData.setValue must be called on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            _state.setValue(SetupClientMode(clientMode))
            _state.setValue(
                SetupTitle(
                    item.executor?.fullName.orEmpty(),
                    item.vacancy?.position?.name.orEmpty()
                )
            )
        }
    }

    /**
     * Enters company mode. The brand is used only for the title text, while company.id and item.id
     * are kept for rateCompany.
     */
    fun setupCompany(item: WorkItem, company: ClientCompany, brand: ProjectBrand) {
        currentItem = item
        currentCompany = company
        clientMode = false
        viewModelScope.launch(Dispatchers.Main) {
            _state.setValue(SetupClientMode(clientMode))
            _state.setValue(SetupTitle(stringProvider.rateTitle(), brand.title))
        }
    }

    fun setupRating(rating: Int) {
        this.rating = rating
    }

    fun setupComment(comment: String) {
        this.comment = comment
    }

    /**
     * Picks the path from the mode set by the most recent setup call, so calling both setups
     * leaves the last one in effect.
     */
    fun sendRating() {
        if (clientMode) rateWorker()
        else rateCompany()
    }

    fun navigateBack() {
        interactor.goBack()
    }

    /**
     * Each navigate method below logs one event for the dialog screen it belongs to, Close for
     * dismiss, Button or Link for an action, and then navigates back, to main or to settings.
     */
    fun navigateBackFavoriteAdding() {
        sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE, Close)
        interactor.goBack()
    }

    fun navigateBackFavoriteAddingPushOff() {
        sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_OFF, Close)
        interactor.goBack()
    }

    fun navigateBackFavoriteAddingPushOn() {
        sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_ON, Close)
        interactor.goBack()
    }

    fun navigateBackFavoriteAutoAdding() {
        sendFavoriteEvent(INFO_SCREEN_ADDED_TO_FAVORITE, Close)
        interactor.goBack()
    }

    fun navigateBackFavoriteAutoAddingDeleted() {
        sendFavoriteEvent(INFO_SCREEN_ADDED_TO_FAVORITE_DELETED, Close)
        interactor.goBack()
    }

    fun navigateMainFavoriteAutoAdding() {
        sendFavoriteEvent(INFO_SCREEN_ADDED_TO_FAVORITE, Button)
        interactor.goMain()
    }

    fun navigateMainFavoriteAddingPushOn() {
        sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_ON, Button)
        interactor.goMain()
    }

    fun navigateMainFavoriteAutoAddingDeleted() {
        sendFavoriteEvent(INFO_SCREEN_ADDED_TO_FAVORITE_DELETED, Button)
        interactor.goMain()
    }

    /**
     * The push-off dialog's route to main is logged as Link, while its settings action in
     * navigateSettings is logged as Button, which keeps the two apart in analytics.
     */
    fun navigateMainFavoriteAddingPushOff() {
        sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_OFF, Link)
        interactor.goMain()
    }

    fun navigateSettings() {
        sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_OFF, Button)
        interactor.goSettings()
    }

    /**
     * Logs the add-dialog Button event and shows the loader synchronously, before the coroutine
     * starts, so it must be called on the main thread.
     */
    fun addToFavorite(projectId: Long) {
        sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE, Button)
        _state.setValue(ShowLoader)
        viewModelScope.launch {
            val result = interactor.setProjectFavorite(projectId)
            when (result) {
                is FavoriteProjectError -> {
                    _state.setValue(HideLoader)
                    _state.setValue(
                        ShowAcceptDialog(
                            stringProvider.rateThanks(),
                            action = { interactor.goMain() })
                    )
                }
                // Success splits on the notification permission state that the interactor reports;
                // each branch logs that info screen as shown and then opens the matching dialog.
                FavoriteProjectPushOffSuccess -> {
                    sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_OFF, InfoMessageShow)
                    _state.setValue(HideLoader)
                    _state.setValue(ShowFavoritePushOffDialog(stringProvider.addFavoritePushOffItem()))
                }
                FavoriteProjectPushOnSuccess -> {
                    sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_ON, InfoMessageShow)
                    _state.setValue(HideLoader)
                    _state.setValue(ShowFavoritePushOnDialog(stringProvider.addFavoritePushOnItem()))
                }
            }
        }
    }

    /**
     * Removal is started from the auto-added dialog, so the event is logged as Link on
     * INFO_SCREEN_ADDED_TO_FAVORITE.
     */
    fun deleteFromFavorite(projectId: Long) {
        sendFavoriteEvent(INFO_SCREEN_ADDED_TO_FAVORITE, Link)
        _state.setValue(ShowLoader)
        viewModelScope.launch {
            val result = interactor.deleteProjectFavorite(projectId)
            when (result) {
                is FavoriteDeleteProjectError -> {
                    _state.setValue(HideLoader)
                    _state.setValue(
                        ShowAcceptDialog(
                            stringProvider.rateThanks(),
                            action = { interactor.goMain() })
                    )
                }
                FavoriteDeleteProjectSuccess -> {
                    sendFavoriteEvent(INFO_SCREEN_ADDED_TO_FAVORITE_DELETED, InfoMessageShow)
                    _state.setValue(HideLoader)
                    _state.setValue(ShowDeleteAutoFavoriteDialog(stringProvider.deleteAutoFavoriteItem()))
                }
            }
        }
    }

    /**
     * Unlike the favorite methods, the loader is set inside the coroutine. The request uses the
     * item id, rating and comment as they stand at call time.
     */
    private fun rateWorker() {
        viewModelScope.launch {
            _state.setValue(ShowLoader)
            val result = interactor.rateWorker(
                activityId = currentItem.id,
                rating = rating,
                description = comment,
            )
            when (result) {
                is WorkerRateError -> {
                    _state.setValue(HideLoader)
                    _state.setValue(ShowError(result.message))
                }
                // A load error only hides the loader and shows no message, so the user stays on
                // the form and can send again.
                WorkerRateErrorLoad -> {
                    _state.setValue(HideLoader)
                }
                WorkerRateSuccess -> {
                    _state.setValue(HideLoader)
                    _state.setValue(
                        ShowAcceptDialog(
                            stringProvider.rateThanks(),
                            action = {
                                interactor.goMain()
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the company id together with the activity id. The eight result types below decide
     * between a thanks dialog, direct navigation, a favorite dialog and two kinds of error
     * display.
     */
    private fun rateCompany() {
        viewModelScope.launch {
            _state.setValue(ShowLoader)
            val result = interactor.rateCompany(
                id = currentCompany.id,
                activityId = currentItem.id,
                rating = rating,
                description = comment,
            )
            when (result) {
                is CompanyErrorRating -> {
                    _state.setValue(HideLoader)
                    _state.setValue(ShowError(result.message))
                }
                CompanyErrorLoadRating -> {
                    _state.setValue(HideLoader)
                }
                CompanySuccessRating -> {
                    _state.setValue(HideLoader)
                    _state.setValue(
                        ShowAcceptDialog(
                            stringProvider.rateThanks(),
                            action = {
                                interactor.goMain()
                            }
                        )
                    )
                }
                // Success without a favorite offer skips the thanks dialog and goes straight to
                // main.
                CompanySuccessRatingNotFavorite -> {
                    _state.setValue(HideLoader)
                    interactor.goMain()
                }
                is CompanySuccessRatingAddFavorite -> {
                    sendFavoriteEvent(INFO_SCREEN_ADD_TO_FAVORITE, InfoMessageShow)
                    _state.setValue(HideLoader)
                    _state.setValue(ShowAddFavoriteDialog(stringProvider.addFavoriteItem(result.projectId)))
                }
                is CompanySuccessRatingAutoFavorite -> {
                    sendFavoriteEvent(INFO_SCREEN_ADDED_TO_FAVORITE, InfoMessageShow)
                    _state.setValue(HideLoader)
                    _state.setValue(ShowAddAutoFavoriteDialog(stringProvider.addAutoFavoriteItem(result.projectId)))
                }
                is CompanyErrorRatingFavorite -> {
                    _state.setValue(HideLoader)
                    _state.setValue(ShowErrorSnackbar(result.message))
                }
                is CompanyErrorRatingAutoFavorite -> {
                    _state.setValue(HideLoader)
                    _state.setValue(
                        ShowAcceptDialog(
                            stringProvider.rateThanks(),
                            action = {
                                interactor.goMain()
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Every favorite event carries parameters that the interactor builds from currentItem.id, so
     * events always describe the item from the most recent setup call.
     */
    private fun sendFavoriteEvent(screen: RemoteScreenType, event: EventType) {
        analytics.uiEvent(
            screen, event, interactor.getTaskFavoriteParams(
                currentItem.id,
            )
        )
    }
}
