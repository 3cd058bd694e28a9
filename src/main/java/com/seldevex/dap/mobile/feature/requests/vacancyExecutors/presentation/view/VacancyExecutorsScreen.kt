/*
 * Renders a screen of executors for a vacancy and switches its body on the view model's
 * VacancyExecutorsState. VacancyExecutorsScreen draws the purple navigation bar with segment tabs
 * and an add action, then hands the rest to MainContent. MainContent shows full-area empty or
 * loading views for the first load; otherwise it shows MainSearchContent, a lazy list with a
 * sticky header, a search input, rows for the state and a bottom progress row. Apart from clearing
 * focus, user actions go up through callbacks, and both MainContent and MainSearchContent keep
 * their own copy of the latest search text for the callbacks that need it.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsState
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.viewModel.VacancyExecutorsViewModelScreen
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.SegmentsView
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.StateExecutorEmpty
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.StateExecutorError
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.ExecutorSuggestInput
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.ItemExecutor
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.mainBlocks.StateLoading
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Top-level screen: it reads only segmentData from the view model itself and passes the view model
 * on to MainContent for the other flows. The add-user action always opens a new invite with an
 * empty search string, while invites started from the body pass the text last searched.
 */
@Composable
fun VacancyExecutorsScreen(
    viewModel: VacancyExecutorsViewModelScreen,
    segmentSelected: (Int) -> Unit,
    navigationBack: () -> Unit,
    navigationInviteNew: (search: String) -> Unit,
    navigationInvite: (item: ExecutorItem) -> Unit,
    navigationInviteRepeat: (item: ExecutorItem) -> Unit,
    navigationLoadMore: (search: String) -> Unit,
    navigationFocusSearch: () -> Unit,
    navigationSearch: (search: String) -> Unit,
    navigationCopy: (item: ExecutorItem) -> Unit,
    navigationInviteBusy: (item: ExecutorItem) -> Unit,
    navigationInviteDelete: (search: String, item: ExecutorItem) -> Unit
) {
    // Collected as Compose state, so a new segment list from the view model recomposes the segment
    // tabs.
    val segmentData by viewModel.segmentData.collectAsState()
    // Resource colours become Compose Colors on each composition; white100 fills the screen behind
    // everything and purple fills the navigation bar.
    val white100 = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white_100))
    val purple = Color(ContextCompat.getColor(LocalContext.current, R.color.color_purple_100))
    // Held so that a tap on the body and the first composition can both clear focus.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .statusBars()
            .background(white100)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            state = NavigationBarState.Default,
            backgroundColor = purple,
            onBackAction = navigationBack,
            rightItems = listOf(
                MenuAction(
                    resId = R.drawable.bxs_user_add,
                    onClickAction = { navigationInviteNew("") }
                )
            ),
            extraContent = {
                SegmentsView(segmentData, segmentSelected = segmentSelected)
            }
        )
        // Remembered so the same source survives recomposition; it exists only so the click can
        // use indication = null, which means a background tap shows no ripple.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        MainContent(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // A tap on any part of the body that does not handle the tap itself drops
                    // focus, so the search field loses focus and its keyboard closes.
                    focusManager.clearFocus()
                },
            onLoadMore = navigationLoadMore,
            onInviteNew = navigationInviteNew,
            onInvite = navigationInvite,
            onInviteRepeat = navigationInviteRepeat,
            onFocusSearch = navigationFocusSearch,
            onSearch = navigationSearch,
            onCopy = navigationCopy,
            onInviteBusy = navigationInviteBusy,
            onInviteDelete = navigationInviteDelete,
            screen = viewModel
        )
    }

    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions; the screen therefore opens with no focused field.
    LaunchedEffect(Unit) {
        focusManager.clearFocus()
    }
    // Always enabled, so the system back action is routed to navigationBack while this screen is
    // shown.
    BackHandler(enabled = true) {
        navigationBack()
    }
}

/**
 * Chooses the body for the current state: the two first-load states fill the whole area, and every
 * other state goes to MainSearchContent. It binds its own searchText into onInviteNew and
 * onInviteDelete, so MainSearchContent can call them without knowing the query.
 */
