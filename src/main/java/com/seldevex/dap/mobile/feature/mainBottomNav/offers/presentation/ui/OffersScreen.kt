/*
 * Shows the offers tab: it collects the view model's StateFlows as Compose State and lays out a
 * Scaffold with a collapsing toolbar (title, calendar action, banners, stories, quick filters)
 * above a body. The body chooses between a shimmer, an empty state and the offers list, based on
 * the loading flag and on whether the list is empty. A single scroll behavior is shared by the
 * Scaffold's nested scroll, the toolbar and the body. Its callback writes isToolbarCollapsed,
 * which decides whether the list gets pull-to-refresh. Paging calls loadMore when the last row is
 * visible and no bottom load is running, and refresh marks loadingTop on the view model before
 * calling navigationReload.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.viewModel.OffersScreenViewModel
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.block.data.OffersListBanner
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.navigationBar.CollapsingNavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.CollapsingNavigationBarScrollBehavior
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.navigationBar.state.rememberToolbarScrollBehavior
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceState
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersBannersContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersButtonsContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersEmptyContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersMainContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersQuickFiltersContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersShimmerContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersStoriesContent
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * OffersScreen Composable is the main UI screen for displaying marketplace/offers content.
 * It orchestrates several main sections:
 * 1. Banners, stories, and quick filters (top section)
 * 2. Offers list with loading/refresh states
 * 3. Action buttons at the bottom of the content
 */
@Composable
fun OffersScreen(
    viewModel: OffersScreenViewModel,
    navigationBack: () -> Unit,

    navigationAction: (Int) -> Unit,
    navigationLongAction: (Int) -> Unit,
    navigationFilterAction: () -> Unit,
    navigationCalendarAction: () -> Unit,

    navigationLoadMore: () -> Unit,
    navigationReload: () -> Unit,

    //Empty screen
    navigationPermanent: () -> Unit,

    //Quick Filters
    navigationQuickFilter: (QuickFilterItem) -> Unit,

    navigationStory: (StoryItem) -> Unit,

    navigationAuth: (MarketplaceState) -> Unit,
    navigateBanner: (OffersListBanner) -> Unit,

    onNavBarSizeChanged: (NavigationBarSizeState) -> Unit = {},
    onCalendarSizeChanged: (NavigationBarSizeState) -> Unit = {},

    // Support
    navigationSupport: () -> Unit,

    // Analytics
    eventOffersViewed: (List<Int>) -> Unit,
    eventQuestionsViewed: () -> Unit
) {
    // The State holders themselves, not their values, are passed down, so each child reads .value
    // where it is composed.
    val item = viewModel.itemState.collectAsState()
    val loadingData = viewModel.loadingData.collectAsState()
    val offersData = viewModel.offersData.collectAsState()

    //Banners
    val bannersData = viewModel.bannersData.collectAsState()
    val storiesData = viewModel.storiesData.collectAsState()
    val quickFiltersData = viewModel.quickFiltersData.collectAsState()
    val quickFiltersShowData = viewModel.quickFiltersShowData.collectAsState()

    val loadingBottomData = viewModel.loadingBottomData.collectAsState()
    val loadingTopData = viewModel.loadingTopData.collectAsState()
    val loadingStoriesData = viewModel.loadingStoriesData.collectAsState()
    val loadingAllData = viewModel.loadingAllData.collectAsState()

    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    // Starts false, meaning expanded. remember keeps it across recompositions. Only the scroll
    // behavior callback below writes it, and OffersContent reads it to choose the list wrapper.
    val isToolbarCollapsed = remember { mutableStateOf(false) }

    // The callback's argument is copied into isToolbarCollapsed, so every collapse or expand
    // change recomposes the readers of that flag.
    val toolbarScrollBehavior = rememberToolbarScrollBehavior {
        isToolbarCollapsed.value = it
    }

    // Attaching the behavior's nestedScrollConnection here lets scrolls from the body reach the
    // toolbar, and the same behavior object is given to CollapsingNavigationBar and OffersContent.
    // For the calendar size callback, the reported menu sizes are searched by the
    // ic_offers_calendar resource id, and nothing is sent if no entry matches.
    Scaffold(modifier = Modifier
        .statusBars()
        .nestedScroll(toolbarScrollBehavior.nestedScrollConnection)
        .testTag("OffersScreen"), topBar = {
        CollapsingNavigationBar(modifier = Modifier.background(Color.White), topContent = {
            NavigationBar(
                state = NavigationBarState.DefaultEmpty,
                title = item.value.title,
                backgroundColor = Color.Unspecified,
                right = listOf(
                    MenuAction(
                        icon = R.drawable.ic_offers_calendar,
                        action = navigationCalendarAction
                    )
                ),
                onSizeChanged = onNavBarSizeChanged,
                onMenuPositionChanged = { sizes ->
                    sizes.firstOrNull { it.icon == R.drawable.ic_offers_calendar }
                        ?.let(onCalendarSizeChanged)
                })
        }, centralContent = {
            Column {
                // Banners use the general loadingData flag, while the stories block below uses its
                // own loadingStoriesData; both receive the same stories and quick filter states.
                OffersBannersContent(
                    isLoading = loadingData,
                    banners = bannersData,
                    stories = storiesData,
                    quickFilters = quickFiltersData
                )

                // storyState is read from item.value, so a new itemState emission recomposes this
                // block with the new story state.
                OffersStoriesContent(
                    storyState = item.value.storyState,
                    isLoading = loadingStoriesData,
                    storyItems = storiesData,
                    quickFilters = quickFiltersData,
                    onItemClick = navigationStory
                )
            }
        }, additionalContent = {
            OffersQuickFiltersContent(
                quickFilters = quickFiltersData,
                quickFiltersShow = quickFiltersShowData,
                onValueChange = navigationQuickFilter,
                roundFilters = item.value.isFeatureFiltersEnabled
            )
        }, scrollBehavior = toolbarScrollBehavior, bottomContent = {}, onChangeHeight = {})
    }, content = { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color(color))
        ) {
            // The reload lambda sets loadingTop to true before delegating, so the pull-to-refresh
            // indicator, which reads isLoadingTop, turns on at once rather than waiting for the
            // reload to report back.
            OffersContent(
                modifier = Modifier.fillMaxSize(),
                behavior = toolbarScrollBehavior,
                item = item.value,
                offers = offersData,
                isLoading = loadingData,
                isLoadingBottom = loadingBottomData,
                isLoadingTop = loadingTopData,
                isToolbarCollapsed = isToolbarCollapsed,
                navigationAction = navigationAction,
                navigationLongAction = navigationLongAction,
                navigationFilterAction = navigationFilterAction,
                loadMore = navigationLoadMore,
                reload = {
                    viewModel.setLoadingTop(loadingTop = true)
                    navigationReload()
                },
                navigationPermanent = navigationPermanent,
                navigationBanner = navigateBanner,
                navigationAuth = navigationAuth,
                navigationSupport = navigationSupport,
                eventOffersViewed = eventOffersViewed,
                eventQuestionsViewed = eventQuestionsViewed
            )
        }
    })

    // Always enabled, so system back goes to navigationBack for as long as this screen is
    // composed.
    BackHandler(enabled = true, onBack = navigationBack)
}

