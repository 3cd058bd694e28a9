/*
 * Builds the main tab screen from a view model's state flows and a set of navigation callbacks
 * supplied by the caller. Two loading flags decide what is shown: a full placeholder layout, a
 * smaller widget placeholder, or the real content. The callbacks pass unchanged from
 * MainCommonScreen through MainCommonContent into MainContent. MainContent wires each callback to
 * the content block that fires it. MainContent collects each data flow and lays the blocks out in
 * a fixed order inside one lazy list. Back presses are consumed here, so this screen never leaves
 * on back.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.viewModel.MainCommonScreenViewModel
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OfferRecommenderFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OfferSeenFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterType
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainActionsContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainAddressContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainBonusesContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainBrandsContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainCategoriesContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainCommonQuestionContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainFiltersContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainMallsContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainRecommenderContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainSeenContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainStoriesContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.MainWidgetContent
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.isScrollingUp
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.R

/**
 * Collects the two loading flags and hands them down as State objects rather than plain values.
 * The reads of .value then happen inside MainCommonContent, so a flag change recomposes that
 * function rather than this one. Every navigation lambda is forwarded by name, so adding a new
 * block means adding its callback to this signature, to MainCommonContent and to MainContent.
 */
@Composable
fun MainCommonScreen(
    viewModel: MainCommonScreenViewModel,
    navigationStory: (StoryItem) -> Unit,
    navigationFilter: (QuickFilterItem) -> Unit,
    navigationWidget: (WidgetItem) -> Unit,
    navigationWidgetAdditional: (WidgetItem) -> Unit,
    navigationWidgetClose: (WidgetItem) -> Unit,
    navigationCategory: (CategoryFilterItem, Int) -> Unit,
    navigationSupport: () -> Unit,
    navigationCall: (String) -> Unit,
    navigationTasks: () -> Unit,
    navigationCategories: () -> Unit,
    navigationSnilsAddValue: (String) -> Unit,
    navigationSnilsFocusChange: () -> Unit,
    navigationTaskSupport: (WidgetItem) -> Unit,
    navigationTaskReload: (WidgetItem) -> Unit,
    navigationAddress: () -> Unit,
    navigationBrand: (BrandFilterItem, Int) -> Unit,
    navigationBrands: () -> Unit,
    navigationMall: (MallFilterItem, Int) -> Unit,
    navigationMalls: () -> Unit,
    navigationRecommender: (OfferRecommenderFilterItem, Int) -> Unit,
    navigationRecommenders: (QuickFilterItem) -> Unit,
    navigationSeen: (OfferSeenFilterItem, Int) -> Unit,
    navigationSeens: () -> Unit,
    navigationAction: (ActionViewItem, Int) -> Unit,
    navigationActions: () -> Unit,
    navigationNearbyOffer: (OfferRecommenderFilterItem, Int) -> Unit,
    navigationNearbyOffers: () -> Unit,
    navigationAnimation: () -> Unit,
    navigationBonus: (BonusViewItem) -> Unit,
    navigationBonusDeeplink: (BonusViewItem) -> Unit,
    navigationBonusInfo: (BonusViewItem) -> Unit,
    navigationBonuses: () -> Unit,
) {
    // collectAsState without an initial value works only on a StateFlow, so loadingData and
    // loadingWidgetData start from the flow's current value and never need a separate default.
    val loading = viewModel.loadingData.collectAsState()
    val loadingWidget = viewModel.loadingWidgetData.collectAsState()
    // The status-bar and full-size modifier built here reaches only the two shimmer layouts;
    // MainContent takes no modifier and sizes itself through its own Scaffold.
    MainCommonContent(
        modifier = Modifier
            .statusBars()
            .fillMaxSize(),
        loading = loading,
        loadingWidget = loadingWidget,
        model = viewModel,
        navigationStory = navigationStory,
        navigationFilter = navigationFilter,
        navigationWidget = navigationWidget,
        navigationWidgetAdditional = navigationWidgetAdditional,
        navigationWidgetClose = navigationWidgetClose,
        navigationCategory = navigationCategory,
        navigationSupport = navigationSupport,
        navigationCall = navigationCall,
        navigationTasks = navigationTasks,
        navigationCategories = navigationCategories,
        navigationSnilsAddValue = navigationSnilsAddValue,
        navigationSnilsFocusChange = navigationSnilsFocusChange,
        navigationTaskSupport = navigationTaskSupport,
        navigationTaskReload = navigationTaskReload,
        navigationAddress = navigationAddress,
        navigationBrand = navigationBrand,
        navigationBrands = navigationBrands,
        navigationMall = navigationMall,
        navigationMalls = navigationMalls,
        navigationRecommender = navigationRecommender,
        navigationRecommenders = navigationRecommenders,
        navigationSeen = navigationSeen,
        navigationSeens = navigationSeens,
        navigationAction = navigationAction,
        navigationActions = navigationActions,
        navigationNearbyOffer = navigationNearbyOffer,
        navigationNearbyOffers = navigationNearbyOffers,
        navigationAnimation = navigationAnimation,
        navigationBonus = navigationBonus,
        navigationBonusDeeplink = navigationBonusDeeplink,
        navigationBonusInfo = navigationBonusInfo,
        navigationBonuses = navigationBonuses,
    )

    // Back press is swallowed on this screen
    BackHandler(enabled = true) { }
}

