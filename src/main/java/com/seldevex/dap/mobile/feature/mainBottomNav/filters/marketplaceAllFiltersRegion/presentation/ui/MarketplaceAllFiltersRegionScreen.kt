/*
 * Runs the region filter's address search screen. The view model's flows are collected into
 * Compose state and drive three parts: a navigation bar, an address input that gets its hint and
 * delay from the item data, and a content area chosen by the suggest state. Typing or clearing in
 * the input resets the stored address to null. Tapping a suggestion stores it, writes its text
 * into the input and runs a search for it. Confirming navigates only while an address is stored.
 * Back, from the bar or the system, first navigates away and then clears the view model data.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.data.MarketplaceAllFiltersRegionViewItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.viewModel.MarketplaceAllFiltersRegionViewModelScreen
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks.AddressSuggestInput
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks.StateAddresses
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks.StateError
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem
import com.seldevex.dap.mobile.uikit.screens.mainBlocks.StateLoading
import com.seldevex.dap.mobile.uikit.utils.statusBars

/**
 * Suppresses the lint warning for the inline mutableStateOf passed as selected; that state
 * is rebuilt from selectedData on every recomposition.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun MarketplaceAllFiltersRegionScreen(
    viewModel: MarketplaceAllFiltersRegionViewModelScreen,
    navigationBack: () -> Unit,
    navigationSearch: (String) -> Unit,
    navigationSelectSearch: (String) -> Unit,
    navigationSelect: (AddressSuggestItem) -> Unit,
    onInputAction: () -> Unit = {},
    onMenuClick: () -> Unit = {}
) {
    // Each flow is collected here, so any emission recomposes the whole screen; itemData alone
    // supplies the title, hint, delay and empty text used below.
    val itemData: State<MarketplaceAllFiltersRegionViewItem> = viewModel.itemScreenData.collectAsState()
    val suggestStateData: State<AddressSuggestState> = viewModel.stateScreenData.collectAsState()
    val selectedData: State<Boolean> = viewModel.selectedData.collectAsState()
    val errorData: State<String> = viewModel.errorData.collectAsState()
    val addressesData: State<List<AddressSuggestItem>> = viewModel.addressesData.collectAsState()
    val selectedAddressData: State<AddressSuggestItem?> = viewModel.selectedAddressData.collectAsState()
    val stateTypeData: State<AddressSuggestType?> = viewModel.stateTypeScreenData.collectAsState()

    val context = LocalContext.current
    val backgroundColor = ContextCompat.getColor(context, R.color.color_white_100)
    val contentColor = ContextCompat.getColor(context, R.color.color_black_100)

    // Only the plain value is kept, because it is the key of the effect below, which restarts
    // whenever the view model query changes.
    val queryData = viewModel.queryData.collectAsState().value
    // Both input states start empty and are overwritten with the view model query as soon as the
    // effect runs, so the input never keeps text that differs from the stored query when that
    // query changes.
    val searchQueryState = remember { mutableStateOf("") }
    val searchValueState = remember { mutableStateOf("") }

    // Синхронизация: при открытии показываем текущие данные
    LaunchedEffect(queryData) {
        searchQueryState.value = queryData
        searchValueState.value = queryData
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(backgroundColor))
            .statusBars(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Navigation bar with a geo pointer menu action
        NavigationBar(
            state = NavigationBarState.Default,
            title = itemData.value.title,
            contentColor = Color(contentColor),
            onBackClick = {
                navigationBack.invoke()
                viewModel.clearData()
            },
            callbackMenuRightList = listOf(
                MenuAction(
                    icon = R.drawable.geo_pointer,
                    callback = onMenuClick
                )
            )
        )

        // The input gets the two remembered states by reference, so writes to searchValueState
        // elsewhere in this screen change the shown text.
        AddressSuggestInput(
            searchQueryState,
            searchValueState,
            hint = itemData.value.hint,
            delay = itemData.value.delay,
            // the input hides its confirm mark while this holds, so it holds until an address is picked
            selected = mutableStateOf(!selectedData.value),
            actionSearch = {
                navigationSearch.invoke(it)
                viewModel.setSelectedAddresses(null)
            },
            actionSelect = {
               selectedAddressData.value?.let {
                   // Confirm navigates only when an item was picked; typing or clearing resets the
                   // selection to null, so confirm then does nothing.
                   navigationSelect.invoke(it)
               }
            },
            actionFocus = onInputAction,
            onClear = {
                viewModel.setQuery("")
                viewModel.setSelectedAddresses(null)
                navigationSearch.invoke("")
            }
        )

        AddressSuggestContent(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
            state = suggestStateData.value,
            items = addressesData.value,
            message = errorData.value,
            emptyMessage = itemData.value.emptyText,
        ) {
            // For an Onboarding type, the address "abc" becomes "abc " with a trailing space. For
            // other types, including a null type, which falls to the else branch, the space is
            // added only when the item is not complete, so a complete "abc" stays "abc".
            searchValueState.value = when (stateTypeData.value) {
                AddressSuggestType.Onboarding -> it.address + " "
                else -> if (!it.isComplete) "${it.address} " else it.address
            }
            // The selection is stored after the text is written, so a later confirm finds this
            // item; the search callback gets the address without the appended space.
            viewModel.setSelectedAddresses(it)
            navigationSelectSearch.invoke(it.address)
        }
    }

    // Enabled is fixed at true, so system back is always intercepted here and follows the same
    // navigate-then-clear order as the bar's back button.
    BackHandler(true) {
        navigationBack.invoke()
        viewModel.clearData()
    }
}

/**
 * Picks one block for the current suggest state and passes the same modifier to each, so every
 * state fills the space left below the input and respects the keyboard padding.
 */
@Composable
fun AddressSuggestContent(
    modifier: Modifier,
    state: AddressSuggestState,
    items: List<AddressSuggestItem>,
    message: String,
    emptyMessage: String,
    actionSearch: (AddressSuggestItem) -> Unit,
) {
    when (state) {
        // Default shows nothing, leaving only the input on screen.
        AddressSuggestState.Default -> {}
        AddressSuggestState.Loading -> StateLoading(modifier = modifier)
        AddressSuggestState.Error -> StateError(modifier = modifier, message = message)
        AddressSuggestState.Address -> Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart) {
            // Tapping a row passes its item to actionSearch, which is the selection lambda
            // supplied by the screen above.
            StateAddresses(items, actionSearch)
        }

        // Both empty states reuse the error block with the item's empty text, not the error
        // message, so the two cannot be told apart on screen.
        AddressSuggestState.Empty, AddressSuggestState.EmptyStart -> StateError(
            modifier = modifier,
            message = emptyMessage
        )
    }
}
