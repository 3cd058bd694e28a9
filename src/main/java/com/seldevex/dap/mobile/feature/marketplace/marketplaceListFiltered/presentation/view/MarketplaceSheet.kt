/*
 * Shows a marketplace offers list inside a bottom sheet hosted by a view-based sheet container.
 * MarketplaceSheet.Content passes its late-set data, view model and callbacks to
 * MarketplaceModalSheet. That function collects four flows from the view model and places a
 * BottomSheetScaffold whose collapsed height is the screen height minus a fixed amount.
 * ModalSheetContent forwards the State objects unread to MarketplaceContent, so the list and
 * loading indicators recompose whenever the view model emits. The drag handle shows only while the
 * sheet is not expanded, and system back presses are swallowed.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.viewModel.MarketplaceFilteredScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceScreenData
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.marketplace.MarketplaceContent
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Every lateinit property must be assigned before Content is first composed, because reading an
 * unset one throws UninitializedPropertyAccessException.
 */
class MarketplaceSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    lateinit var screenViewModel: MarketplaceFilteredScreenViewModel
    lateinit var item: MarketplaceScreenData

    lateinit var navigationClose: () -> Unit
    lateinit var navigationShare: () -> Unit
    lateinit var navigationLoadMore: () -> Unit
    /**
     * Receives an offer id from a tap on a list element and is passed on as MarketplaceContent's
     * clickGoPage.
     */
    lateinit var navigationOffer: (id: Int) -> Unit
    lateinit var navigationReload: () -> Unit

    @Composable
    override fun Content() {
        MarketplaceModalSheet(
            item = item,
            navigationClose = navigationClose,
            navigationShare = navigationShare,
            navigationAction = navigationOffer,
            navigationReload = navigationReload,
            navigationLoadMore = navigationLoadMore,
            viewModel = screenViewModel
        )
    }
}

@Composable
fun MarketplaceModalSheet(
    viewModel: MarketplaceFilteredScreenViewModel,
    item: MarketplaceScreenData,
    navigationClose: () -> Unit,
    navigationShare: () -> Unit,
    navigationAction: (Int) -> Unit,
    navigationLoadMore: () -> Unit,
    navigationReload: () -> Unit,
) {
    // With no initial value given, collectAsState starts each State at the flow's current value
    // and keeps collecting while this composable stays in composition.
    val isLoading = viewModel.loadingData.collectAsState()
    val offers = viewModel.offersData.collectAsState()
    val isLoadingBottom = viewModel.loadingBottomData.collectAsState()
    val isLoadingTop = viewModel.loadingTopData.collectAsState()

    val heightToolbar = ComposeConstants.Value16.value.dp

    val density = LocalDensity.current
    // remember keeps the same sheet state across recompositions, and density is captured only on
    // the first one; the sheet starts Collapsed, so it opens at its peek height.
    val state = remember { BottomSheetState(BottomSheetValue.Collapsed, density) }
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = state)
    val modalSheetColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)
    val configuration = LocalConfiguration.current
    // Sets the collapsed sheet height: on an 800 dp tall screen, if the Value64 constant were 64,
    // the sheet would show 736 dp and leave a strip at the top where the transparent scaffold body
    // shows through.
    val topPadding = Dp(configuration.screenHeightDp.toFloat()) - ComposeConstants.Value64.value.dp


    // The scaffold body lambda is empty and both backgrounds are transparent, so only the sheet
    // content draws; its expanded flag is read from scaffoldState on each recomposition.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        backgroundColor = Color.Transparent,
        modifier = Modifier,
        sheetContent = {
            ModalSheetContent(
                item = item,
                offers = offers,
                isLoading = isLoading,
                isLoadingBottom = isLoadingBottom,
                isLoadingTop = isLoadingTop,
                isExpanded = scaffoldState.bottomSheetState.isExpanded,
                navigationClose = navigationClose,
                navigationShare = navigationShare,
                navigationAction = navigationAction,
                navigationLoadMore = navigationLoadMore,
                navigationReload = navigationReload
            )
        },
        contentColor = Color(modalSheetColor),
        sheetPeekHeight = topPadding,
        sheetGesturesEnabled = true,
        sheetBackgroundColor = Color.Transparent
    ) { }

    // An enabled handler with an empty block consumes system back presses while this is composed,
    // so dismissal has to come from the navigation bar's close action or from outside code.
    BackHandler(enabled = true) { }
}

/**
 * The list and loading flags are passed as State rather than plain values, so they are read inside
 * MarketplaceContent and changes recompose there.
 */
@Stable
@Composable
private fun ModalSheetContent(
    item: MarketplaceScreenData,
    offers: State<List<MarketplaceListItems>>,
    isLoading: State<Boolean>,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    isExpanded: Boolean,
    navigationClose: () -> Unit,
    navigationShare: () -> Unit,
    navigationAction: (Int) -> Unit,
    navigationLoadMore: () -> Unit,
    navigationReload: () -> Unit
) {
    // heightHandler is used only as the corner radius of the handle bar, not as any height.
    val heightHandler = ComposeConstants.Value40.value.dp
    val heightHandlerBar = ComposeConstants.Value4.value.dp
    val widthHandlerBar = ComposeConstants.Value56.value.dp
    val heightHandlerSpacer = ComposeConstants.Value8.value.dp

    // handlerColor becomes the background of the list area, not of the handle.
    val handlerColor = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val colorHandlerBar = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("MarketplaceSheetScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The white rounded top and the handle appear only while collapsed; once expanded, the
        // navigation bar sits directly at the sheet's top edge.
        if (!isExpanded) {
            Column(
                modifier = Modifier
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(ComposeConstants.Value16.value.dp, ComposeConstants.Value16.value.dp, 0.dp, 0.dp)
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top)
            {
                // Leaves a gap between the sheet's top edge and the handle bar.
                Spacer(modifier = Modifier
                    .height(heightHandlerSpacer)
                    .fillMaxWidth())
                // This is the handler (a horizontal bar line)
                Spacer(
                    modifier = Modifier
                        .background(shape = RoundedCornerShape(heightHandler),
                                    color = Color(colorHandlerBar))
                        .height(heightHandlerBar)
                        .width(widthHandlerBar)
                        .align(Alignment.CenterHorizontally))
            }
        }

        // The share icon is added only when item.showSharingButton is true; otherwise the bar gets
        // an empty action list.
        NavigationBar(
            navigationState = NavigationBarState.DefaultClose,
            title = item.title,
            iconColor = Color(colorHandlerBar),
            menuActions = if (item.showSharingButton) listOf(
                MenuAction(
                    icon = R.drawable.icon_sharing,
                    navigationAction = navigationShare
                )
            ) else emptyList(),
            navigationAction = navigationClose
        )

        // weight(1f) gives the list all column height left after the optional handle and the
        // navigation bar.
        MarketplaceContent(modifier = Modifier
            .weight(1f, fill = true)
            .background(Color(handlerColor)),
            singleScreen = item,
            rvElements = offers,
            loadingMain = isLoading,
            loadingBottom = isLoadingBottom,
            loadingTop = isLoadingTop,
            clickGoPage = navigationAction,
            // These actions do nothing inside the modal sheet
            clickEditLevel = { },
            loadMoreItems = navigationLoadMore,
            clickReload = navigationReload,
            clickSosSignChange = { },
            clickInfoSos = { })
    }
}
