/*
 * Renders a screen with a navigation bar, cards of link rows and a version line, all read from
 * three state flows on the view model. AboutVentraScreen collects the item, loading flag and link
 * groups, then hands them to two private AboutVentraContent overloads. The first overload shows a
 * shimmer placeholder while loading is true. The second lays the groups out in a scrolling area
 * above a fixed footer. Link taps and both back paths only call the caller's callbacks, and the
 * screen keeps no state of its own.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.data.AboutVentraScreenViewModelItem
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.viewModel.AboutVentraScreenViewModel
import com.seldevex.dap.mobile.uikit.block.Rows
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.blocks.AboutVentraShimmerContent
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkGroup
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun AboutVentraScreen(
    viewModel: AboutVentraScreenViewModel,
    navigationBack: () -> Unit,
    navigationLink: (AboutVentraLinkItem) -> Unit,
) {

    // Each collected value updates for as long as the screen is composed, and any composable
    // reading it recomposes on a new emission.
    val itemState = viewModel.itemState.collectAsState()
    val loadingState = viewModel.loadingData.collectAsState()
    // Loading and link-group states are passed on as State objects, so their values are read
    // inside the content composables rather than here.
    val linkGroupsState = viewModel.itemsData.collectAsState()

    // The colour is resolved from the Android resource through the current Context, so it follows
    // whatever that resource defines for the active configuration.
    val colorSurface = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white))
    // The test tag lets UI tests find the root of this screen.
    val modifier = Modifier
        .statusBars()
        .fillMaxSize()
        .background(colorSurface)
        .testTag("AboutVentraScreen")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar title comes from the item state, so a new title from the view model recomposes
        // the bar.
        NavigationBar(
            state = NavigationBarState.Default,
            title = itemState.value.title,
            onBackClick = navigationBack,
        )

        AboutVentraContent(
            modifier = Modifier.fillMaxSize(),
            item = itemState.value,
            linkGroups = linkGroupsState,
            isLoading = loadingState,
            onLinkClick = navigationLink,
        )
    }

    // Because the handler is always enabled, the system back gesture is intercepted and runs the
    // same callback as the bar's back button.
    BackHandler(enabled = true) {
        navigationBack()
    }
}

/**
 * The modifier reaches only the shimmer, while the loaded layout sets its own full-size modifier.
 */
@Composable
private fun AboutVentraContent(
    modifier: Modifier,
    item: AboutVentraScreenViewModelItem,
    linkGroups: State<List<AboutVentraLinkGroup>>,
    isLoading: State<Boolean>,
    onLinkClick: (AboutVentraLinkItem) -> Unit,
) {
    if (isLoading.value) {
        AboutVentraShimmerContent(modifier = modifier)
    } else {
        AboutVentraContent(
            item = item,
            linkGroups = linkGroups,
            onLinkClick = onLinkClick,
        )
    }
}

@Composable
private fun AboutVentraContent(
    item: AboutVentraScreenViewModelItem,
    linkGroups: State<List<AboutVentraLinkGroup>>,
    onLinkClick: (AboutVentraLinkItem) -> Unit,
) {

    val space16 = ComposeConstants.Value16.value.dp
    val space4 = ComposeConstants.Value4.value.dp
    val colorGrayLight =
        ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("AboutVentraScreenList"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this scrolling column all the height left after the version text is
        // measured, so the footer stays at the bottom and only the list scrolls. With an empty
        // group list, the area is blank but the footer still shows.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding is applied before the background, so the 16 dp gaps stay outside each white
            // card with 4 dp rounded corners.
            linkGroups.value.forEach { group ->
                Column(
                    modifier = Modifier
                        .padding(top = space16)
                        .padding(horizontal = space16)
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(space4)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The whole link item is passed to the callback, not only its row data, so
                    // navigation can use every field of the link.
                    group.links.forEach { link ->
                        Rows(
                            item = link.row,
                            action = { onLinkClick(link) },
                        )
                    }
                }
            }
        }
        // The version text sits outside the scrolling column and uses the gray colour resolved
        // above.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space16)
                .testTag("Text"),
            text = item.version,
            state = TextState.Small,
            color = colorGrayLight,
        )
    }
}
