/*
 * Renders the onboarding step where the user picks a work region from a searchable list, driven by
 * three view model flows: the screen item (title, hint, button text and visibility), an error text
 * and the region list. Typed search text stays in local state and filters the list
 * case-insensitively. Taps on a row, on the search field and on the select button go up through
 * the callbacks. Focus is cleared after a row is chosen and while the list scrolls. A non-empty
 * error shows a snackbar that clears itself by writing an empty error back to the view model.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui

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
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.viewModel.OnboardingLocationSelectorScreenViewModel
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
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value1
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value120
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value16
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value24
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value40
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value8

import kotlinx.coroutines.delay

/**
 * Holds no selection of its own: chosen region ids go out through updateRegionAction, and the
 * rows, button visibility and error shown all come back from the view model's state.
 */
@Composable
fun OnboardingLocationSelectorScreen(
    viewModel: OnboardingLocationSelectorScreenViewModel,
    navigationAction: () -> Unit,
    updateRegionAction: (regionId: Int) -> Unit,
    selectRegionAction: () -> Unit,
    searchTapAction: () -> Unit
) {
    // Each collectAsState call subscribes to its flow and recomposes the screen whenever a new
    // value is emitted.
    val item = viewModel.itemState.collectAsState().value
    val errorText = viewModel.errorState.collectAsState().value
    val regions = viewModel.regionsState.collectAsState().value

    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    val focusManager = LocalFocusManager.current

    // Seeded from item.search only on first composition, because remember has no key, so a later
    // item.search from the view model does not replace what the user typed. Each change from the
    // search field replaces this value, which recomposes WorkRegionList with the new filter.
    var search by remember { mutableStateOf(item.search) }
    val hint = item.hint

    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(color)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NavigationBar(
                state = NavigationBarState.Default,
                title = item.title,
                onBackClick = navigationAction
            )

            // searchTapAction runs both when the field is clicked and when it gains focus, so one
            // tap that also focuses the field can reach it from both handlers.
            SearchInput(
                modifier = Modifier
                    .padding(
                        horizontal = Value16.value.dp,
                        vertical = Value8.value.dp
                    )
                    .clickable {
                        searchTapAction()
                    }
                    .onFocusChanged {
                        if (it.isFocused) searchTapAction()
                    },
                text = "",
                label = hint,
                change = { text ->
                    search = text
                }
            )

            // weight(1f) gives the list all height left under the navigation bar and search field,
            // so it scrolls inside that space. The wrapper clears focus after reporting the id,
            // closing the keyboard once a region is picked.
            WorkRegionList(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = Value8.value.dp),
                regions = regions,
                search = search,
                updateRegionAction = {
                    updateRegionAction(it)
                    focusManager.clearFocus()
                }
            )
        }

        // This column and the snackbar row are both aligned to the bottom of the Box. The row is
        // declared later, so the snackbar is drawn over the button when both show.
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            // On enter the button fades in while sliding up from 100 px below its place over 100
            // ms. On exit it fades while sliding 200 px down.
            AnimatedVisibility(
                visible = item.showSelectButton,
                enter = fadeIn() + slideIn(animationSpec = tween(
                    durationMillis = 100,
                    easing = LinearOutSlowInEasing
                )) { IntOffset(0, 100) },
                exit = fadeOut() + slideOut(animationSpec = tween(
                    durationMillis = 100,
                    easing = LinearOutSlowInEasing
                )) { IntOffset(0, 200) }
            ) {
                ActiveButton(
                    modifier = Modifier
                        .padding(
                            start = Value16.value.dp,
                            top = Value24.value.dp,
                            end = Value16.value.dp,
                            bottom = Value40.value.dp,
                        ),
                    text = item.selectButtonText,
                    state = ButtonState.LargePurple,
                    onClick = { selectRegionAction() }
                )
            }
        }

        Row(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (errorText.isNotEmpty()) {
                SnackbarContent(text = errorText, state = SnackbarState.Error)

                // The effect is keyed on errorText, so a new message restarts the 4 s timer: an
                // error at 0 s replaced by another at 2 s is cleared at 6 s. Setting the error to
                // empty makes the check above false and removes the snackbar.
                val snackbarDelay = 4000L
                LaunchedEffect(key1 = errorText) {
                    delay(snackbarDelay)
                    viewModel.setError("")
                }
            }
        }
    }

    // Sends the system back gesture to the same action as the navigation bar's back button while
    // this screen is composed.
    BackHandler(
        enabled = true,
        onBack = { navigationAction() }
    )
}

/**
 * Shows the regions whose names contain search, ignoring case, each followed by a thin divider.
 */
@Composable
private fun WorkRegionList(
    modifier: Modifier,
    regions: List<WorkRegion>,
    search: String,
    updateRegionAction: (regionId: Int) -> Unit
) {
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)

    val focusManager = LocalFocusManager.current
    // Hides the keyboard as soon as the list starts scrolling
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Runs on every scroll step before the list scrolls. Returning Offset.Zero consumes
             * nothing, so the list still scrolls by the full amount.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                focusManager.clearFocus()
                return Offset.Zero
            }
        }
    }

    LazyColumn(modifier = modifier.nestedScroll(nestedScrollConnection)) {
        // An empty search keeps every region, since any string contains "". "NORTH" matches a name
        // such as "Northgate" because both sides are lowercased first.
        val filteredList = regions.filter { it.name.lowercase().contains(search.lowercase()) }

        itemsIndexed(filteredList) { index, item ->

            WorkRegionContent(
                item = item,
                position = index,
                updateRegionAction = updateRegionAction
            )

            // A 1 dp divider, inset 16 dp from the start, drawn under every row including the
            // last.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Value16.value.dp)
                    .height(Value1.value.dp)
                    .background(Color(color))
            )

            // An extra 120 dp after the last row lets the end of the list scroll up past the
            // bottom-aligned select button. With an empty filtered list no item runs, so no space
            // is added.
            if (index == filteredList.size - 1) Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Value120.value.dp)
            )
        }
    }
}

/**
 * Lays out one region row. position defaults to 0 and is passed to itemPosition as given.
 */
@Composable
internal fun WorkRegionContent(item: WorkRegion, position: Int = 0, updateRegionAction: (regionId: Int) -> Unit) {
    val padding = Value16.value.dp

    val modifier = Modifier
        .padding(horizontal = padding, vertical = padding)
        .itemPosition(position)
    // clickable comes after padding in the chain, so only the area inside the 16 dp padding reacts
    // to taps. The selected mark follows item.selected and is not changed here.
    Selector(
        modifier = modifier.clickable { updateRegionAction(item.id) },
        name = item.name,
        selected = item.selected
    )
}
