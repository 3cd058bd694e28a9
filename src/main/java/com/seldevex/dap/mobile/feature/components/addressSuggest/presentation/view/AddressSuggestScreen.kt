/*
 * Shows an address search screen: it collects the view model's flows into Compose state and draws
 * a navigation bar, an input field and a content area chosen by the screen state. Typing calls
 * navigationSearch and drops any stored selection. Tapping a suggestion writes it into the input
 * text, stores it as the selection and calls navigationSelectSearch. Confirming in the input
 * passes the stored selection to navigationSelect. Leaving by the bar's back button or by system
 * back navigates first and then clears the view model's data.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.data.AddressSuggestScreenItem
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.viewModel.AddressSuggestScreenViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks.AddressSuggestInput
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks.StateAddresses
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks.StateError
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem
import com.seldevex.dap.mobile.uikit.screens.mainBlocks.StateLoading
import com.seldevex.dap.mobile.uikit.utils.statusBars

@SuppressLint("UnrememberedMutableState")
@Composable
fun AddressSuggestScreen(
    viewModel: AddressSuggestScreenViewModel, navigationBack: () -> Unit,
    navigationSearch: (query: String) -> Unit,
    navigationSelectSearch: (address: String) -> Unit,
    navigationSelect: (data: AddressSuggestItem) -> Unit,
    onClear: () -> Unit = {}
) {
    // Each collected flow is read through its value below, so a new emission on any of them
    // recomposes this screen.
    val itemState = viewModel.itemScreenData.collectAsState()
    val stateScreenData = viewModel.stateScreenData.collectAsState()
    val selectedData = viewModel.selectedData.collectAsState()
    val errorData = viewModel.errorData.collectAsState()
    val addressesData = viewModel.addressesData.collectAsState()
    val addressSelectedData = viewModel.selectedAddressData.collectAsState()
    val stateTypeScreenData = viewModel.stateTypeScreenData.collectAsState()
    val context = LocalContext.current
    val color = ContextCompat.getColor(context, R.color.color_white_100)
    val modifier = Modifier
        .statusBars()
        .fillMaxSize()
        .background(Color(color))
        .imePadding()

    // Not remembered, so each recomposition builds a new state holding the latest queryData value;
    // the lint suppression on this function covers this and isEnabled below.
    val query = mutableStateOf(viewModel.queryData.collectAsState().value)
    // Remembered, so the text survives recomposition; the suggestion tap handler below overwrites
    // it.
    val text = remember { mutableStateOf("") }
    // Shared by the navigation bar and the BackHandler, so both exits navigate and then call
    // clearData in the same order.
    val actionBack = remember(navigationBack, viewModel) {
        {
            navigationBack.invoke()
            viewModel.clearData()
            Unit
        }
    }
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            navigationBarState = NavigationBarState.Default, titleText = itemState.value.title, onBack = actionBack
        )

        val hint = itemState.value.hint
        val eventDelay = itemState.value.delay

        // Input settings are enabled only while selectedData is false, and the value is rebuilt on
        // every recomposition.
        val isSettingsEnabled = mutableStateOf(!selectedData.value)
        val actionQueryChange: (query: String) -> Unit = remember(navigationSearch, viewModel) {
            {
                navigationSearch.invoke(it)
                // Clearing the selection means a later confirm does nothing until the user taps a
                // new suggestion.
                viewModel.setSelectedAddresses(null)
                Unit
            }
        }
        // The lambda reads the State object when it is called, not when it is created, so it
        // always sees the current selection; a null selection makes the confirm a no-op.
        val actionNavigationSelect = remember(addressSelectedData, navigationSelect) {
            {
                val selectedAddress = addressSelectedData.value
                if (selectedAddress != null) {
                    navigationSelect(selectedAddress)
                }
                Unit
            }
        }
        AddressSuggestInput(
            query, text, hint, eventDelay, isSettingsEnabled, actionQueryChange, actionNavigationSelect, onClear
        )

        val contentModifier = Modifier
            .fillMaxSize()
            .imePadding()

        AddressSuggestContent(
            contentModifier,
            stateScreenData.value,
            addressesData.value,
            errorData.value,
            itemState.value.emptyText,
            remember(stateTypeScreenData, viewModel, navigationSelectSearch) {
                { it: AddressSuggestItem ->
                    // Onboarding and incomplete addresses get a trailing space appended
                    text.value = if (stateTypeScreenData.value == AddressSuggestType.Onboarding) {
                        it.address + " "
                    } else {
                        // For example, an incomplete suggestion "Main St" becomes "Main St " in
                        // the field, while a complete one is copied unchanged.
                        if (it.isComplete) {
                            it.address
                        } else {
                            it.address + " "
                        }
                    }
                    viewModel.setSelectedAddresses(it)
                    // The search callback gets the raw address without the trailing space that was
                    // added to the field text.
                    navigationSelectSearch.invoke(it.address)
                    Unit
                }
            }
        )
    }
    // Always enabled, so system back takes the same path as the bar's back button.
    BackHandler(true, actionBack)
}

/**
 * Maps each AddressSuggestState to one block: Default draws nothing, EmptyStart and Empty both
 * show emptyMessage through StateError, and the address list is drawn without the passed modifier.
 */
@Composable
fun AddressSuggestContent(
    modifier: Modifier,
    state: AddressSuggestState,
    items: List<AddressSuggestItem>,
    message: String,
    emptyMessage: String,
    actionSearch: (data: AddressSuggestItem) -> Unit
) {
    when (state) {
        AddressSuggestState.Default -> {}
        AddressSuggestState.Loading -> StateLoading(modifier = modifier)
        AddressSuggestState.Error -> StateError(modifier = modifier, message = message)
        AddressSuggestState.Address -> StateAddresses(items = items, actionSearch = actionSearch)
        AddressSuggestState.EmptyStart -> StateError(modifier = modifier, message = emptyMessage)
        AddressSuggestState.Empty -> StateError(modifier = modifier, message = emptyMessage)
    }
}
