/*
 * Renders the offers screen, which switches between a catalog of marketplace offers and a list of
 * vacancies depending on the selected tab. OffersCommonScreen collects the view model's flows as
 * Compose state. It derives the navigation bar's menu, style and back action from the selected tab
 * and the OffersState argument, and routes user actions out through the callbacks it receives. The
 * catalog path goes through OffersContent, which picks shimmer, empty or list content, and the
 * list wrapper asks for more pages when its last item becomes visible. The vacancies path does the
 * same through VacanciesContentWrapper and VacanciesContent. Tab changes are written back with
 * setItemSelected, and the selected tab the view model then publishes decides what is drawn next.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.EmptyType
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.viewModel.OffersCommonScreenViewModel
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.block.data.OffersListBanner
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.VacancyListItems
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.SegmentsView
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceState
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersButtonsContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersCommonEmptyContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersMainContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersQuickFiltersContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.OffersShimmerContent
import com.seldevex.dap.mobile.uikit.screens.offers.blocks.StoriesContent
import com.seldevex.dap.mobile.uikit.screens.vacancies.blocks.VacanciesEmptyContent
import com.seldevex.dap.mobile.uikit.screens.vacancies.blocks.VacanciesMainContent
import com.seldevex.dap.mobile.uikit.screens.vacancies.blocks.VacanciesShimmerContent
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.coroutineScope

/**
 * The state argument only shapes the top bar: its menu, bar style, back action and whether
 * segments appear. It also sets the isNotGph flag passed to the catalog list. Which body is drawn
 * depends on tabSelected from the view model instead.
 */
