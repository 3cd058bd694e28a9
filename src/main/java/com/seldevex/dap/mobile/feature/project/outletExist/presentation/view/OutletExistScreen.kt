/*
 * Draws the outlet-exists screen from the view model's item state: a navigation bar with the
 * title, the address, an info hint, a button to create an outlet, and a scrolling list of existing
 * outlets. Every text is read from state.value, so the screen recomposes whenever itemScreenData
 * emits a new item. Clicks are not handled here but passed to the three callbacks; both the bar's
 * back arrow and the system back button call navigationBack.
 */
package com.seldevex.dap.mobile.feature.project.outletExist.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.viewModel.OutletExistScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.outletSuggest.blocks.ItemOutlet
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OutletExistScreen(
    viewModel: OutletExistScreenViewModel,
    navigationBack: () -> Unit,
    navigationOutlet: (item: OutletSuggestItem) -> Unit,
    navigationCreate: () -> Unit
) {
    // Collecting the flow as State makes each read of state.value below a recomposition trigger.
    val state = viewModel.itemScreenData.collectAsState()

    // Spacing values come from shared constants converted to dp; the horizontal and top 16 values
    // are the same constant under two names.
    val horizontalPadding16 = ComposeConstants.Value16.value.dp
    val topPadding16 = ComposeConstants.Value16.value.dp
    val topPadding8 = ComposeConstants.Value8.value.dp
    val startPadding4 = ComposeConstants.Value4.value.dp

    // Colors are resolved as ARGB ints from resources through the current Context, then wrapped in
    // Color or passed as colorRes.
    val colorBackground = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_white_100
    )

    val colorTextPrimary = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140
    )

    val colorTextSecondary = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_120
    )

    // imePadding adds padding for the on-screen keyboard so the content is not covered by it.
    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(colorBackground))
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            state = NavigationBarState.Default,
            navigationTitle = state.value.title,
            navigationBackClick = navigationBack
        )

        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding16),
            textState = TextState.SiriusH4,
            textValue = state.value.address,
            colorRes = colorTextPrimary
        )

        // The Box only adds outer padding around the hint; the start padding on the text inside
        // shifts it a further 4 dp.
        Box(
            modifier = Modifier
                .padding(horizontal = horizontalPadding16)
                .padding(top = topPadding16),
            contentAlignment = Alignment.TopStart
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = startPadding4),
                textState = TextState.SiriusTextFieldsSmall,
                iconState = IconState.InfoTop,
                textValue = state.value.text,
                colorRes = colorTextSecondary
            )
        }

        // padding(topPadding16) applies 16 dp on all four sides, not only the top; a tap calls
        // navigationCreate directly.
        ActiveButton(
            modifier = Modifier
                .padding(topPadding16),
            stateButton = ButtonState.XSmallPurple,
            title = state.value.button,
            blockClickListener = navigationCreate
        )

        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding16)
                .padding(top = topPadding8),
            textState = TextState.SiriusH6,
            textValue = state.value.outletsTitle,
            colorRes = colorTextPrimary
        )

        // LazyColumn composes only the rows in view, so a long outlet list does not build every
        // row at once.
        LazyColumn(
            modifier = Modifier
                .padding(top = topPadding8)
        ) {
            // Each row gets the same outletsShop hint and receives navigationOutlet as its click
            // action.
            items(
                items = state.value.outlets
            ) { item ->
                ItemOutlet(
                    hint = state.value.outletsShop,
                    item = item,
                    actionClick = navigationOutlet,
                )
            }
        }
    }

    // Always enabled, so the system back gesture runs navigationBack instead of the default
    // handling, the same path as the bar's back arrow.
    BackHandler(enabled = true) {
        navigationBack()
    }
}
