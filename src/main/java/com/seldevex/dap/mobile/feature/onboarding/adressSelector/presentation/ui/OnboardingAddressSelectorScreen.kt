/*
 * Compose screen for choosing an address during onboarding: a search field, a scrolling result
 * list, a bottom select button and an error snackbar. Data comes in from the view model's three
 * flows (item, error, address list), collected as Compose state. User intent goes out only through
 * the callback lambdas. The screen keeps just the typed text and focus locally. At first
 * composition the field requests focus, which fires searchTapAction. Picking a row or scrolling
 * the list clears focus, and any error is shown for 4000 ms and then reset through
 * viewModel.setError("").
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.AddressSearchItem
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.data.OnboardingAddressSelectorScreenViewModelItem
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.viewModel.OnboardingAddressSelectorScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.SearchInput
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.selector.Selector
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * Root composable of the screen. navigationAction handles both the toolbar back action and the
 * system back gesture, so both leave the screen the same way.
 */
@Composable
fun OnboardingAddressSelectorScreen(
    viewModel: OnboardingAddressSelectorScreenViewModel,
    navigationAction: () -> Unit,
    updateAddressAction: (String) -> Unit,
    selectAddressAction: () -> Unit,
    searchChangeAction: (String) -> Unit,
    searchTapAction: () -> Unit
) {
    val item: OnboardingAddressSelectorScreenViewModelItem by viewModel.itemState.collectAsState()
    val error: String by viewModel.errorState.collectAsState()
    val addressList: List<AddressSearchItem> by viewModel.addressListState.collectAsState()
    val backColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // remember has no key, so item.search seeds the field only at first composition. Later changes
    // to item.search from the view model do not overwrite what the user typed.
    val inputText = remember {
        mutableStateOf(item.search)
    }

    // Spacing used below: s is the search field's vertical padding and the list's top gap, m is
    // the horizontal inset, and l and xxl are the top and bottom padding around the select button.
    val sPadding = Dp(ComposeConstants.Value8.value)
    val mPadding = Dp(ComposeConstants.Value16.value)
    val lPadding = Dp(ComposeConstants.Value24.value)
    val xxlPadding = Dp(ComposeConstants.Value40.value)
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(backColor)),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            NavigationBar(
                navigationBarState = NavigationBarState.Default,
                navigationTitle = item.title,
                navigationAction = navigationAction
            )

            SearchInput(
                modifier = Modifier
                    .padding(
                        horizontal = mPadding,
                        vertical = sPadding
                    )
                    .clickable {
                        // searchTapAction runs on a click here and again whenever the field gains
                        // focus below, including the programmatic focus request at launch.
                        searchTapAction()
                    }
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        if (it.isFocused) {
                            searchTapAction()
                        }
                    },
                text = inputText.value,
                change = { text ->
                    if (text.isNotEmpty() && text != inputText.value) {
                        searchChangeAction(text)
                    }
                    inputText.value = text
                },
                label = item.hint
            )

            // weight(1F) gives the list all the height left below the navigation bar and the
            // search field.
            AddressList(
                modifier = Modifier
                    .weight(1F)
                    .padding(
                        top = sPadding
                    ),
                addressList = addressList,
                updateAddressAction = { addressId ->
                    updateAddressAction(addressId)
                    focusManager.clearFocus()
                }
            )
        }

        // This column is drawn over the bottom of the Box, on top of the list rather than below
        // it. That is why the list adds trailing space after its last row.
        Column(
            modifier = Modifier.align(
                alignment = Alignment.BottomCenter
            )
        ) {
            // Enter and exit each take 100 ms. The button slides in from 100 px below and slides
            // out to 200 px below, fading at the same time.
            AnimatedVisibility(
                visible = item.showSelectButton,
                enter = fadeIn().plus(
                    slideIn(
                        animationSpec = tween(100, 0, LinearOutSlowInEasing),
                        initialOffset = {
                            IntOffset(0, 100)
                        }
                    )
                ),
                exit = fadeOut().plus(
                    slideOut(
                        animationSpec = tween(100, 0, LinearOutSlowInEasing),
                        targetOffset = {
                            IntOffset(0, 200)
                        }
                    )
                )
            ) {
                ActiveButton(
                    modifier = Modifier.padding(
                        start = mPadding,
                        top = lPadding,
                        end = mPadding,
                        bottom = xxlPadding
                    ),
                    buttonName = item.buttonText,
                    state = ButtonState.LargePurple
                ) {
                    selectAddressAction()
                }
            }
        }

        // This Row comes after the button column, so the snackbar is drawn above the button when
        // both are visible.
        Row(
            modifier = Modifier.align(
                alignment = Alignment.BottomCenter
            )
        ) {

            // The effect is keyed on the message, so a different error restarts the 4000 ms timer.
            // Once the error is cleared to "", this branch and its effect leave composition.
            if (error.isNotEmpty()) {
                SnackbarContent(
                    message = error,
                    snackbarState = SnackbarState.Error
                )
                // Clear the error once the snackbar has been shown for a while
                LaunchedEffect(key1 = error, block = {
                    delay(4000)
                    viewModel.setError("")
                })
            }
        }
    }

    // The Unit key makes this run once each time the screen enters composition. It gives the
    // search field focus without a tap.
    LaunchedEffect(key1 = Unit, block = {
        focusRequester.requestFocus()
    })

    // System back is always intercepted here and routed to the same navigationAction as the
    // toolbar.
    BackHandler(enabled = true, onBack = {
        navigationAction()
    })
}


/**
 * Lazy list of address rows, each followed by a 1 dp divider, with 120 dp of empty space after the
 * last row.
 */
@Composable
private fun AddressList(
    modifier: Modifier,
    addressList: List<AddressSearchItem>,
    updateAddressAction: (addressId: String) -> Unit
) {
    val lineColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val focusManager = LocalFocusManager.current
    // Drop the search focus as soon as the list starts scrolling
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // This runs on every pre-scroll event, not just the first. Returning Offset.Zero
                // consumes none of the scroll, so the list still scrolls normally.
                focusManager.clearFocus()
                return Offset.Zero
            }
        }
    }
    LazyColumn(
        modifier = modifier
            .nestedScroll(
                nestedScrollConnection
            )
    ) {
        // No item key is given, so rows are identified by their position in addressList.
        itemsIndexed(addressList) { index, address ->
            AddressContent(
                address,
                index,
                updateAddressAction
            )

            // The divider is inset 16 dp from the start and appears after every row, including the
            // last.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(start = Dp(ComposeConstants.Value16.value))
                    .height(Dp(ComposeConstants.Value1.value))
                    .background(Color(lineColor))
            )

            // With three addresses, the spacer is added only after index 2. An empty list produces
            // no rows and no spacer.
            if (index == addressList.size.minus(1)) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(Dp(ComposeConstants.Value120.value))
                )
            }
        }
    }
}

/**
 * One selectable row. A click reports item.address.id, the label is item.address.address, and the
 * selected flag comes from item.select.
 */
@Composable
private fun AddressContent(
    item: AddressSearchItem,
    index: Int = 0,
    updateAddressAction: (addressId: String) -> Unit
) {
    // index is passed unchanged to the itemPosition modifier, and padding is 16 dp on every side.
    Selector(
        modifier = Modifier
            .padding(
                horizontal = Dp(ComposeConstants.Value16.value),
                vertical = Dp(ComposeConstants.Value16.value)
            )
            .itemPosition(index)
            .clickable {
                updateAddressAction(item.address.id)
            },
        name = item.address.address,
        selected = item.select
    )
}