/**
 * Picks exactly one of three layouts from the two flags, checked in order. For example,
 * loading=true and loadingWidget=true gives the full shimmer, while loading=false and
 * loadingWidget=true gives the widget shimmer. MainContent appears only when both flags are false.
 */
@Composable
private fun MainCommonContent(
    modifier: Modifier,
    loading: State<Boolean>,
    loadingWidget: State<Boolean>,
    model: MainCommonScreenViewModel,
    navigationStory: (StoryItem) -> Unit,
    navigationFilter: (QuickFilterItem) -> Unit,
    navigationWidget: (WidgetItem) -> Unit,
    navigationWidgetAdditional: (WidgetItem) -> Unit,
    navigationWidgetClose: (WidgetItem) -> Unit,
    navigationCategory: (CategoryFilterItem, Int) -> Unit,
    navigationSupport: () -> Unit,
    navigationCall: (String) -> Unit,
    navigationTasks: () -> Unit,
    navigationCategories: () -> Unit,
    navigationSnilsAddValue: (String) -> Unit,
    navigationSnilsFocusChange: () -> Unit,
    navigationTaskSupport: (WidgetItem) -> Unit,
    navigationTaskReload: (WidgetItem) -> Unit,
    navigationAddress: () -> Unit,
    navigationBrand: (BrandFilterItem, Int) -> Unit,
    navigationBrands: () -> Unit,
    navigationMall: (MallFilterItem, Int) -> Unit,
    navigationMalls: () -> Unit,
    navigationRecommender: (OfferRecommenderFilterItem, Int) -> Unit,
    navigationRecommenders: (QuickFilterItem) -> Unit,
    navigationSeen: (OfferSeenFilterItem, Int) -> Unit,
    navigationSeens: () -> Unit,
    navigationAction: (ActionViewItem, Int) -> Unit,
    navigationActions: () -> Unit,
    navigationNearbyOffer: (OfferRecommenderFilterItem, Int) -> Unit,
    navigationNearbyOffers: () -> Unit,
    navigationAnimation: () -> Unit,
    navigationBonus: (BonusViewItem) -> Unit,
    navigationBonusDeeplink: (BonusViewItem) -> Unit,
    navigationBonusInfo: (BonusViewItem) -> Unit,
    navigationBonuses: () -> Unit,
) {
    // The general loading flag is tested first, so it overrides the widget flag whenever both are
    // set.
    if (loading.value) {
        MainCommonShimmerContent(
            modifier = modifier,
        )
    } else if (loadingWidget.value) {
        MainCommonWidgetShimmerContent(
            modifier = modifier,
        )
    } else {
        // MainContent is entered only after loading ends, so its many collectAsState calls start
        // only then and not during the shimmer phase.
        MainContent(
            model = model,
            navigationStory = navigationStory,
            navigationFilter = navigationFilter,
            navigationWidget = navigationWidget,
            navigationWidgetAdditional = navigationWidgetAdditional,
            navigationWidgetClose = navigationWidgetClose,
            navigationCategory = navigationCategory,
            navigationSupport = navigationSupport,
            navigationCall = navigationCall,
            navigationTasks = navigationTasks,
            navigationCategories = navigationCategories,
            navigationSnilsAddValue = navigationSnilsAddValue,
            navigationSnilsFocusChange = navigationSnilsFocusChange,
            navigationTaskSupport = navigationTaskSupport,
            navigationTaskReload = navigationTaskReload,
            navigationAddress = navigationAddress,
            navigationBrand = navigationBrand,
            navigationBrands = navigationBrands,
            navigationMall = navigationMall,
            navigationMalls = navigationMalls,
            navigationRecommender = navigationRecommender,
            navigationRecommenders = navigationRecommenders,
            navigationSeen = navigationSeen,
            navigationSeens = navigationSeens,
            navigationAction = navigationAction,
            navigationActions = navigationActions,
            navigationNearbyOffer = navigationNearbyOffer,
            navigationNearbyOffers = navigationNearbyOffers,
            navigationAnimation = navigationAnimation,
            navigationBonus = navigationBonus,
            navigationBonusDeeplink = navigationBonusDeeplink,
            navigationBonusInfo = navigationBonusInfo,
            navigationBonuses = navigationBonuses,
        )
    }
}

