/*
 * Drives an outlet suggestion screen: it stores the brand and outlet passed to openScreen, asks
 * the interactor for pages of outlets and publishes each outcome through one LiveData as a
 * sequence of OutletSuggestViewModelState values. search starts a fresh query at page 0, and
 * loadMore fetches the next page only while the latest value is an OutletList. A shared searchId
 * counter lets only the newest query's responses reach the state. openScreen should run first,
 * since brandId stays 0 until then.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestInteractor
import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity.OutletSearchState
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data.OutletSuggestScreenItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import timber.log.Timber
import javax.inject.Inject

class OutletSuggestViewModel @Inject constructor(
    private val interactor: IOutletSuggestInteractor,
    private val analytics:  IAnalyticsTrackerInteractor
): BaseViewModel() {

    //region Private Parameters

    private val _state = MutableLiveData<OutletSuggestViewModelState>()

    private var brandId:  Long  = 0
    private var outletId: Long? = 0
    /**
     * Index of the next page to request; search resets it to 0, and only OutletSearchSuccess
     * raises it by one, so OutletSearchCompleted leaves it unchanged.
     */
    private var page: Int = 0
    /**
     * Generation counter for queries: search increments it and loadOutlets reads it, and a
     * response whose captured id no longer matches is dropped. Example: search makes it 1, a
     * loadMore request captures 1, the user types, search makes it 2, and the late page for 1 is
     * ignored.
     */
    private var searchId: Int = 0

    //endregion

    //region Public Parameters

    val state: LiveData<OutletSuggestViewModelState>
        get() = _state

    fun screenItem(): OutletSuggestScreenItem = interactor.getScreenItem()

    //endregion

    //region Public Methods

    fun openScreen(brandId: Long, outletId: Long?) {
        this.brandId = brandId
        this.outletId  = outletId
        page = 0
        sendEvent(EventType.Show)
        // isStart makes an empty first result show EmptyStart instead of Empty.
        search(isStart = true)
    }

    fun search(search: String = "", isStart: Boolean = false) {
        page = 0
        val id = ++searchId
        _state.value = OutletSuggestViewModelState.OutletState(AddressSuggestState.Loading)
        launch(viewModelScope) {
            val state = interactor.findOutlets(search, brandId, page, outletId)
            if (id != searchId) return@launch
            when (state) {
                is OutletSearchState.OutletSearchError -> {
                    _state.value = OutletSuggestViewModelState.OutletState(AddressSuggestState.Error)
                    // OutletError is left as the latest value, so loadMore takes its else branch
                    // until a new search.
                    _state.value = OutletSuggestViewModelState.OutletError(state.message)
                }
                is OutletSearchState.OutletSearchSuccess -> {
                    // After page 0 succeeds, page becomes 1, which loadOutlets requests next; the
                    // list is set last so that loadMore sees OutletList.
                    page++
                    _state.value = OutletSuggestViewModelState.OutletState(AddressSuggestState.Address)
                    _state.value = OutletSuggestViewModelState.OutletList(state.list)
                }
                OutletSearchState.OutletSearchEmpty -> {
                    if (isStart)
                        _state.value = OutletSuggestViewModelState.OutletState(AddressSuggestState.EmptyStart)
                    else
                        _state.value = OutletSuggestViewModelState.OutletState(AddressSuggestState.Empty)
                }
                is OutletSearchState.OutletSearchCompleted -> {
                    _state.value = OutletSuggestViewModelState.OutletState(AddressSuggestState.Address)
                    // Leaving OutletListCompleted as the latest value makes loadMore refuse
                    // further paging.
                    _state.value = OutletSuggestViewModelState.OutletListCompleted(state.list, state.item)
                }
            }
        }
    }

    fun loadMore(search: String) {
        // Paging is allowed only while the latest value is OutletList. Setting
        // OutletBottomLoad(true) below replaces it, so repeated calls during a load fall to the
        // OutletBottomLoad branch until a new page arrives.
        when (_state.value) {
            is OutletSuggestViewModelState.OutletList -> {
                _state.value = OutletSuggestViewModelState.OutletBottomLoad(true)
                loadOutlets(search)
            }
            is OutletSuggestViewModelState.OutletBottomLoad -> {
                Timber.d(LogsMessages.IncorrectViewModelState.message, LogsTypes.ViewModelStateError)
            }
            else -> {
                // Any other latest value (loading, error, empty, completed) hides the bottom
                // loader instead of paging.
                _state.value = OutletSuggestViewModelState.OutletBottomLoad(false)
                Timber.d(LogsMessages.IncorrectViewModelState.message, LogsTypes.ViewModelStateError)
            }
        }
    }

    fun goBack() {
        interactor.goBack()
    }

    fun goBack(outlet: OutletSuggestItem) {
        sendEvent(EventType.TapOutletButton)
        interactor.goBack(outlet)
    }

    fun goCreateOutlet(navController: NavHostController) {
        // Passes the brandId stored by openScreen, or 0 if it has not run.
        interactor.goCreateOutlet(navController, brandId)
    }

    fun goToFocus() {
        sendEvent(EventType.TapSearchField)
    }

    //endregion

    //region Private Methods

    private fun loadOutlets(search: String) {
        // Reuses the current generation rather than incrementing it, so a newer search makes this
        // page's result be ignored, while this request never invalidates the search's own result.
        val id = searchId
        launch(viewModelScope) {
            val state = interactor.findOutlets(search, brandId, page, outletId)
            if (id != searchId) return@launch
            when (state) {
                is OutletSearchState.OutletSearchError -> {
                    // On failure only the bottom loader is hidden; the latest value stays
                    // OutletBottomLoad, so later loadMore calls just log until a new search.
                    _state.value = OutletSuggestViewModelState.OutletBottomLoad(false)
                }
                is OutletSearchState.OutletSearchSuccess -> {
                    // The loader is cleared before the new list is set, so the list remains the
                    // latest value and paging can continue.
                    page++
                    _state.value = OutletSuggestViewModelState.OutletBottomLoad(false)
                    _state.value = OutletSuggestViewModelState.OutletState(AddressSuggestState.Address)
                    _state.value = OutletSuggestViewModelState.OutletList(state.list)
                }
                OutletSearchState.OutletSearchEmpty -> {
                    _state.value = OutletSuggestViewModelState.OutletBottomLoad(false)
                    _state.value = OutletSuggestViewModelState.OutletState(AddressSuggestState.Empty)
                }
                is OutletSearchState.OutletSearchCompleted -> {
                    _state.value = OutletSuggestViewModelState.OutletBottomLoad(false)
                    _state.value = OutletSuggestViewModelState.OutletState(AddressSuggestState.Address)
                    _state.value = OutletSuggestViewModelState.OutletListCompleted(state.list, state.item)
                }
            }
        }
    }

    private fun sendEvent(event: EventType) {
        // Event parameters are fetched from the interactor on every event.
        analytics.uiEvent(screenType = RemoteScreenType.OUTLET_SUGGEST, eventType = event, params = interactor.getEventParams())
    }

    //endregion
}
