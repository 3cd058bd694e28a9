/*
 * Drives the outlet-exists screen: openScreen stores the brand and address ids, logs a show event
 * and loads screen content through the interactor, publishing it as an Outlets state. Navigation
 * is delegated to the interactor, and outlet and create taps log an analytics event first.
 * goCreateOutlet reuses the ids saved by openScreen, so openScreen must run first or the defaults
 * 0 and an empty string are passed on.
 */
package com.seldevex.dap.mobile.feature.project.outletExist.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.outletExist.IOutletExistInteractor
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.data.OutletExistScreenItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import javax.inject.Inject

class OutletExistViewModel @Inject constructor(
    private val interactor: IOutletExistInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    private val stateData = MutableLiveData<OutletExistViewModelState>()
    /**
     * Set only by openScreen and read later by goCreateOutlet.
     */
    private var brandId: Long = 0
    private var addressId = ""

    val state: LiveData<OutletExistViewModelState>
        get() = stateData

    fun openScreen(brandId: Long, addressId: String, address: String, outlets: List<ProjectOutlet>) {
        this.brandId = brandId
        this.addressId = addressId

        sendEvent(EventType.Show)

        viewModelScope.launch {
            val item: OutletExistScreenItem = interactor.loadOutlets(address, outlets)
            // Assigned with value, which needs the main thread; viewModelScope runs its coroutines
            // on the main dispatcher.
            stateData.value = OutletExistViewModelState.Outlets(item)
        }
    }

    fun goBack(hostController: NavHostController) {
        interactor.goBack(hostController)
    }

    fun goProject(item: OutletSuggestItem) {
        sendEvent(EventType.TapOutletButton)
        interactor.goProject(item)
    }

    fun goCreateOutlet(hostController: NavHostController) {
        sendEvent(EventType.TapCreateNewOutletBar)
        interactor.goCreateOutlet(hostController, brandId, addressId)
    }

    private fun sendEvent(event: EventType) {
        // Parameters are fetched from the interactor for every event rather than cached.
        val eventParams = interactor.getEventParams()
        analytics.uiEvent(RemoteScreenType.OUTLET_EXIST, event, eventParams)
    }
}