@Composable
private fun MainContent(
    modifier: Modifier,
    screen: VacancyExecutorsViewModelScreen,
    onLoadMore: (search: String) -> Unit,
    onInviteNew: (search: String) -> Unit,
    onInvite: (item: ExecutorItem) -> Unit,
    onInviteRepeat: (item: ExecutorItem) -> Unit,
    onFocusSearch: () -> Unit,
    onSearch: (search: String) -> Unit,
    onCopy: (item: ExecutorItem) -> Unit,
    onInviteBusy: (item: ExecutorItem) -> Unit,
    onInviteDelete: (search: String, item: ExecutorItem) -> Unit
) {
    val stateData by screen.stateData.collectAsState()
    val screenItem by screen.screenItemData.collectAsState()
    // Remembered here, above the state switch, so it keeps its value while the body moves between
    // the first-load views and the search list; it starts empty, so an invite from EmptyFirst
    // before any search passes an empty string.
    var searchText by remember {
        mutableStateOf("")
    }

    when (stateData) {
        VacancyExecutorsState.EmptyFirst -> {
            // EmptyFirst takes its text, button label and icon from screenItem; the button starts
            // a new invite with the current searchText.
            StateExecutorEmpty(
                modifier = modifier,
                text = screenItem.textInviteEmpty,
                button = screenItem.buttonInviteEmpty,
                icon = screenItem.imageInviteEmpty,
                action = { onInviteNew(searchText) }
            )
        }

        VacancyExecutorsState.LoadingFirst -> {
            // The same loading view the list uses, shifted down by the Value60 top padding and
            // still carrying the body's focus-clearing modifier.
            StateLoading(
                modifier = modifier.padding(top = ComposeConstants.Value60.value.dp)
            )
        }

        else -> {
            // onSearch records the text before forwarding it, so a later invite or delete from the
            // list carries the last query sent.
            MainSearchContent(
                modifier = modifier,
                screen = screen,
                onLoadMore = onLoadMore,
                onInviteNew = { onInviteNew(searchText) },
                onInvite = onInvite,
                onInviteRepeat = onInviteRepeat,
                onFocusSearch = onFocusSearch,
                onSearch = {
                    searchText = it
                    onSearch(it)
                },
                onCopy = onCopy,
                onInviteBusy = onInviteBusy,
                onInviteDelete = { onInviteDelete(searchText, it) },
            )
        }
    }
}

