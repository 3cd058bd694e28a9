/*
 * Drives the offer bottom sheet in its UnAuth item state. It loads one offer through the
 * interactor, publishes the outcome as an OfferViewModelState over LiveData, forwards navigation
 * calls to the interactor, and reports analytics events. loadOffer shows the shimmer loader first,
 * starts location updates, then fetches the offer and publishes either an unauthorized offer or an
 * error. Call openScreen before other events that use the default id, because sendEvent falls back
 * to the stored vacancyId.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferInteractor
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferUnauthorized
import com.seldevex.dap.mobile.feature.marketplace.offerCard.provider.OfferCardStringProvider

import timber.log.Timber
import javax.inject.Inject

class OfferViewModel @Inject constructor(
    private val interactor: IOfferInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OfferCardStringProvider,
) : BaseViewModel() {
    /**
     * Default id for analytics events; it stays 0 until openScreen sets it.
     */
    private var vacancyId: Int = 0
    private val mutableState = MutableLiveData<OfferViewModelState>()
    val state: LiveData<OfferViewModelState>
        get() = mutableState

    fun openScreen(vacancyId: Int) {
        this.vacancyId = vacancyId
        sendEvent(eventType = EventType.Show)
    }

    fun loadOffer(id: Int) {
        // Set before the coroutine starts, so observers see the loader ahead of any fetch result.
        this.mutableState.value = ShowShimmerLoader
        viewModelScope.launch {
            // Runs before the fetch in the same coroutine, so reloadOffer starts only after
            // startLocationUpdates returns.
            interactor.startLocationUpdates()
            reloadOffer(id = id)
        }
    }

    /**
     * Uses the passed id instead of vacancyId for both events; the snackbar state is published
     * only after goToCopyTaskId returns.
     */
    fun navigateCopyTaskId(id: Int) {
        viewModelScope.launch {
            sendEvent(eventType = EventType.TaskIDCopy, id = id)
            interactor.goToCopyTaskId(id = id)
            mutableState.value = SetupMessage(message = stringProvider.snackbarMessage())
            sendEvent(eventType = EventType.SnackBarShow, id = id)
        }
    }

    fun navigateMap(latitude: Double, longitude: Double, place: String) {
        interactor.goToMap(
            latitude,
            longitude,
            place,
        )
    }

    fun navigateToMap(intent: Intent) {
        interactor.goToMap(intent = intent)
    }

    /**
     * Does the same as navigateToMap: both pass the intent to interactor.goToMap.
     */
    fun navigateToDefaultMap(intent: Intent) {
        interactor.goToMap(intent = intent)
    }

    fun cancelSheet() {
        sendEvent(eventType = EventType.Close)
    }

    fun checkRegistration() {
        sendEvent(eventType = EventType.ButtonClick)
        interactor.goToRegistration()
    }

    // region private
    private fun reloadOffer(id: Int) {
        // Launches its own coroutine, so the calling coroutine ends without waiting for the fetch.
        viewModelScope.launch {
            // Only OfferUnauthorized and OfferError change state; any other result is only logged,
            // and the state stays whatever it was, such as ShowShimmerLoader.
            when (val state = interactor.getOffer(id = id, OfferItemState.UnAuth)) {
                is OfferUnauthorized -> {
                    mutableState.value = SetupUnauthorizedOffer(
                        item = state.item,
                        state = stringProvider.getUnauthorizedSheetState(),
                    )
                }
                is OfferError -> {
                    // An empty message falls back to the provider's error text; for example, ""
                    // becomes stringProvider.errorOffer().
                    mutableState.value = SetupError(message = state.message.ifEmpty { stringProvider.errorOffer() })
                }
                else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    /**
     * Every event is sent with the UNAUTH_TASKS_LIST_BOTTOM_SHEET screen type and with params the
     * interactor builds from id.
     */
    private fun sendEvent(eventType: EventType, id: Int = vacancyId) {
        val params = interactor.getParams(id)
        analytics.uiEvent(
            screenType = RemoteScreenType.UNAUTH_TASKS_LIST_BOTTOM_SHEET,
            eventType = eventType,
            params = params,
        )
    }
    // endregion
}
