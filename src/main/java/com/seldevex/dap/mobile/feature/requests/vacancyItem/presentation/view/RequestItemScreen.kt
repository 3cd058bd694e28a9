/*
 * Renders the detail screen for one request from state flows exposed by
 * RequestItemViewModelScreen, and forwards every user action to navigation callbacks supplied by
 * the caller. RequestItemScreen draws the title bar and hands the body to MainContent. MainContent
 * switches between a loading spinner and MainItemContent according to the view model's state flow.
 * MainItemContent lays out the map, address, executors and action buttons; the view model decides
 * which buttons appear by whether their label strings are empty. No navigation happens here: each
 * tap only invokes the matching lambda.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.RequestItemState
import com.seldevex.dap.mobile.feature.components.map.view.MapViewBlock
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.viewModel.RequestItemViewModelScreen
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorItem
import com.seldevex.dap.mobile.uikit.screens.mainBlocks.StateLoading
import com.seldevex.dap.mobile.uikit.screens.vacancyItem.blocks.AddressContent
import com.seldevex.dap.mobile.uikit.screens.vacancyItem.blocks.ExecutorsContent
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Entry composable for the screen. The system back gesture and the bar's back arrow both end up
 * calling navigationBack, so the caller handles leaving the screen in one place.
 */
@Composable
fun RequestItemScreen(
    viewModel: RequestItemViewModelScreen,
    navigationBack: () -> Unit,
    navigationAddress: (String, Double, Double) -> Unit,
    navigationCopy: (String) -> Unit,
    navigationEdit: () -> Unit,
    navigationDelete: () -> Unit,
    navigationInvite: () -> Unit,
    navigationExecutor: (RequestExecutorItem) -> Unit
) {
    // collectAsState turns the flow into Compose state, so each new title or subtitle emitted by
    // the view model recomposes only the readers of these values.
    val title = viewModel.titleData.collectAsState()
    val subtitle = viewModel.subtitleData.collectAsState()
    // The background colour is resolved from the R.color.color_white resource through the current
    // Context on every composition, rather than taken from a theme.
    Column(
        modifier = Modifier
            .statusBars()
            .background(color = Color(color = ContextCompat.getColor(LocalContext.current, R.color.color_white)))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            navigationBack = navigationBack,
            state = NavigationBarState.Default,
            title = title.value,
            subtitle = subtitle.value

        )
        // Fills the height left below the navigation bar. The same view model instance is passed
        // down, so the nested composables collect its flows themselves.
        MainContent(
            modifier = Modifier.fillMaxSize(),
            screen = viewModel,
            navigationAddress = navigationAddress,
            navigationCopy = navigationCopy,
            navigationEdit = navigationEdit,
            navigationDelete = navigationDelete,
            navigationInvite = navigationInvite,
            navigationExecutor = navigationExecutor
        )
    }
    // With enabled fixed at true, this handler always takes the system back event while the screen
    // is in composition, so the default back behaviour never runs on its own here.
    BackHandler(
        enabled = true,
        onBack = { navigationBack.invoke() }
    )
}

/**
 * Блок с контентом
 * @param screen Модель экрана
 * @param navigationExecutor Колбек нажатия на блок с исполнителем
 */
@Composable
private fun MainContent(
    modifier: Modifier,
    screen: RequestItemViewModelScreen,
    navigationAddress: (String, Double, Double) -> Unit,
    navigationCopy: (String) -> Unit,
    navigationEdit: () -> Unit,
    navigationDelete: () -> Unit,
    navigationInvite: () -> Unit,
    navigationExecutor: (RequestExecutorItem) -> Unit
) {
    // Chooses the body from the view model's current RequestItemState. Loading shows a spinner
    // sized by ComposeConstants.Value60, and Item shows the full details. A new state emission
    // swaps the branch on the next recomposition.
    when (screen.stateData.collectAsState().value) {
        RequestItemState.Loading -> StateLoading(
            modifier = modifier,
            size = ComposeConstants.Value60.value.dp
        )
        // Every navigation callback is passed through unchanged, so MainItemContent is the only
        // place where taps are bound to actions.
        RequestItemState.Item -> MainItemContent(
            modifier = modifier,
            screen = screen,
            navigationAddress = navigationAddress,
            navigationCopy = navigationCopy,
            navigationEdit = navigationEdit,
            navigationDelete = navigationDelete,
            navigationInvite = navigationInvite,
            navigationExecutor = navigationExecutor
        )
    }
}

