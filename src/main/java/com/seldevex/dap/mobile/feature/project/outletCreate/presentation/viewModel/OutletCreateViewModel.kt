/*
 * Backs the outlet-creation screen and publishes every result through one LiveData. openScreen
 * stores the brand and address ids, logs a Show event, and loads a template whose name and address
 * prefill the form; setupName and setupShop then hold the user's edits. createOutlet checks the
 * name and asks the interactor to create the outlet. On success it hands the result to goCreate,
 * and on failure it reports the message. openScreen must run first, because createOutlet and
 * goBack read the ids it stores. Each outcome sets a data value and then a screen state, so
 * observers see both in that order.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.OutletState
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateInteractor
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletCreateState
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletTemplateState
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.provider.OutletCreateStringProvider
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view.data.OutletCreateScreenItem
import javax.inject.Inject

internal class OutletCreateViewModel @Inject constructor(
    private val interactor: IOutletCreateInteractor,
    private val stringProvider: OutletCreateStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {
    /**
     * Stays 0 until openScreen sets it.
     */
    private var brandId: Long = 0
    private val mutableState: MutableLiveData<OutletCreateViewModelState> = MutableLiveData()
    val state: LiveData<OutletCreateViewModelState>
        get() = mutableState

    /**
     * address is only read by goBack, and it stays empty if the template failed to load.
     */
    private var addressId: String = ""
    private var address: String = ""
    private var name: String = ""
    private var shopNumber: String = ""

    fun screenItem(): OutletCreateScreenItem = stringProvider.getScreenItem()

    fun openScreen(brandId: Long, addressId: String) {
        this.brandId = brandId
        this.addressId = addressId
        sendEvent(EventType.Show)
        launch(viewModelScope) {
            // Loading is posted before the suspend call so the screen shows progress while the
            // template loads.
            mutableState.value =
                OutletCreateViewModelState.OutletScreenState(OutletState.Loading)
            when (val item = interactor.loadTemplate(addressId, brandId)) {
                is OutletTemplateState.OutletTemplate -> {
                    // Prefilling name means createOutlet passes its empty check even if the user
                    // never types a name, as long as the template name is not empty.
                    name = item.name
                    address = item.address
                    mutableState.value =
                        OutletCreateViewModelState.OutletTemplate(item.name, item.address)
                    mutableState.value = OutletCreateViewModelState.OutletScreenState(
                        OutletState.Default
                    )
                }

                is OutletTemplateState.OutletTemplateError -> {
                    // Unlike a failed create, a failed load leaves the screen in Error.
                    mutableState.value = OutletCreateViewModelState.OutletError(item.message)
                    mutableState.value =
                        OutletCreateViewModelState.OutletScreenState(OutletState.Error)
                }
            }
        }
    }

    fun setupName(name: String) {
        this@OutletCreateViewModel.name = name
        // Any edit clears the name error, even one that leaves the name empty; the next
        // createOutlet call sets it again.
        mutableState.value = OutletCreateViewModelState.OutletErrorName(false)
    }

    fun setupShop(shopNumber: String) {
        this@OutletCreateViewModel.shopNumber = shopNumber
    }

    fun createOutlet() {
        sendEvent(EventType.TapCreateOutletBar)
        // Only emptiness is checked, so a name of a single space passes, and no request is made
        // for an empty one.
        if (name.isEmpty()) {
            mutableState.value = OutletCreateViewModelState.OutletErrorName(true)
            return
        }
        launch(viewModelScope) {
            mutableState.value =
                OutletCreateViewModelState.OutletScreenState(OutletState.Loading)
            when (val item = interactor.createOutlet(
                brandId = brandId,
                addressId = addressId,
                name = name,
                shop = shopNumber
            )) {
                is OutletCreateState.OutletCreate -> {
                    interactor.goCreate(item.item)
                    mutableState.value =
                        OutletCreateViewModelState.OutletScreenState(
                            OutletState.Default
                        )
                }

                is OutletCreateState.OutletCreateError -> {
                    // State returns to Default after the snackbar so the user can retry with the
                    // same fields.
                    mutableState.value =
                        OutletCreateViewModelState.OutletSnackbarError(item.message)
                    mutableState.value =
                        OutletCreateViewModelState.OutletScreenState(
                            OutletState.Default
                        )
                }
            }
        }
    }

    fun goBack(hostController: NavHostController) {
        interactor.goBack(hostController, addressId, address)
    }

    private fun sendEvent(event: EventType) {
        val eventParams = interactor.getEventParams()
        analytics.uiEvent(RemoteScreenType.OUTLET_CREATE, event, eventParams)
    }
}
