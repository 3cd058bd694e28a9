/*
 * Renders a director picker with a title bar, a search field, a scrollable list of selectable
 * directors and a confirm button. All shown data comes from state flows on the view model,
 * collected as Compose state so each emission recomposes the screen. User input flows back through
 * setSearch and changeSelectedItem, and the confirm button passes getSelectedDirectors to the
 * caller. The screen keeps no selection state of its own.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.SelectDirectorsViewModelScreen
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.selectListItem.SelectListItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ProjectSelectDirectorsScreen(
    viewModel: SelectDirectorsViewModelScreen,
    onSelectedClick: (listDirector: List<DirectorData>) -> Unit,
    navigationBack: () -> Unit
) {
    val padding = ComposeConstants.Value16.value.dp
    val divider1dp = ComposeConstants.Value1.value.dp
    // ContextCompat.getColor returns a packed ARGB int, so it is wrapped in Color where the
    // divider is drawn.
    val dividerColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_20)
    // Each delegated read subscribes this composable, so a new value from any of these four flows
    // triggers recomposition.
    val itemScreenDataState by viewModel.itemScreenData.collectAsState()
    val directorsListDataState by viewModel.directorListData.collectAsState()
    val searchDataState by viewModel.searchData.collectAsState()
    val enabledButtonState by viewModel.enabledButton.collectAsState()
    // Remembered so the scroll position survives recomposition when the list or search text
    // changes.
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier
            .background(Color.White)
    ) {
        NavigationBar(
            modifier = Modifier
                .fillMaxWidth(),
            title = itemScreenDataState.title,
            onLeftClick = navigationBack
        )

        // Created once per composition of this screen and handed to Input as clearRequested; this
        // screen never changes it itself.
        val showClearData = remember { mutableStateOf(false) }
        // The field shows searchDataState, not its own local text, so typed characters appear only
        // after setSearch makes the view model emit them back.
        Input(
            text = searchDataState,
            label = "",
            placeholder = itemScreenDataState.hintSearch,
            clearRequested = showClearData,
            error = remember { mutableStateOf(false) },
            stateInput = InputState.SingleClear,
            stateKeyboard = InputKeyboardState.Empty,
            stateLength = InputLengthState.Unspecified,
            onValueChange = { viewModel.setSearch(it) }
        )
        // Weight 1f gives the list all height left between the search field and the button,
        // keeping the button pinned to the bottom.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            state = listState
        ) {
            itemsIndexed(directorsListDataState) { _, item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    SelectListItem(
                        modifier = Modifier
                            .clickable {
                                // The selected mark comes from item.selected in the emitted list,
                                // so a tap shows only once the view model publishes an updated
                                // list.
                                viewModel.changeSelectedItem(item)
                            },
                        title = item.name,
                        selected = item.selected
                    )
                    // Draws a 1dp line inset 16dp on each side under every item, the last one
                    // included.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = padding)
                            .height(divider1dp)
                            .background(Color(dividerColor))
                    )
                }
            }
        }
        // Enabled follows the view model's enabledButton flow. On click, getSelectedDirectors is
        // called at that moment, so the caller gets the selection as it stands when tapped.
        ActiveButton(
            modifier = Modifier
                .padding(padding),
            text = itemScreenDataState.buttonText,
            buttonState = ButtonState.LargePurple,
            enabled = enabledButtonState,
            onButtonClick = {
                onSelectedClick(
                    viewModel.getSelectedDirectors()
                )
            }
        )
    }
}