/**
 * Picks one of three bodies, and the order of the checks matters. Loading is tested before
 * emptiness, so isLoading true with an empty list shows the shimmer, not the empty state.
 */
@Composable
private fun OffersContent(
    modifier: Modifier,
    behavior: CollapsingNavigationBarScrollBehavior,
    item: OffersScreenViewModelItem,
    offers: State<List<MarketplaceListItems>>,
    isLoading: State<Boolean>,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    isToolbarCollapsed: State<Boolean>,
    navigationAction: (Int) -> Unit,
    navigationLongAction: (Int) -> Unit,
    navigationFilterAction: () -> Unit,
    loadMore: () -> Unit,
    reload: () -> Unit,
    navigationPermanent: () -> Unit,
    navigationBanner: (OffersListBanner) -> Unit,
    navigationAuth: (MarketplaceState) -> Unit = {},
    navigationSupport: () -> Unit,
    eventOffersViewed: (List<Int>) -> Unit,
    eventQuestionsViewed: () -> Unit
) {
    // The constant is converted to dp and used only as padding around the empty content.
    val padding16 = ComposeConstants.Value16.value.dp

    when {
        isLoading.value -> {
            // Runs during composition each time this branch composes, so the toolbar goes back to
            // its reset height while the shimmer is shown.
            behavior.state.resetHeight()
            OffersShimmerContent(modifier)
        }

        // The item fields are passed by position, so their order must match the parameter order of
        // OffersEmptyContent.
        offers.value.isEmpty() -> {
            behavior.state.resetHeight()
            OffersEmptyContent(
                modifier
                    .testTag("Empty")
                    .fillMaxWidth()
                    .padding(padding16),
                item.emptyText,
                item.emptyButton,
                item.permanentText,
                item.isFeatureEmptyMarketplaceEnabled,
                item.emptyTitleText,
                item.emptyDescriptionText,
                item.emptyFilterButton,
                navigationFilterAction,
                navigationPermanent,
                navigationAuth
            )
        }

        // This call has no behavior or isLoading arguments, so it resolves to the second private
        // overload, which renders the list.
        offers.value.isNotEmpty() -> {
            OffersContent(
                modifier = modifier,
                item = item,
                isLoadingBottom = isLoadingBottom,
                isLoadingTop = isLoadingTop,
                isToolbarCollapsed = isToolbarCollapsed,
                offers = offers,
                navigationAction = navigationAction,
                navigationLongAction = navigationLongAction,
                loadMore = loadMore,
                navigationBanner = navigationBanner,
                reload = reload,
                navigationAuth = navigationAuth,
                eventOffersViewed = eventOffersViewed,
                navigationSupport = navigationSupport,
                eventQuestionsViewed = eventQuestionsViewed
            )
        }
    }
}