@Composable
fun OffersCommonScreen(
    state: OffersState = OffersState.Default,
    viewModel: OffersCommonScreenViewModel,
    navigationBack: () -> Unit,
    navigationMain: () -> Unit,
    navigationAction: (Int) -> Unit,
    navigationLongAction: (Int) -> Unit,
    navigationClearFilterAction: () -> Unit,
    navigationClearRegionAction: () -> Unit,
    navigationCalendarAction: () -> Unit,
    navigationLoadMore: () -> Unit,
    navigationLoadMoreVacancies: () -> Unit,
    navigationReload: () -> Unit,
    navigationReloadVacancies: () -> Unit,
    navigationPermanent: () -> Unit,
    navigationQuickFilter: (QuickFilterItem) -> Unit,
    navigateBanner: (OffersListBanner) -> Unit,
    navigationSupport: () -> Unit,
    navigationFavorite: () -> Unit,
    navigationVacancyAction: (Int) -> Unit = {},
    navigationStory: (StoryItem) -> Unit,
    navigationTab: (OffersStatus) -> Unit,
    eventOffersViewed: (List<Int>) -> Unit,
    eventQuestionsViewed: () -> Unit
) {
    // Values read through "by" unwrap to plain values. The others stay as State objects so child
    // composables can read .value themselves, which means only those children recompose when the
    // value changes.
    val item: OffersScreenViewModelItem by viewModel.itemState.collectAsState()
    val isShimmer = viewModel.loadingData.collectAsState()
    val marketplaceDataState = viewModel.offersData.collectAsState()
    val vacancies = viewModel.vacanciesData.collectAsState()
    val quickFilters = viewModel.quickFiltersData.collectAsState()
    val quickFiltersShow = viewModel.quickFiltersShowData.collectAsState()
    val isLoadingBottom = viewModel.loadingBottomData.collectAsState()
    val isLoadingTop = viewModel.loadingTopData.collectAsState()
    val emptyType = viewModel.emptyTypeData.collectAsState()
    // isGph comes from the view model and is separate from the state argument. The segmented bar
    // and the stories row test this flag, while isNotGph for the list is computed from state.
    val isGph by viewModel.isGPHData.collectAsState()
    val isFeatureVacancyMarket by viewModel.isFeatureVacancyMarketData.collectAsState()
    val marketplaceStories = viewModel.storiesData.collectAsState()
    val needScrollTop by viewModel.needScrollTopData.collectAsState()
    val tabs by viewModel.tabsData.collectAsState()
    val tabSelected by viewModel.itemSelectedData.collectAsState()
    val segmentsItems by viewModel.segmentData.collectAsState()

    // This is resolved as a raw ARGB int and wrapped in Color only where the body background is
    // drawn, whereas barColor is wrapped at once.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val barColor =
        Color(ContextCompat.getColor(LocalContext.current, R.color.color_black_100))

    // These three holders are filled only by the LaunchedEffect below. That effect runs after the
    // first composition, so the first frame shows an empty menu, the Vacancies bar state and a
    // no-op back action.
    val menu = remember { mutableStateOf<List<MenuAction>>(listOf()) }
    val navigationState = remember { mutableStateOf(NavigationBarState.Vacancies) }
    val navigationBackAction = remember { mutableStateOf<() -> Unit>({ }) }

    // The effect is keyed only on tabSelected, so it recomputes the bar settings each time the
    // selected tab changes. A new state argument or new callbacks alone do not re-run it.
    LaunchedEffect(tabSelected) {
        // The menu gets an icon only on the Catalog tab. Default shows a close icon wired to
        // navigationBack, Catalog shows a favorite icon wired to navigationFavorite, and Main and
        // Gph get no icons.
        menu.value = if (tabSelected.status == OffersStatus.Catalog) when (state) {
            OffersState.Default -> {
                listOf(
                    MenuAction(
                        R.drawable.bxs_close_sheet, onClick = navigationBack
                    )
                )
            }

            OffersState.Catalog -> {
                listOf(
                    MenuAction(
                        R.drawable.ic_menu_favorite, onClick = navigationFavorite
                    )
                )
            }

            OffersState.Main -> listOf()
            OffersState.Gph -> listOf()
        }
        else listOf()

        // For example, with the Catalog tab and state Main, the bar uses the Profile style and its
        // back action is navigationBack. With any other tab, the style is Vacancies and the back
        // action is an empty lambda.
        navigationState.value = if (tabSelected.status == OffersStatus.Catalog) when (state) {
            OffersState.Default -> NavigationBarState.OffersCalendar
            OffersState.Catalog -> NavigationBarState.OffersCalendar
            OffersState.Main -> NavigationBarState.Profile
            OffersState.Gph -> NavigationBarState.OffersCalendar
        }
        else NavigationBarState.Vacancies

        navigationBackAction.value = if (tabSelected.status == OffersStatus.Catalog) when (state) {
            OffersState.Default -> navigationCalendarAction
            OffersState.Catalog -> navigationCalendarAction
            OffersState.Main -> navigationBack
            OffersState.Gph -> navigationCalendarAction
        }
        else {
            {}
        }
    }

    // The lambda is remembered against the State holder, not its value, and reads .value only when
    // back is pressed. Because of this, it always reports the list shown at that moment without
    // being rebuilt on every data change.
    val onBackPressed: () -> Unit = remember(marketplaceDataState, eventOffersViewed, navigationBack) {
        {
            // Only MarketplaceOffer entries contribute ids; other item kinds are dropped by the
            // safe cast. For example, two groups holding offers 5 and 7 plus a non-offer item
            // produce the list [5, 7].
            val offersIds = marketplaceDataState.value.flatMap { item ->
                item.items.mapNotNull { marketplace ->
                    (marketplace as? MarketplaceItem.MarketplaceOffer)?.id
                }
            }

            // The viewed ids are reported before navigating back, while the screen and its data
            // are still present.
            eventOffersViewed.invoke(offersIds)
            navigationBack.invoke()
        }
    }

    // With vacancy-market support on a non-Gph screen, Permanent is an in-screen tab. The route
    // callback and the view model are both told to switch, so the body changes to the vacancies
    // branch. Otherwise navigationPermanent is invoked.
    fun showPermanentScreen() {
        if (!isGph && isFeatureVacancyMarket) {
            navigationTab(OffersStatus.Permanent)
            viewModel.setItemSelected(OffersStatus.Permanent)
        } else {
            navigationPermanent()
        }
    }

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The segmented control replaces the title only when all three conditions hold. In
                // every other case, the bar shows item.title.
                if (!isGph && isFeatureVacancyMarket && state == OffersState.Catalog) {
                    NavigationBar(
                        navigationState = navigationState.value,
                        backAction = navigationBackAction.value,
                        backgroundColor = barColor,
                        menuActions = menu.value,
                        container = {
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The weights set how wide the segment control is within the row.
                                // For Permanent, it takes 2.33 of 3.38 total weight, between
                                // spacers of 0.55 and 0.5. For other tabs, it is the only child,
                                // weighted 2.35.
                                if (tabSelected.status == OffersStatus.Permanent) {
                                    Spacer(Modifier.weight(0.55f))
                                    // The segment index is used directly as an index into tabs.
                                    // segmentsItems and tabs must therefore have the same order
                                    // and length, or the lookup picks the wrong tab or throws.
                                    SegmentsView(
                                        items = segmentsItems,
                                        modifier = Modifier.weight(2.33f),
                                        segmentSelected = {
                                            navigationTab(tabs[it].status)
                                            viewModel.setItemSelected(tabs[it].status)
                                        })
                                    Spacer(Modifier.weight(0.5f))
                                } else SegmentsView(
                                    items = segmentsItems,
                                    modifier = Modifier.weight(2.35f),
                                    segmentSelected = {
                                        navigationTab(tabs[it].status)
                                        viewModel.setItemSelected(tabs[it].status)
                                    })
                            }
                        }
                    )
                } else {
                    NavigationBar(
                        navigationState = navigationState.value,
                        titleText = item.title,
                        backAction = navigationBackAction.value,
                        backgroundColor = barColor,
                        menuActions = menu.value
                    )
                }
                // Stories appear only for Gph users, and only once the shimmer loading phase has
                // finished.
                if (isGph && !isShimmer.value) {
                    StoriesContent(
                        storyState = item.storyState,
                        storyItems = marketplaceStories,
                        onItemClick = navigationStory
                    )
                }
                // Quick filters apply only to the offer catalog, so they are hidden whenever
                // another tab is selected.
                if (tabSelected.status == OffersStatus.Catalog) {
                    OffersQuickFiltersContent(
                        quickFilters = quickFilters,
                        quickFiltersShow = quickFiltersShow,
                        onValueChange = navigationQuickFilter,
                        roundFilters = item.isFeatureFiltersEnabled
                    )
                }
            }
        },
        modifier = Modifier.statusBars(),
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(color = Color(color))
            ) {
                // The body follows the selected tab. Catalog draws offers, and any other status
                // draws the vacancies list.
                if (tabSelected.status == OffersStatus.Catalog) {
                    OffersContent(
                        isNotGph = state != OffersState.Gph,
                        needScrollTop = needScrollTop,
                        modifier = Modifier.fillMaxSize(),
                        item = item,
                        marketplaceItems = marketplaceDataState,
                        emptyType = emptyType,
                        isShimmer = isShimmer,
                        isLoadingBottom = isLoadingBottom,
                        isLoadingTop = isLoadingTop,
                        onItemClick = navigationAction,
                        onItemLongClick = navigationLongAction,
                        onClearFilter = navigationClearFilterAction,
                        onClearRegion = navigationClearRegionAction,
                        onLoadMore = navigationLoadMore,
                        onReload = navigationReload,
                        onPermanent = { showPermanentScreen() },
                        onBannerClick = navigateBanner,
                        onSupport = navigationSupport,
                        onMain = navigationMain,
                        onOffersViewed = eventOffersViewed,
                        onQuestionsViewed = eventQuestionsViewed,
                        onScrolledToTop = { viewModel.setEmptyOffers(false) }
                    )
                } else {
                    VacanciesContentWrapper(
                        Modifier.fillMaxSize(),
                        isLoadingBottom,
                        isLoadingTop,
                        vacancies,
                        navigationVacancyAction,
                        navigationLoadMoreVacancies,
                        item,
                        navigationReloadVacancies,
                        navigationReload,
                        { viewModel.setItemSelected(OffersStatus.Catalog) })
                }
            }
        }
    )

    // Back handling is always enabled, so the system back gesture always runs onBackPressed: it
    // reports viewed offers, then navigates back. The bar's own back action is separate from this.
    BackHandler(enabled = true, onBack = onBackPressed)
}

