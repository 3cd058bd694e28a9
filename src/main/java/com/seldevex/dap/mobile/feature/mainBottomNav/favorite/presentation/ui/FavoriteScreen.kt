/*
 * Shows the favorites list. FavoriteScreen collects the view model's flows into Compose state,
 * picks a navigation bar from the given OffersState and passes everything to the private
 * OffersContent. That function shows one of four views: a registration prompt, a loading shimmer,
 * an empty view, or the list. The public OffersContent overload wraps the list in pull-to-refresh,
 * asks for more items when the last row becomes visible and no bottom load is running, and passes
 * item clicks to the caller. The screen also sends the system back press to navigationBack.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.data.FavoriteScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.viewModel.FavoriteScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersState
import com.seldevex.dap.mobile.uikit.block.UnAuthBlock
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersMainContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersShimmerContent
import com.seldevex.dap.mobile.uikit.screens.offersFavorite.blocks.OffersEmptyContent
import com.seldevex.dap.mobile.uikit.utils.statusBars

/**
 * Entry point for the screen. Navigation is left to the caller through the lambdas, and when no
 * state is passed the screen uses OffersState.Default.
 */
@Composable
fun FavoriteScreen(
    state: OffersState = OffersState.Default,
    viewModel: FavoriteScreenViewModel,
    navigationBack: () -> Unit,
    navigationAction: (Int) -> Unit,
    navigationLoadMore: () -> Unit,
    navigationReload: () -> Unit,
    navigationOffers: () -> Unit,
    navigationRegistration: () -> Unit

    ) {

    // Only itemState and screenState are unwrapped with by. The list and the three loading flags
    // are passed on as State objects, so their values are read inside the child composables that
    // use them.
    val itemState by viewModel.itemState.collectAsState()
    val loadingData = viewModel.loadingData.collectAsState()
    val offersData = viewModel.offersData.collectAsState()
    val loadingBottomData = viewModel.loadingBottomData.collectAsState()
    val loadingTopData = viewModel.loadingTopData.collectAsState()
    val screenState by viewModel.screenState.collectAsState()

    val context = LocalContext.current
    // ContextCompat returns the resource color as an ARGB Int, and Color(Int) turns it into a
    // Compose color for the background.
    val colorWhite = ContextCompat.getColor(context, R.color.color_white)

    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .testTag("FavoriteOffersScreen")
            .background(color = Color(colorWhite)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In the Default state the bar has no back action. Catalog, Main and Gph use the Profile
        // bar, with its back click wired to navigationBack.
        when (state) {
            OffersState.Default -> NavigationBar(
                state = NavigationBarState.DefaultEmpty,
                title = itemState.title
            )

            OffersState.Catalog,
            OffersState.Main,
            OffersState.Gph -> NavigationBar(
                state = NavigationBarState.Profile,
                title = itemState.title,
                onBackClick = navigationBack
            )
        }

        OffersContent(
            modifier = Modifier
                .fillMaxSize(),
            item = itemState,
            screenState = screenState,
            items = offersData,
            isLoading = loadingData,
            loadingBottom = loadingBottomData,
            loadingTop = loadingTopData,
            onClick = navigationAction,
            onLoadMore = navigationLoadMore,
            onReload = navigationReload,
            onOffers = navigationOffers,
            onRegistration = navigationRegistration
        )
    }
    // Back handling is always on, so a system back press always calls navigationBack. This also
    // holds in the Default state, whose bar has no back button.
    BackHandler(enabled = true) {
        navigationBack()
    }
}

/**
 * Picks which content to show from the auth state, the loading flag and whether the list is empty.
 */
@Composable
private fun OffersContent(
    modifier: Modifier,
    item: FavoriteScreenViewModelItem,
    screenState: ScreenState,
    items: State<List<MarketplaceListItems>>,
    isLoading: State<Boolean>,
    loadingBottom: State<Boolean>,
    loadingTop: State<Boolean>,
    onClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
    onOffers: () -> Unit,
    onRegistration: () -> Unit
) {

    // The order of the branches decides what wins. UnAuth is checked first, so an unauthorized
    // user sees the registration block even while data is loading. Loading is checked before the
    // list, so the empty view is not shown before the first data arrives.
    when {
        screenState == ScreenState.UnAuth ->
            UnAuthBlock(
                modifier = modifier,
                item = item.unAuthItem,
                navigationRegistration = onRegistration
            )

        isLoading.value ->
            OffersShimmerContent(
                modifier = modifier
            )

        else -> {
            // After loading ends, an empty list shows the empty view. Its button calls onOffers.
            if (items.value.isEmpty()) OffersEmptyContent(
                modifier = modifier.fillMaxWidth(),

                emptyTitle = item.emptyTitle,
                emptyText = item.emptyText,
                emptyButton = item.emptyButton,
                navigationOffers = onOffers
            ) else {

                // This call matches the public overload below, because its parameter list is
                // different.
                if (items.value.isNotEmpty()) OffersContent(
                    modifier = modifier,
                    loadingBottom = loadingBottom,
                    loadingTop = loadingTop,
                    items = items,
                    onClick = onClick,
                    onLoadMore = onLoadMore,
                    onReload = onReload
                )
            }
        }
    }
}

/**
 * Hosts the list with pull-to-refresh at the top and paged loading at the bottom.
 */
@Composable
fun OffersContent(
    modifier: Modifier,
    loadingBottom: State<Boolean>,
    loadingTop: State<Boolean>,
    items: State<List<MarketplaceListItems>>,
    onClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit
) {
    val offset: MutableFloatState = remember { mutableFloatStateOf(0f) }
    val listState = rememberLazyListState()
    // True once the last list item is visible
    val isAtEnd = remember {
        derivedStateOf {
            // For example, with 20 items the value becomes true once the last visible index is 19.
            // On an empty list, lastOrNull() is null and the count minus one is -1, so the value
            // stays false.
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    // This runs in an effect keyed on both flags, so onLoadMore fires once each time the end
    // becomes visible or loadingBottom turns false, not on every recomposition.
    LaunchedEffect(isAtEnd.value, loadingBottom.value) {
        if (isAtEnd.value && !loadingBottom.value) {
            onLoadMore()
        }
    }

    // Each vertical delta is added to offset. Returning the whole delta tells the scroll system
    // that all of it was used.
    val scrollableState = rememberScrollableState { delta ->
        offset.floatValue += delta
        delta // Consume the scroll event
    }

    Box(
        modifier = modifier.scrollable(scrollableState, Orientation.Vertical),
        contentAlignment = Alignment.TopStart
    ) {

        // loadingTop controls the refresh indicator, and pulling down calls onReload.
        LoadingPullToRefresh(
            isRefreshing = loadingTop,
            onRefresh = onReload
        ) {
            // The same listState is given to the list, so isAtEnd follows the rows actually shown.
            // The banner, main, support, long-click and view-event callbacks get empty lambdas, so
            // those actions do nothing on this screen.
            OffersMainContent(
                listState = listState,
                loadingBottom = loadingBottom,
                offersItems = items,
                onBannerClick = {},
                onMainClick = {},
                onClick = onClick,
                onSupportClick = {},
                onLongClick = {},
                eventQuestionsViewed = {},
                eventOffersViewed = {}
            )
        }
    }
}