/**
 * Placeholder for the whole screen during a full load. It shows one tall rounded card, two bars
 * whose height is left to ShimmerItem, and eight fixed-height rows. All of these sit in a
 * horizontally padded column inside a vertically scrollable shimmer.
 */
@Composable
private fun MainCommonShimmerContent(
    modifier: Modifier,
) {
    // The scroll state is remembered only while this placeholder stays in composition; switching
    // to another branch of MainCommonContent discards it.
    val scrollState = rememberScrollState()

    // verticalScroll lets the stacked placeholders extend past the screen height without being
    // clipped.
    ShimmerView(
        modifier = modifier
            .verticalScroll(scrollState),
        colorId = R.color.color_white_100
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ComposeConstants.Value16.value.dp,
                    vertical = ComposeConstants.Value0.value.dp
                )
        ) {
            // The first card gets an explicit height and the largest corner radius; its top
            // padding pushes it down from the top edge of the screen.
            ShimmerItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = ComposeConstants.Value92.value.dp,
                        bottom = ComposeConstants.Value16.value.dp
                    ),
                height = ComposeConstants.Value180.value.dp,
                shape = RoundedCornerShape(ComposeConstants.Value32.value.dp)
            )
            // No height argument is passed here, so this bar takes the height ShimmerItem uses by
            // default.
            ShimmerItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        top = ComposeConstants.Value22.value.dp,
                        bottom = ComposeConstants.Value8.value.dp
                    ),
                shape = RoundedCornerShape(ComposeConstants.Value16.value.dp)
            )
            // The large bottom padding separates these header bars from the list rows that follow.
            ShimmerItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = ComposeConstants.Value40.value.dp),
                shape = RoundedCornerShape(ComposeConstants.Value16.value.dp)
            )
            // The count of eight sets how many list rows the placeholder shows; each row has the
            // same height and bottom spacing.
            repeat(8) {
                ShimmerItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = ComposeConstants.Value8.value.dp),
                    height = ComposeConstants.Value64.value.dp,
                    shape = RoundedCornerShape(ComposeConstants.Value16.value.dp)
                )
            }
        }
    }
}

/**
 * Placeholder shown while only the widget data loads. Unlike the full shimmer, its column has no
 * horizontal padding, so each item applies its own start and end padding.
 */
@Composable
private fun MainCommonWidgetShimmerContent(
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()

    ShimmerView(
        modifier = modifier
            .verticalScroll(scrollState),
        colorId = R.color.color_white_100
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The card uses the same height and corner radius as the full shimmer's first card,
            // but with a smaller top offset.
            ShimmerItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = ComposeConstants.Value40.value.dp,
                        start = ComposeConstants.Value16.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    ),
                height = ComposeConstants.Value180.value.dp,
                shape = RoundedCornerShape(ComposeConstants.Value32.value.dp)
            )
            // Modifier order matters here: padding comes before background, so the white rounded
            // fill is drawn inside the padded area, not under the margins.
            ShimmerItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = ComposeConstants.Value120.value.dp,
                        start = ComposeConstants.Value16.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    )
                    .background(
                        color = colorResource(id = R.color.color_white_100),
                        shape = RoundedCornerShape(ComposeConstants.Value32.value.dp)
                    ),
                shape = RoundedCornerShape(ComposeConstants.Value16.value.dp),
            )
            // Four rows with horizontal padding only, so consecutive rows touch vertically. In the
            // full shimmer the eight rows each get bottom spacing.
            repeat(4) {
                ShimmerItem(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = ComposeConstants.Value16.value.dp),
                    height = ComposeConstants.Value64.value.dp,
                    shape = RoundedCornerShape(ComposeConstants.Value16.value.dp)
                )
            }
        }
    }
}