/**
 * Draws the search list and drives paging, sticky-header highlighting and the overlay loader from
 * the view model's flows. The Box is the focus-clearing surface passed in as modifier, and its
 * LazyColumn always starts with the header slot and the search input, followed by the rows for
 * stateData and, while a bottom load runs, a progress row.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun MainSearchContent(
    modifier: Modifier,
    screen: VacancyExecutorsViewModelScreen,
    onLoadMore: (search: String) -> Unit,
    onInviteNew: () -> Unit,
    onInvite: (item: ExecutorItem) -> Unit,
    onInviteRepeat: (item: ExecutorItem) -> Unit,
    onFocusSearch: () -> Unit,
    onSearch: (search: String) -> Unit,
    onCopy: (item: ExecutorItem) -> Unit,
    onInviteBusy: (item: ExecutorItem) -> Unit,
    onInviteDelete: (item: ExecutorItem) -> Unit
) {
    // Each collected flow recomposes this function when it emits; items feeds the rows, and
    // loadingBottomData feeds both the bottom progress row and the paging guard.
    val items by screen.itemsState.collectAsState()
    val isLoadMoreData by screen.loadingBottomData.collectAsState()
    val stateData by screen.stateData.collectAsState()
    val screenItem by screen.screenItemData.collectAsState()
    val errorData by screen.errorData.collectAsState()
    val inviteData by screen.inviteData.collectAsState()

    // Spacing comes from ComposeConstants: Value16 gives the horizontal insets and the highlighted
    // header's elevation, and Value8 gives the header row's vertical padding.
    val horizontal16 = ComposeConstants.Value16.value.dp
    val vertical16 = ComposeConstants.Value16.value.dp
    val paddingSpace = ComposeConstants.Value8.value.dp
    // These hold the header text once the header has crossed the threshold lines; only the
    // header's onGloballyPositioned writes them and only its highlight check reads them.
    var stickyHeaderCurrent: String? by remember {
        mutableStateOf(null)
    }
    var stickyHeaderPrev: String? by remember {
        mutableStateOf(null)
    }
    // The query this list last sent, used as the argument of onLoadMore so that every page is
    // requested for the same search; it is separate from MainContent's searchText and starts empty
    // whenever this function enters composition.
    var search by remember { mutableStateOf("") }
    // Kept as colour ints and wrapped in Color where used: white is the header background and
    // black the header text.
    val white = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val black = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    /*** Loading Pagination */
    val itemsState = mutableStateOf(items)
    var scrollState by remember { mutableFloatStateOf(0f) }
    val itemsLazyListState = rememberLazyListState()
    // Inside remember, derivedStateOf recomputes from the layout info but only notifies readers
    // when the true/false result changes, so the paging effect is not relaunched on every scrolled
    // pixel. Example: with the header, the search input and 10 executor rows, totalItemsCount is
    // 12, so the flag turns true when index 11 is the last visible row. With nothing visible,
    // lastOrNull is null and the check is false.
    val isAtEndOfList by remember {
        derivedStateOf {
            val lastVisibleItem = itemsLazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem?.index == itemsLazyListState.layoutInfo.totalItemsCount - 1
        }
    }
    // Paging runs as an effect: when the last visible row is the last row of the shown list and no
    // bottom load is in progress, the next page is requested with the current search text.
    LaunchedEffect(isAtEndOfList, isLoadMoreData, stateData) {
        // Only the List state pages; every other state never calls onLoadMore. The effect is keyed
        // on all three values, so it runs again when a bottom load finishes, and if the new rows
        // still leave the end in view the next page is requested at once.
        if (isAtEndOfList && !isLoadMoreData && stateData == VacancyExecutorsState.List) {
            onLoadMore(search)
        }
    }
    /*** Loading Pagination */

    Box(
        modifier = modifier.scrollable(
            orientation = Orientation.Vertical,
            state = rememberScrollableState { delta ->
                scrollState += delta
                // Returning the full delta reports that the outer Box consumed all of the scroll
                // it received.
                delta
            }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The list has its own state, which both the end-of-list check and the header highlight
        // read; it fills the Box's height and scrolls inside it.
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            state = itemsLazyListState
        ) {
            // The header is keyed by its text, so a new textInvite gives it a new key and
            // therefore a new item.
            val stickyText = screenItem.textInvite
            stickyHeader(key = stickyText) {
                // The header is highlighted once it has reached the top area and the list is scrolled
                val state = (stickyText == stickyHeaderCurrent || stickyText == stickyHeaderPrev) &&
                        itemsLazyListState.firstVisibleItemScrollOffset > 0
                // A highlighted header gets a translucent black shadow spot and Value16 elevation;
                // when it is not highlighted, both drop to transparent and zero.
                val backgroundState = if (state) Color.Black.copy(alpha = 0.08f) else Color.Transparent
                val colorState = if (state) Color(white) else Color(white)
                val elevationSticky = if (state) vertical16 else 0.dp
                // Each visual value eases to its target over 100 ms with linear easing instead of
                // jumping when the highlight toggles.
                val backgroundColor by animateColorAsState(
                    targetValue = colorState,
                    label = "",
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing)
                )
                val shadowColor by animateColorAsState(
                    targetValue = backgroundState,
                    label = "",
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing)
                )
                val shadowElevation by animateDpAsState(
                    targetValue = elevationSticky,
                    label = "",
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing)
                )
                // The thresholds are converted to pixels because positionInParent reports pixels;
                // the current threshold comes from Value0 and the previous one from Value30.
                val prevThresholdDp = ComposeConstants.Value30.value
                val currentThresholdDp = ComposeConstants.Value0.value
                val prevThresholdPx = getPxFromDp(prevThresholdDp, LocalContext.current)
                val currentThresholdPx = getPxFromDp(currentThresholdDp, LocalContext.current)

                // An empty textInvite draws no header content.
                if (screenItem.textInvite.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            // The header is always the list's first item.
                            .itemPosition(position = 0)
                            .onGloballyPositioned { layoutCoordinates ->
                                when (layoutCoordinates.positionInParent().y < currentThresholdPx) {
                                    // A header whose top lies above the current threshold sets the
                                    // current marker; for example, with that threshold at 0 px, a
                                    // header at y = -4 px sets it.
                                    true -> {
                                        stickyHeaderCurrent = stickyText
                                    }

                                    else -> {
                                        // Otherwise a header above the previous threshold sets the
                                        // previous marker, e.g. y = 20 px against a 60 px
                                        // threshold. Neither marker is set back to null here, so
                                        // after the first crossing the highlight depends only on
                                        // firstVisibleItemScrollOffset being above zero.
                                        when (layoutCoordinates.positionInParent().y < prevThresholdPx) {
                                            true -> {
                                                stickyHeaderPrev = stickyText
                                            }

                                            else -> {}
                                        }
                                    }
                                }
                            }
                            .shadow(
                                elevation = shadowElevation,
                                spotColor = shadowColor
                            )
                            .background(backgroundColor),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title on the left takes the remaining width through weight, and
                        // inviteData sits at its natural width on the right.
                        Row(
                            modifier = Modifier.padding(horizontal = horizontal16, vertical = paddingSpace),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            TextContent(
                                text = stickyText,
                                textState = TextState.SiriusTextFieldsSmall,
                                textColor = black,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(end = horizontal16)
                            )

                            TextContent(
                                modifier = Modifier,
                                text = inviteData,
                                textState = TextState.SiriusTextFieldsSmall,
                                textColor = black,
                            )
                        }
                    }
                } else {
                    // The list cannot place a sticky header that lays out nothing, so an empty box stands in
                    Box(Modifier)
                }
            }

            // Keyed by the hint text, so the input keeps its identity across recompositions as
            // long as the hint stays the same.
            item(key = screenItem.hintSearch) {
                // A search stores the query locally for paging and then calls onSearch, which in
                // MainContent also updates its searchText; focus events go straight to
                // onFocusSearch.
                ExecutorSuggestInput(
                    hint = screenItem.hintSearch,
                    actionSearch = {
                        search = it
                        onSearch(it)
                    },
                    actionFocus = onFocusSearch
                )
            }

            // The rows after the search input depend on stateData; any state not listed here adds
            // no rows.
            when (stateData) {
                VacancyExecutorsState.LoadingSearch -> {
                    item {
                        // Built on the screen modifier, so this row also carries the
                        // focus-clearing click; fillParentMaxHeight makes it as tall as the list
                        // viewport, with the Value60 padding pushing it down.
                        StateLoading(
                            modifier = modifier.fillParentMaxHeight().padding(top = ComposeConstants.Value60.value.dp)
                        )
                    }
                }

                // Loading keeps the current rows in place, and the full-size loader is drawn over
                // them after the list.
                VacancyExecutorsState.List, VacancyExecutorsState.Loading -> {
                    // Rows come from itemsState, the value of items at this composition; no keys
                    // are given, so rows are identified by their position.
                    items(itemsState.value) { item ->
                        val inviteText = screenItem.buttonInvite
                        val inviteTextRevoke =
                            screenItem.buttonInviteRepeat
                        val inviteTextDelete =
                            screenItem.buttonInviteDelete
                        val inviteTextBusy =
                            screenItem.buttonInviteBusy
                        // Each row receives all four button labels and all five actions, and each
                        // action is called with that row's ExecutorItem.
                        ItemExecutor(
                            item = item,
                            button = inviteText,
                            buttonDelete = inviteTextDelete,
                            buttonBusy = inviteTextBusy,
                            buttonRepeat = inviteTextRevoke,
                            actionInvite = onInvite,
                            actionInviteRepeat = onInviteRepeat,
                            actionCopy = onCopy,
                            actionInviteBusy = onInviteBusy,
                            actionInviteDelete = onInviteDelete,
                        )
                    }
                }

                VacancyExecutorsState.Error -> {
                    item {
                        // Shows errorData as its message and fills the viewport height.
                        StateExecutorError(
                            modifier = modifier.fillParentMaxHeight(),
                            text = errorData,
                            icon = R.drawable.bsx_search_placeholder,
                        )
                    }
                }

                VacancyExecutorsState.EmptySearch -> {
                    item {
                        // The button calls onInviteNew, which MainContent bound to its searchText,
                        // so the invite starts with the query that found nothing.
                        StateExecutorEmpty(
                            modifier = modifier.fillParentMaxHeight(),
                            text = screenItem.textInviteSearch,
                            button = screenItem.buttonInviteSearch,
                            icon = R.drawable.bsx_search_placeholder,
                            action = onInviteNew
                        )
                    }
                }

                else -> {}
            }

            // Added after every other row, so while a bottom load runs the list's last index
            // belongs to this row; even when it is in view, the !isLoadMoreData guard stops a
            // second request.
            if (isLoadMoreData) {
                item {
                    CircularProgress()
                }
            }
        }

        // Drawn after the list inside the Box, so in the Loading state it covers the rows; it also
        // uses the screen modifier, so a tap on it clears focus.
        if (stateData == VacancyExecutorsState.Loading) {
            StateLoading(modifier = modifier.fillMaxSize())
        }
    }
}