/**
 * Основной блок с контентом
 * @param modifier Настройки блока
 * @param screen Модель экрана
 * @param navigationAddress Колбек нажатия на блок с адресом
 * @param navigationCopy Колбек нажатия на кнопку копирования
 * @param navigationExecutor Колбек нажатия на блок с исполнителем
 * @param navigationEdit Колбек нажатия на кнопку редактировать
 * @param navigationDelete Колбек нажатия на кнопку удаления запроса
 * @param navigationInvite Колбек нажатия на кнопку пригласить
 */
@Composable
private fun MainItemContent(
    modifier: Modifier,
    screen: RequestItemViewModelScreen,
    navigationAddress: (String, Double, Double) -> Unit,
    navigationCopy: (String) -> Unit,
    navigationEdit: () -> Unit,
    navigationDelete: () -> Unit,
    navigationInvite: () -> Unit,
    navigationExecutor: (RequestExecutorItem) -> Unit
) {
    // Each of these nine flows is collected separately. An emission on any one of them recomposes
    // this composable.
    val itemScreen = screen.screenItemData.collectAsState()
    val request = screen.requestItemData.collectAsState()
    val executors = screen.executorsItemData.collectAsState()
    val latitude = screen.latitudeData.collectAsState()
    val longitude = screen.longitudeData.collectAsState()
    val moveCamera = screen.moveCameraData.collectAsState()
    val clientLocation = screen.clientLocationData.collectAsState()
    val locations = screen.locationsData.collectAsState()
    val showMap = screen.showMapData.collectAsState()
    // The outer column holds two parts: a scrolling area with the details, and the invite button
    // below it, outside the scroll.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1F) gives the scrolling column all the height left after the invite button is
        // measured. The button therefore stays at the bottom while the details scroll.
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .weight(weight = 1F)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The request is read once per composition and captured by the callbacks below
            val requestItem = request.value
            // The map appears only while showMap is true. The State holders are passed themselves
            // rather than their values, so MapViewBlock reads latitude, longitude, camera moves
            // and locations on its own and recomposes when they change.
            if (showMap.value) {
                MapViewBlock(
                    latitude,
                    longitude,
                    moveCamera,
                    clientLocation,
                    locations
                )
            }
            // The address row shows numberShopValue, but the copy action sends numberShop, so the
            // displayed and copied values come from different fields. Tapping the address passes
            // the address text and the request's latitude and longitude to navigationAddress, in
            // that order.
            AddressContent(
                title = itemScreen.value.titleAddress,
                address = requestItem.address,
                number = requestItem.numberShopValue,
                actionAddress = { navigationAddress.invoke(
                    requestItem.address,
                    requestItem.latitude,
                    requestItem.longitude
                ) },
                actionCopy = { navigationCopy.invoke(requestItem.numberShop) })

            // Tapping an executor entry passes that RequestExecutorItem directly to
            // navigationExecutor.
            ExecutorsContent(
                executors = executors.value,
                actionExecutor = navigationExecutor)

            // The edit button is drawn only when the view model supplies a non-empty label. An
            // empty buttonEdit therefore hides the action completely.
            if (itemScreen.value.buttonEdit.isNotEmpty()) {
                // The clickable Box spans the full width, and the padding sits on the inner text.
                // This makes the padded area part of the tap target as well.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navigationEdit.invoke() },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Uses 16 horizontal padding, with 24 above and 8 below (ComposeConstants
                    // values), so the edit label sits close to the delete label that follows.
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ComposeConstants.Value16.value.dp)
                            .padding(
                                top = ComposeConstants.Value24.value.dp,
                                bottom = ComposeConstants.Value8.value.dp
                            ),
                        state = TextState.SiriusButtonsMedium,
                        alignState = AlignState.Center,
                        text = itemScreen.value.buttonEdit,
                        colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                    )
                }
            }

            // Visibility follows the same rule as edit: an empty buttonDelete hides it. Because
            // padding comes after clickable in the modifier chain, the 24 bottom gap is inside the
            // tappable area.
            if (itemScreen.value.buttonDelete.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navigationDelete.invoke() }
                        .padding(bottom = ComposeConstants.Value24.value.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label is coloured with R.color.color_red_100 instead of the black used
                    // for edit. It has 16 padding on every side.
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(ComposeConstants.Value16.value.dp),
                        state = TextState.SiriusButtonsMedium,
                        alignState = AlignState.Center,
                        text = itemScreen.value.buttonDelete,
                        colorText = ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
                    )
                }
            }
        }
        // Placed outside the weighted scroll column, so it stays pinned to the bottom of the
        // screen. It appears only for a non-empty buttonInvite label, and its onClick is
        // navigationInvite itself rather than a wrapping lambda.
        if (itemScreen.value.buttonInvite.isNotEmpty()) {
            ActiveBlurButton(
                onClick = navigationInvite,
                text = itemScreen.value.buttonInvite,
                state = ButtonState.LargePurple
            )
        }
    }
}