/**
 * Collects every data flow from the view model and builds one lazy list. It shows the widget,
 * address, stories and optional bonuses, then filters, then either recommended or nearby offers.
 * The last list item is a white rounded card holding categories, brands, malls, seen offers,
 * actions, the support block and an optional button. Some flows are unwrapped with by, while
 * others stay State objects, so the receiving block reads .value itself.
 */
@Composable
private fun MainContent(
    model: MainCommonScreenViewModel,
    navigationStory: (StoryItem) -> Unit,
    navigationFilter: (QuickFilterItem) -> Unit,
    navigationWidget: (WidgetItem) -> Unit,
    navigationWidgetAdditional: (WidgetItem) -> Unit,
    navigationWidgetClose: (WidgetItem) -> Unit,
    navigationCategory: (CategoryFilterItem, Int) -> Unit,
    navigationSupport: () -> Unit,
    navigationCall: (String) -> Unit,
    navigationTasks: () -> Unit,
    navigationCategories: () -> Unit,
    navigationSnilsAddValue: (String) -> Unit,
    navigationSnilsFocusChange: () -> Unit,
    navigationTaskSupport: (WidgetItem) -> Unit,
    navigationTaskReload: (WidgetItem) -> Unit,
    navigationAddress: () -> Unit,
    navigationBrand: (BrandFilterItem, Int) -> Unit,
    navigationBrands: () -> Unit,
    navigationMall: (MallFilterItem, Int) -> Unit,
    navigationMalls: () -> Unit,
    navigationRecommender: (OfferRecommenderFilterItem, Int) -> Unit,
    navigationRecommenders: (QuickFilterItem) -> Unit,
    navigationNearbyOffer: (OfferRecommenderFilterItem, Int) -> Unit,
    navigationNearbyOffers: () -> Unit,
    navigationSeen: (OfferSeenFilterItem, Int) -> Unit,
    navigationSeens: () -> Unit,
    navigationAction: (ActionViewItem, Int) -> Unit,
    navigationActions: () -> Unit,
    navigationAnimation: () -> Unit,
    navigationBonus: (BonusViewItem) -> Unit,
    navigationBonusDeeplink: (BonusViewItem) -> Unit,
    navigationBonusInfo: (BonusViewItem) -> Unit,
    navigationBonuses: () -> Unit,
) {
    // itemState supplies every block title and subtitle, plus the support phone and the bottom
    // button text. Because it is delegated, a change to it recomposes this whole function.
    val itemState by model.itemState.collectAsState()
    val widgetData by model.widgetData.collectAsState()
    // Lists such as stories, filters and categories are passed to their blocks as State, so only
    // the block that reads them recomposes when they change.
    val storiesData = model.storiesData.collectAsState()
    val filtersData = model.filtersData.collectAsState()
    val categoriesData = model.categoriesData.collectAsState()
    val categoriesAnimationData = model.categoriesAnimationData.collectAsState()
    val brandsData = model.brandsData.collectAsState()
    // addressData and widgetData are unwrapped with by, because they are used directly for
    // decisions in this function.
    val addressData by model.addressData.collectAsState()
    val offersRecommenderData = model.offersRecommenderData.collectAsState()
    val offersNearbyData = model.offersNearbyData.collectAsState()
    val offersSeenData = model.offersSeenData.collectAsState()
    val actionsData = model.actionsData.collectAsState()
    val bonusesData = model.bonusesData.collectAsState()
    val mallsData = model.mallsData.collectAsState()
    // errorInputState is taken as the view model exposes it, not collected. It goes to the widget
    // block, and the primary and secondary clicks reset it through setError(false).
    val errorInputState = model.errorInputState

    // Spacing values are read once per composition and reused across several padding and shape
    // calls below.
    val value16 = ComposeConstants.Value16.value.dp
    val value8 = ComposeConstants.Value8.value.dp
    val value12 = ComposeConstants.Value12.value.dp
    val value0 = ComposeConstants.Value0.value.dp
    val value20 = ComposeConstants.Value20.value.dp

    val listState = rememberLazyListState()
    val buttonVisible = remember { mutableStateOf(!listState.canScrollBackward && !listState.canScrollForward) }
    val endOfListReached by remember {
        derivedStateOf {
            listState.canScrollForward
        }
    }
    val startOfListReached by remember {
        derivedStateOf {
            listState.canScrollBackward
        }
    }

    val context = LocalContext.current
    // The colour resource is resolved to an ARGB int through the context on each composition, then
    // wrapped in Color for the column background.
    val blackColor = ContextCompat.getColor(context, R.color.color_black_10)

    // Holds the bottom padding handed to the support block. It starts at value12, and in this
    // function it is only ever read.
    val buttonHeight = remember {
        mutableStateOf(
            value12
        )
    }

    val isScrollingUp = listState.isScrollingUp()
    LaunchedEffect(
        key1 = endOfListReached,
        key2 = startOfListReached,
        key3 = isScrollingUp
    ) {
        buttonVisible.value = endOfListReached && !startOfListReached
    }

    val lcOwner = LocalLifecycleOwner.current
    // currentStateFlow is a StateFlow of lifecycle states, so it is collected without an initial
    // value and updates on every transition.
    val lifecycleState by lcOwner.lifecycle.currentStateFlow.collectAsState()
    // The effect restarts on each lifecycle change, but it scrolls only when the state is RESUMED.
    // As a result, every return of the screen to the foreground puts the list back at its first
    // item.
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.State.RESUMED) {
            listState.scrollToItem(0)
        }
    }

    // innerPadding from the Scaffold is applied to the inner column, so content is not drawn under
    // any Scaffold slots.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        floatingActionButton = {},
        floatingActionButtonPosition = FabPosition.Center,
    ) { innerPadding ->
        CompositionLocalProvider(LocalOverscrollFactory provides null) {
            // This column sits inside a provider that sets LocalOverscrollFactory to null, so the
            // list shows no overscroll effect at its ends.
            Column(
                modifier = Modifier
                    .let {
                        // Status-bar padding is added only when there is no widget. For example,
                        // with a widget present the column starts at the very top of the screen,
                        // and with widgetData null it starts below the status bar.
                        if (widgetData != null)
                            it
                        else
                            it.statusBarsPadding()
                    }
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(Color(blackColor))
            ) {
                // weight(1f) gives the list all the height left in the column, and the list is the
                // only child.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    state = listState,
                ) {
                    // This item is always emitted, even when widgetData is null, so the widget
                    // slot stays index 0 and the items after it keep stable positions. In the null
                    // case it is empty.
                    item {
                        // let runs the block only for a non-null widget value.
                        widgetData?.let {
                            MainWidgetContent(
                                widget = it,
                                onWidgetClick = navigationWidget,
                                onWidgetClose = navigationWidgetClose,
                                onWidgetAdditionalClick = navigationWidgetAdditional,
                                state = errorInputState,
                                onTextClick = navigationSnilsAddValue,
                                onPrimaryClick = {
                                    model.setError(false)
                                },
                                onSecondaryClick = {
                                    navigationSnilsFocusChange()
                                    model.setError(false)
                                },
                                onItemClick = navigationTaskSupport,
                                onItemLongClick = navigationTaskReload
                            )
                        }
                    }
                    item {
                        MainAddressContent(
                            onAddressClick = navigationAddress,
                            label = addressData
                        )
                    }
                    item {
                        MainStoriesContent(
                            stories = storiesData,
                            onStoryClick = navigationStory
                        )
                    }
                    // Bonuses add a list item only when the collected list is non-empty. That
                    // changes the index of every item after it.
                    if (bonusesData.value.isNotEmpty()) {
                        item {
                            MainBonusesContent(
                                title = itemState.bonusesTitle,
                                subtitle = itemState.bonusesSubtitle,
                                bonuses = bonusesData,
                                onBonusesAction = navigationBonuses,
                                onDeeplinkAction = navigationBonusDeeplink,
                                onInfoAction = navigationBonusInfo,
                                onBonusAction = navigationBonus
                            )
                        }
                    }
                    item {
                        MainFiltersContent(
                            filters = filtersData,
                            onFilterClick = navigationFilter
                        )
                    }
                    // Recommended offers take this slot when any exist. Otherwise the same
                    // composable shows nearby offers, with nearby titles and callbacks, even if
                    // the nearby list is empty.
                    if (offersRecommenderData.value.isNotEmpty()) {
                        item {
                            MainRecommenderContent(
                                title = itemState.recommenderTitle,
                                subtitle = itemState.recommenderSubtitle,
                                offers = offersRecommenderData,
                                onOfferClick = navigationRecommender,
                                onOffersClick = {
                                    filtersData.value.firstOrNull { it.type == QuickFilterType.IsForYou }?.let { item ->
                                        navigationRecommenders(item)
                                    }
                                },
                            )
                        }
                    } else {
                        item {
                            MainRecommenderContent(
                                title = itemState.nearbyTitle,
                                subtitle = itemState.nearbySubtitle,
                                offers = offersNearbyData,
                                onOfferClick = navigationNearbyOffer,
                                onOffersClick = navigationNearbyOffers,
                            )
                        }
                    }
                    item {
                        // The padding around the background spaces the white card from its
                        // neighbours, and the padding after it insets the card's content.
                        Column(
                            modifier = Modifier
                                .padding(
                                    top = value8,
                                    bottom = value16
                                )
                                .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(value20)
                                )
                                .padding(
                                    top = value12,
                                    bottom = value16
                                )
                        ) {
                            // Top spacing depends on whether the bonuses item is present: value8
                            // when bonuses exist, value12 otherwise.
                            MainCategoriesContent(
                                modifier = Modifier
                                    .padding(top = if (bonusesData.value.isNotEmpty()) value8 else value12),
                                title = itemState.categoryTitle,
                                subtitle = itemState.categorySubtitle,
                                categories = categoriesData,
                                animation = categoriesAnimationData,
                                onCategoryClick = navigationCategory,
                                onCategoriesClick = navigationCategories,
                                onAnimation = navigationAnimation
                            )
                            MainBrandsContent(
                                title = itemState.brandTitle,
                                subtitle = itemState.brandSubtitle,
                                brands = brandsData,
                                onBrandClick = navigationBrand,
                                onBrandsClick = navigationBrands
                            )
                            MainMallsContent(
                                title = itemState.mallsTitle,
                                subtitle = itemState.mallsSubtitle,
                                offers = mallsData,
                                onOfferClick = navigationMall,
                                onOffersClick = navigationMalls
                            )
                            MainSeenContent(
                                title = itemState.seenTitle,
                                subtitle = itemState.seenSubtitle,
                                offers = offersSeenData,
                                onOfferClick = navigationSeen,
                                onOffersClick = navigationSeens
                            )
                            MainActionsContent(
                                title = itemState.actionsTitle,
                                subtitle = itemState.actionsSubtitle,
                                actions = actionsData,
                                onActionClick = navigationAction,
                                onActionsClick = navigationActions
                            )
                            // The call lambda reads itemState when tapped, so it dials the phone
                            // from the latest state, not the one present when the block was
                            // composed.
                            MainCommonQuestionContent(
                                supportTitle = itemState.questionTitle,
                                supportText = itemState.questionSubtitle,
                                supportButton = itemState.questionButton,
                                supportCall = itemState.questionTitleCall,
                                supportPhone = itemState.phone,
                                supportCallTime = itemState.questionSubtitleCall,
                                bottomPadding = buttonHeight.value,
                                navigationSupport = navigationSupport,
                                navigationCall = {
                                    navigationCall(itemState.phone)
                                }
                            )
                            // The bottom button appears only when its text is non-empty, and a tap
                            // on it goes to navigationTasks.
                            if (itemState.button.isNotEmpty()) {
                                ActiveBlurButton(
                                    modifier = Modifier,
                                    text = itemState.button,
                                    state = ButtonState.MediumPurple,
                                    bottomPadding = value0,
                                    onClick = navigationTasks
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