/**
 * Renders a non-empty list. listState is remembered here and handed to both branches, so switching
 * between the collapsed and expanded wrappers reuses the same LazyListState and its position.
 */
@Composable
private fun OffersContent(
    modifier: Modifier,
    item: OffersScreenViewModelItem,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    isToolbarCollapsed: State<Boolean>,
    offers: State<List<MarketplaceListItems>>,
    navigationAction: (Int) -> Unit,
    navigationLongAction: (Int) -> Unit,
    loadMore: () -> Unit,
    navigationBanner: (OffersListBanner) -> Unit,
    reload: () -> Unit,
    navigationAuth: (MarketplaceState) -> Unit = {},
    eventOffersViewed: (List<Int>) -> Unit,
    navigationSupport: () -> Unit,
    eventQuestionsViewed: () -> Unit
) {
    // Holds the running sum of the raw deltas from the scrollable modifier, which is attached only
    // while the toolbar is expanded.
    var scrollOffset by remember { mutableFloatStateOf(0f) }
    val padding16 = ComposeConstants.Value16.value.dp
    val listState = rememberLazyListState()

    // True when the last item of the list is visible
    val isScrolledToEnd = remember {
        // derivedStateOf turns the layout info, which changes on every scroll frame, into a
        // boolean that notifies readers only when it flips. For example, with totalItemsCount 20,
        // a last visible index of 19 gives true and 18 gives false. If no items are visible, the
        // result is false.
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                ?: return@derivedStateOf false
            lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1
        }
    }

    // This runs in an effect keyed on both flags, so loadMore fires once each time the last item
    // becomes visible or isLoadingBottom turns false, not on every recomposition.
    LaunchedEffect(isScrolledToEnd.value, isLoadingBottom.value) {
        // Both conditions must hold. Reaching the end while isLoadingBottom is true does nothing,
        // but when that flag becomes false with the end still visible, the relaunched effect calls
        // loadMore again.
        if (isScrolledToEnd.value && !isLoadingBottom.value) {
            loadMore()
        }
    }

    // In the collapsed state no extra modifier is added. In the expanded state, the scrollable
    // state reports the whole delta as consumed, and because scrollable takes part in nested
    // scrolling, drags on this Box are also offered to the toolbar connection on the Scaffold.
    val contentModifier = if (isToolbarCollapsed.value) {
        modifier
    } else {
        modifier.scrollable(
            orientation = Orientation.Vertical,
            state = rememberScrollableState { delta ->
                scrollOffset += delta
                delta
            }
        )
    }

    // The Box stacks the list and the buttons, so the buttons are drawn over the list rather than
    // below it.
    Box(modifier = contentModifier) {
        // Pull-to-refresh exists only while the toolbar is expanded; once it collapses, the list
        // is shown without the refresh wrapper.
        if (isToolbarCollapsed.value) {
            OffersMainContent(
                listState = listState,
                loadingBottom = isLoadingBottom,
                offersItems = offers,
                onBannerClick = navigationBanner,
                onClick = navigationAction,
                onLongClick = navigationLongAction,
                eventOffersViewed = eventOffersViewed,
                eventQuestionsViewed = eventQuestionsViewed,
                onSupportClick = navigationSupport
            ) {}
        } else {
            // onRefresh calls the reload lambda built in OffersScreen, which sets loadingTop and
            // then calls navigationReload.
            LoadingPullToRefresh(
                refreshText = item.refreshText,
                isRefreshing = isLoadingTop,
                onRefresh = { reload() }
            ) {
                // The same arguments as the collapsed branch, including the empty trailing lambda,
                // so the list looks the same in both states.
                OffersMainContent(
                    listState = listState,
                    loadingBottom = isLoadingBottom,
                    offersItems = offers,
                    onBannerClick = navigationBanner,
                    onClick = navigationAction,
                    onLongClick = navigationLongAction,
                    eventOffersViewed = eventOffersViewed,
                    eventQuestionsViewed = eventQuestionsViewed,
                    onSupportClick = navigationSupport
                ) {}
            }
        }

        // Composed after the list and aligned to BottomCenter with padding, so it overlays the
        // bottom of the list. It exists only in this list view, not in the shimmer or empty
        // branches.
        OffersButtonsContent(
            Modifier
                .padding(padding16)
                .align(Alignment.BottomCenter),
            item.buttonAuth,
            navigationAuth
        )
    }
}
