/*
 * Backs the address choice screen. Button handlers send an analytics event for that screen, then
 * pass the work to the interactor. search and selectAddress keep the latest address list and
 * screen item in two Compose state holders, then publish both as one
 * OnboardingAddressSelectorSearch through the read-only state LiveData. A failed search publishes
 * OnboardingAddressSelectorError instead.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.IOnboardingAddressSelectorInteractor
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.AddressSearchItem
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.GetAddressListError
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.GetAddressListSuccess
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.stringProvider.OnboardingAddressSelectorStringProvider
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.data.OnboardingAddressSelectorScreenViewModelItem
import javax.inject.Inject

class OnboardingAddressSelectorViewModel @Inject constructor(
    private val interactor: IOnboardingAddressSelectorInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OnboardingAddressSelectorStringProvider
): BaseViewModel() {

    /**
     * Only this class writes the state, by setting value inside viewModelScope, which runs on the
     * main dispatcher by default.
     */
    private val mutableState = MutableLiveData<OnboardingAddressSelectorViewModelState>()
    /**
     * Holds the list from the last search or selection. It starts empty, so selectAddress and
     * saveAddress see an empty list until a search succeeds.
     */
    private val addressValue: MutableState<List<AddressSearchItem>> = mutableStateOf(listOf())
    /**
     * Holds the latest screen item. selectAddress copies it, so fields set by search carry over
     * and only showSelectButton changes.
     */
    private val addressItemValue: MutableState<OnboardingAddressSelectorScreenViewModelItem> = mutableStateOf(OnboardingAddressSelectorScreenViewModelItem())

    val state: LiveData<OnboardingAddressSelectorViewModelState> get() = mutableState

    /*****************************************************************************************************************************
     *****************************************           PUBLIC FUN             **************************************************
     ******************************************************************************************************************************/

    fun eventShowScreen() {
        analytics.uiEvent(RemoteScreenType.ADDRESS_CHOICE_SCREEN, EventType.Show)
    }

    fun eventSearchTap() {
        analytics.uiEvent(RemoteScreenType.ADDRESS_CHOICE_SCREEN, EventType.SearchTap)
    }

    fun search(search: String) {
        viewModelScope.launch {
            // An error only replaces the published state. The list and item held from earlier
            // calls stay as they were.
            when (val entity = interactor.getAddressList(search)) {
                is GetAddressListError -> mutableState.value = OnboardingAddressSelectorError(entity.error)
                is GetAddressListSuccess -> {
                    // The flag is true when any returned address has select set. For example,
                    // [a(select=false), b(select=true)] gives true, and an empty list gives false.
                    val item = stringProvider.getItem(search, entity.list.firstOrNull { it.select } != null)
                    // Both holders are updated before publishing, so later calls act on the same
                    // list the screen shows.
                    addressItemValue.value = item
                    addressValue.value = entity.list
                    mutableState.value = OnboardingAddressSelectorSearch(item, entity.list)
                }
            }
        }
    }

    fun selectAddress(id: String) {
        analytics.uiEvent(RemoteScreenType.ADDRESS_CHOICE_SCREEN, EventType.AnyAddressTap)

        viewModelScope.launch {
            val list = interactor.selectAddress(id, addressValue.value)
            // The select-button flag uses the same test as search, applied to the list the
            // interactor returns for this id.
            val item = addressItemValue.value.copy(showSelectButton = list.firstOrNull { it.select } != null)
            addressItemValue.value = item
            addressValue.value = list
            mutableState.value = OnboardingAddressSelectorSearch(item, list)
        }
    }

    fun saveAddress(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.ADDRESS_CHOICE_SCREEN, EventType.ChooseButtonClick)

        viewModelScope.launch {
            // Saves the held list together with its select flags. Any navigation is left to the
            // interactor.
            interactor.saveAddress(addressValue.value, hostController)
        }
    }

    fun goBack(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.ADDRESS_CHOICE_SCREEN, EventType.Back)

        // This is called directly, not inside viewModelScope, unlike the other interactor calls.
        interactor.goBack(hostController)
    }

}
