/*
 * Loads the position list once through the interactor, keeps it in memory, and publishes screen
 * states through LiveData for the view to render. setup must be called first to start loading.
 * requestSearch filters the in-memory list, so a search made before loading finishes runs against
 * an empty list. Navigation calls go straight to the interactor.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsInteractor
import com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity.PositionsError
import com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity.PositionsSuccess
import javax.inject.Inject

class PositionsViewModel @Inject constructor(
    private val interactor: IPositionsInteractor
) : BaseViewModel() {

    /**
     * Set to true when any search runs; nothing here sets it back to false.
     */
    var searchMode = false
    private val _state: MutableLiveData<PositionsViewModelState> = MutableLiveData()
    val state: LiveData<PositionsViewModelState> get() = _state

    private var address: String = ""
    private val positions = mutableListOf<Position>()

    fun setup(address: String) {
        this.address = address
        loadPositions()
    }

    fun requestSearch(query: String) {
        searchMode = true
        // Filters through the interactor against the cached list instead of fetching again, and
        // emits the result as SetupPositions.
        _state.value = SetupPositions(interactor.getSearchPosition(query, positions))
    }

    fun navigateBack() {
        interactor.goBack()
    }

    fun navigateBack(position: Position) {
        interactor.goBack(position)
    }

    fun navigatePosition(position: Position) {
        interactor.goToPosition(position)
    }

    private fun loadPositions() {
        // viewModelScope launches on the main dispatcher, so the LiveData value assignments below
        // run on the main thread and each state reaches observers in order.
        viewModelScope.launch {
            // Already loaded: show the cached list without another request
            if (positions.isNotEmpty()) {
                _state.value = SetupPositions(positions)
                return@launch
            }
            _state.value = ShowLoader
            when (val entity = interactor.getPositions()) {
                is PositionsError -> {
                    // HideLoader is sent before the error so the view drops the loader first; both
                    // values are delivered in turn to active observers.
                    _state.value = HideLoader
                    _state.value = ShowError(entity.message)
                }
                is PositionsSuccess -> {
                    // Clearing before adding stops a later load from duplicating entries; this
                    // same list instance is then passed to SetupPositions.
                    positions.clear()
                    positions.addAll(entity.items)
                    _state.value = HideLoader
                    _state.value = SetupPositions(positions)
                }
            }
        }
    }
}
