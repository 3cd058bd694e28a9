/*
 * Connects the address search screen used during outlet creation to its two view models. On first
 * composition it chooses the address to show. An address handed back through the saved state of
 * the back stack entry wins over the one from the navigation arguments. The effect then clears
 * those saved results, configures the screen item and preloads the query and selection. User
 * actions are wrapped in remembered lambdas that hide the keyboard, log analytics events and pass
 * search, back and selection to AddressSuggestViewModel along with the brandId from the route.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.AddressSuggestScreen
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.viewModel.AddressSuggestScreenViewModel
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel.AddressSuggestViewModel
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraLong

/**
 * Provides Outlet address route screen
 */
@Composable
internal fun OutletAddressRouteScreen(
    viewModelScreen: AddressSuggestScreenViewModel,
    viewModel: AddressSuggestViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    addressType: AddressSuggestType,
    actionHideKeyboard: () -> Unit,
) {
    // Current brandId
    val brandId: Long = navBackStackEntry.arguments.getExtraLong("brandId")

    // Address passed in arguments
    val address = navBackStackEntry.arguments.getExtra("address", Address::class.java)

    // Setup data
    LaunchedEffect(key1 = Unit) {
        val backEntry = navController.currentBackStackEntry
        val handle = backEntry?.savedStateHandle
        // An address returned from the next screen takes precedence
        val currentAddress = handle?.get<Address>("address") ?: address
        // Clear consumed results
        handle?.remove<Boolean>("BACK_REQUEST_KEY")
        handle?.remove<Address>("address")
        // The screen item and address type are configured first. The query and selection are then
        // filled from the same address.
        setupData(viewModelScreen, viewModel, currentAddress, addressType)
        reloadData(viewModelScreen, viewModel, currentAddress)
    }

    // The remember keys rebuild a callback only when something it captures changes. Otherwise the
    // screen would get a new lambda on every recomposition.
    val actionBack: () -> Unit = remember(navController, viewModel, actionHideKeyboard) {
        {
            actionHideKeyboard()
            viewModel.goBack(navController)
        }
    }

    // Runs the same search as actionSearch but sends no analytics event. The screen uses it as
    // navigationSearch.
    val actionCleaner: (String) -> Unit = remember(viewModel, addressType) {
        {
            viewModel.search(it, addressType)
        }
    }

    val actionSearch: (String) -> Unit = remember(viewModel, addressType) {
        {
            viewModel.sendEvent(EventType.TapAdressContextChoiseBar)
            viewModel.search(it, addressType)
        }
    }

    // The brandId is captured so the selected address is forwarded together with its brand.
    val actionSave: (AddressSuggestItem) -> Unit = remember(viewModel, navController, brandId, actionHideKeyboard) {
        {
            actionHideKeyboard()
            viewModel.sendEvent(EventType.TapAdressApplyBar)
            viewModel.goSelectAddress(navController, it, brandId)
        }
    }

    // Only logs the search-field tap. It is wired to the screen's onClear.
    val actionAnalytic = remember(viewModel) {
        {
            viewModel.sendEvent(EventType.TapSearchField)
        }
    }

    AddressSuggestScreen(
        viewModel = viewModelScreen,
        navigationBack = actionBack,
        navigationSearch = actionCleaner,
        navigationSelectSearch = actionSearch,
        navigationSelect = actionSave,
        onClear = actionAnalytic
    )
}

private fun setupData(
    viewModelScreen: AddressSuggestScreenViewModel,
    viewModel: AddressSuggestViewModel,
    address: Address,
    addressType: AddressSuggestType,
) {
    // Builds the screen item from the address text for the given address type.
    val item = viewModel.screenItem(address.address, addressType)
    viewModelScreen.setItemScreen(item, addressType)
}

private fun reloadData(
    viewModelScreen: AddressSuggestScreenViewModel,
    viewModel: AddressSuggestViewModel,
    address: Address,
) {
    // The queried address supplies both the search field text and the initial selection.
    // openScreen is called only after both are set.
    val item = viewModel.queryAddress(address)
    viewModelScreen.setQuery(item.address)
    viewModelScreen.setSelectedAddresses(item)
    viewModel.openScreen()
}