@Composable
private fun OffersMainContentWrapper(
    isNotGph: Boolean = true,
    needScrollTop: Boolean = false,
    modifier: Modifier,
    item: OffersScreenViewModelItem,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    marketplaceItems: State<List<MarketplaceListItems>>,
    onItemClick: (Int) -> Unit,
    onItemLongClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onBannerClick: (OffersListBanner) -> Unit,
    onReload: () -> Unit,
    onMarketplaceClick: (MarketplaceState) -> Unit = {},
    onOffersViewed: (List<Int>) -> Unit,
    onSupport: () -> Unit,
    onQuestionsViewed: () -> Unit,
    onMain: () -> Unit,
    onScrolledToTop: () -> Unit
) {
    // The scrollable callback returns the full delta, which reports all of the scroll as consumed.
    var scrollOffset by remember { mutableFloatStateOf(0f) }
    val listState = rememberLazyListState()
    // True once the last item of the list is visible
    val isAtEnd by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every layout
        // pass. On an empty list, lastOrNull gives null and totalItemsCount - 1 is -1, so the
        // result is false. With 20 items and index 19 visible, it is true.
        derivedStateOf {
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Runs in an effect keyed on both flags, so onLoadMore fires once each time the end becomes
    // visible or isLoadingBottom turns false, not on every recomposition.
    LaunchedEffect(isAtEnd, isLoadingBottom.value) {
        if (isAtEnd && !isLoadingBottom.value) {
            onLoadMore.invoke()
        }
    }
    val scrollableState = rememberScrollableState { delta ->
        scrollOffset += delta
        delta
    }

    Box(
        modifier = modifier.scrollable(scrollableState, orientation = Orientation.Vertical),
        contentAlignment = Alignment.TopStart
    ) {
        // Pulling down calls onReload, and isLoadingTop drives the refresh indicator while the
        // reload runs. The text shown comes from item.refreshText.
        LoadingPullToRefresh(
            refreshText = item.refreshText,
            isRefreshing = isLoadingTop,
            onRefresh = {
                onReload()
            }
        ) {
            OffersMainContent(
                isNotGph,
                listState,
                isLoadingBottom,
                marketplaceItems,
                onBannerClick,
                onItemClick,
                onItemLongClick,
                onOffersViewed,
                onQuestionsViewed,
                onSupport,
                onMain
            )
        }

        // This is placed after the pull-to-refresh block in the Box, so it is drawn above the list
        // and pinned to the bottom centre with 16 dp padding.
        OffersButtonsContent(
            modifier = Modifier
                .padding(ComposeConstants.Value16.value.dp)
                .align(Alignment.BottomCenter),
            buttonAuth = item.buttonAuth,
            onAuth = onMarketplaceClick
        )
    }

    // This effect runs on first composition and whenever needScrollTop changes. A request that is
    // already true when the list first appears is therefore handled too. The callback runs only
    // after scrollToItem has finished, because scrollToItem suspends until then.
    LaunchedEffect(needScrollTop) {
        if (needScrollTop) {
            coroutineScope {
                listState.scrollToItem(0)
                onScrolledToTop.invoke()
            }
        }
    }
}

/**
 * This follows the same load-more and pull-to-refresh pattern as the offers list wrapper, but it
 * has no scroll-to-top request, no refresh text and no overlay button.
 */
@Composable
fun VacanciesContent(
    modifier: Modifier,
    loadingBottom: State<Boolean>,
    loadingTop: State<Boolean>,
    items: State<List<VacancyListItems>>,
    onClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit
) {
    var scrollOffset by remember { mutableFloatStateOf(0f) }
    val listState = rememberLazyListState()
    // True once the last item of the list is visible
    val isAtEnd by remember {
        derivedStateOf {
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1
        }
    }

    // Runs in an effect keyed on both flags: it fires once each time the end of the list becomes
    // visible or loadingBottom turns false, not on every recomposition.
    LaunchedEffect(isAtEnd, loadingBottom.value) {
        if (isAtEnd && !loadingBottom.value) {
            onLoadMore.invoke()
        }
    }
    val scrollableState = rememberScrollableState { delta ->
        scrollOffset += delta
        delta
    }

    Box(
        modifier = modifier
            .scrollable(scrollableState, orientation = Orientation.Vertical),
        contentAlignment = Alignment.TopStart
    ) {
        // Unlike the offers list, no refreshText is passed here.
        LoadingPullToRefresh(
            isRefreshing = loadingTop,
            onRefresh = {
                onReload.invoke()
            }
        ) {
            // The three trailing empty lambdas give VacanciesMainContent's remaining callbacks no
            // effect from this screen.
            VacanciesMainContent(
                listState,
                loadingBottom,
                items,
                onClick,
                { },
                { },
                { })
        }
    }
}

@Composable
private fun OffersContent(
    isNotGph: Boolean,
    needScrollTop: Boolean,
    modifier: Modifier,
    item: OffersScreenViewModelItem,
    marketplaceItems: State<List<MarketplaceListItems>>,
    emptyType: State<EmptyType>,
    isShimmer: State<Boolean>,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    onItemClick: (Int) -> Unit,
    onItemLongClick: (Int) -> Unit,
    onClearFilter: () -> Unit,
    onClearRegion: () -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
    onPermanent: () -> Unit,
    onBannerClick: (OffersListBanner) -> Unit,
    onMarketplaceClick: (MarketplaceState) -> Unit = {},
    onSupport: () -> Unit,
    onMain: () -> Unit,
    onOffersViewed: (List<Int>) -> Unit,
    onQuestionsViewed: () -> Unit,
    onScrolledToTop: () -> Unit
) {
    // Branches are checked in order, so the shimmer wins even when items exist. An empty list
    // shows the empty state only when loading is over, and the last branch covers every remaining
    // case.
    when {
        isShimmer.value -> OffersShimmerContent(modifier)
        marketplaceItems.value.isEmpty() -> {
            OffersEmptyContent(
                modifier = modifier
                    .testTag("Empty")
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(ComposeConstants.Value16.value.dp),
                item = item,
                emptyType = emptyType,
                onClearFilter = onClearFilter,
                onClearRegion = onClearRegion,
                onPermanent = onPermanent
            )
        }

        marketplaceItems.value.isNotEmpty() -> {
            // Arguments are passed by position, so their order must match the parameter list of
            // OffersMainContentWrapper exactly.
            OffersMainContentWrapper(
                isNotGph,
                needScrollTop,
                modifier,
                item,
                isLoadingBottom,
                isLoadingTop,
                marketplaceItems,
                onItemClick,
                onItemLongClick,
                onLoadMore,
                onBannerClick,
                onReload,
                onMarketplaceClick,
                onOffersViewed,
                onSupport,
                onQuestionsViewed,
                onMain,
                onScrolledToTop
            )
        }
    }
}

@Composable
private fun OffersEmptyContent(
    modifier: Modifier,
    item: OffersScreenViewModelItem,
    emptyType: State<EmptyType>,
    onClearFilter: () -> Unit,
    onClearRegion: () -> Unit,
    onPermanent: () -> Unit
) {
    // The empty type picks which set of texts to show and which reset action the main button runs.
    // Filters clears the filter, and Region clears the region. Both types keep onPermanent as the
    // second action.
    when (emptyType.value) {
        EmptyType.Filters -> {
            OffersCommonEmptyContent(
                modifier,
                item.permanentText,
                item.emptyTitleText,
                item.emptyDescriptionText,
                item.emptyFilterButton,
                onClearFilter,
                onPermanent
            )
        }

        EmptyType.Region -> {
            OffersCommonEmptyContent(
                modifier,
                item.permanentRegionText,
                item.emptyRegionTitleText,
                item.emptyRegionDescriptionText,
                item.emptyRegionButton,
                onClearRegion,
                onPermanent
            )
        }
    }
}

@Composable
private fun VacanciesContentWrapper(
    modifier: Modifier,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    vacancies: State<List<VacancyListItems>>,
    onItemClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    item: OffersScreenViewModelItem,
    onReloadVacancies: () -> Unit,
    onReload: () -> Unit,
    onSelectCatalog: (Int) -> Unit
) {
    // A top-level reload replaces the whole list with a shimmer. VacanciesContent then leaves the
    // composition, and the list state it remembered, including scroll position, is dropped. The
    // list therefore reappears from the top.
    if (isLoadingTop.value) {
        VacanciesShimmerContent(modifier)
    } else if (vacancies.value.isEmpty()) VacanciesEmptyContent(
        modifier,
        item.emptyVacancyText,
        item.emptyVacancyButton,
        {
            // Reloads offers and switches back to the first tab
            onReload.invoke()
            // The 0 is passed only to satisfy the (Int) -> Unit type; the lambda supplied by the
            // screen does not read it.
            onSelectCatalog.invoke(0)
        })
    else {
        // Arguments are positional here as well, and the vacancies reload goes in the onReload
        // slot of VacanciesContent.
        if (vacancies.value.isNotEmpty()) VacanciesContent(
            modifier,
            isLoadingBottom,
            isLoadingTop,
            vacancies,
            onItemClick,
            onLoadMore,
            onReloadVacancies,
        )
    }
}
