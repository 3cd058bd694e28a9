/*
 * Keeps the request item screen's UI state in private MutableStateFlows and exposes each one only
 * as a read-only StateFlow. Callers push values through the setter methods, and the UI collects
 * the exposed flows. Each setter assigns its values inside a coroutine launched on viewModelScope,
 * so once the ViewModel is cleared, later calls change nothing. The map state comes in three
 * groups: visibility, camera target and user markers. clearMap resets the camera and markers but
 * not visibility.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.RequestItemState
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserLocationData
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.data.RequestItemScreenItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RequestItemViewModelScreen : ViewModel() {

    private val screenItem = MutableStateFlow(RequestItemScreenItem())
    val screenItemData = screenItem.asStateFlow()

    private val requestItem = MutableStateFlow(RequestItem())
    val requestItemData = requestItem.asStateFlow()

    /**
     * Each key maps to a list of executor items, and the map starts empty until setRequestUsers
     * replaces it whole.
     */
    private val executorsItem = MutableStateFlow<Map<String,List<RequestExecutorItem>>>(mapOf())
    val executorsItemData = executorsItem.asStateFlow()

    fun setScreenItem(screenItem: RequestItemScreenItem) {
        // The assignment runs in viewModelScope, the same pattern every setter here follows.
        viewModelScope.launch {
            this@RequestItemViewModelScreen.screenItem.value = screenItem
        }
    }

    fun setRequestItem(requestItem: RequestItem) {
        viewModelScope.launch {
            this@RequestItemViewModelScreen.requestItem.value = requestItem
        }
    }

    fun setRequestUsers(executorsItem: Map<String, List<RequestExecutorItem>>) {
        viewModelScope.launch {
            this@RequestItemViewModelScreen.executorsItem.value = executorsItem
        }
    }

    private val title = MutableStateFlow("")
    val titleData = title.asStateFlow()

    private val subtitle = MutableStateFlow("")
    val subtitleData = subtitle.asStateFlow()

    /**
     * Title and subtitle are separate flows set one after the other, so a collector of only one
     * may briefly see the new title with the old subtitle.
     */
    fun setTitle(title: String, subtitle: String) {
        viewModelScope.launch {
            this@RequestItemViewModelScreen.title.value = title
            this@RequestItemViewModelScreen.subtitle.value = subtitle
        }
    }


    /**
     * The screen reports Loading until setState is first called.
     */
    private val state = MutableStateFlow(RequestItemState.Loading)
    val stateData = state.asStateFlow()

    fun setState(state: RequestItemState) {
        viewModelScope.launch {
            this@RequestItemViewModelScreen.state.value = state
        }
    }


    /**
     * The 0.0 defaults match the values clearMap writes back.
     */
    private val latitude = MutableStateFlow(0.0)
    val latitudeData = latitude.asStateFlow()

    private val longitude = MutableStateFlow(0.0)
    val longitudeData = longitude.asStateFlow()

    private val moveCamera = MutableStateFlow(false)
    val moveCameraData = moveCamera.asStateFlow()

    private val showMap = MutableStateFlow(false)
    val showMapData = showMap.asStateFlow()

    fun setMapShow(showMap: Boolean) {
        viewModelScope.launch {
            this@RequestItemViewModelScreen.showMap.value = showMap
        }
    }

    /**
     * StateFlow drops an assignment equal to the current value, so calling this twice with
     * moveCamera true and the same coordinates notifies collectors only once.
     */
    fun setMapCamera(latitude: Double, longitude: Double, moveCamera: Boolean) {
        viewModelScope.launch {
            this@RequestItemViewModelScreen.latitude.value = latitude
            this@RequestItemViewModelScreen.longitude.value = longitude
            this@RequestItemViewModelScreen.moveCamera.value = moveCamera
        }
    }


    private val clientLocation = MutableStateFlow(Coordinates(0.0,0.0))
    val clientLocationData = clientLocation.asStateFlow()

    private val locations = MutableStateFlow<List<UserLocationData>>(listOf())
    val locationsData = locations.asStateFlow()

    /**
     * The client position and the list of user locations are replaced together, never merged with
     * earlier values.
     */
    fun setMapUser(clientLocation: Coordinates, locations: List<UserLocationData>) {
        viewModelScope.launch {
            this@RequestItemViewModelScreen.clientLocation.value = clientLocation
            this@RequestItemViewModelScreen.locations.value = locations
        }
    }

    /**
     * This leaves showMap, title, state and request data untouched, so a visible map stays shown
     * but loses its markers.
     */
    fun clearMap() {
        viewModelScope.launch {
            latitude.value = 0.0
            longitude.value = 0.0
            moveCamera.value = false

            clientLocation.value = Coordinates(0.0,0.0)
            locations.value = listOf()
        }
    }

}
