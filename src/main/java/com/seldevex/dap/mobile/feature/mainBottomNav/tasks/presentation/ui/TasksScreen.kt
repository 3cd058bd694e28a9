/*
 * Renders the tasks tab: a navigation bar titled from the view model, then either tab-switched
 * task lists or a registration prompt, chosen by the view model's screen state. TasksScreen
 * collects the top-level flows, TasksDefaultContent connects the tabs to the navigation callbacks
 * and the view model's selected tab, and the two TasksContent overloads choose between empty or
 * error content and the paged list with pull-to-refresh. Load-more requests come from list layout:
 * once the last item is visible and no bottom load is running, the callback fires with the
 * selected status. System back presses go to navigationBack.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.data.TasksScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.viewModel.TasksScreenViewModel
import com.seldevex.dap.mobile.uikit.block.UnAuthBlock
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.tasks.blocks.TabsContent
import com.seldevex.dap.mobile.uikit.screens.tasks.blocks.TasksEmptyContent
import com.seldevex.dap.mobile.uikit.screens.tasks.blocks.TasksMainContent
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TasksScreen(
    viewModel: TasksScreenViewModel,
    modifier: Modifier = Modifier,
    navigationBack: () -> Unit,
    navigationAction: (TasksItem) -> Unit,
    navigationLoadMore: (TaskStatus) -> Unit,
    navigationReload: (TaskStatus) -> Unit,
    navigationTab: (TaskStatus) -> Unit,
    navigationRegistration: () -> Unit,
) {

    // collectAsState subscribes to the view model flows, so any new emission recomposes this
    // screen with the latest title and state.
    val itemState = viewModel.itemState.collectAsState()
    val screenState = viewModel.screenState.collectAsState()
    val context = LocalContext.current
    // The background colour is read from resources through the current context on each composition
    // rather than from a theme.
    val whiteColor = ContextCompat.getColor(context, R.color.color_white)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color(whiteColor))
            .testTag("TasksScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        //MARK: NavigationBar
        NavigationBar(
            state = NavigationBarState.DefaultEmpty,
            titleText = itemState.value.title,
        )

        // Both branches get weight(1f) inside the column, so the content fills the height left
        // under the navigation bar.
        when(screenState.value) {
            ScreenState.Default -> {
                TasksDefaultContent(
                    Modifier.fillMaxSize().weight(1f),
                    viewModel,
                    navigationAction,
                    navigationLoadMore,
                    navigationReload,
                    navigationTab,
                )
            }
            ScreenState.UnAuth -> {
                TasksUnAuthContent(
                    Modifier.fillMaxSize().weight(1f),
                    itemState.value,
                    navigationRegistration,
                )
            }
        }

    }

    // Passing true keeps the handler enabled while the screen is composed, so the system back
    // gesture always calls navigationBack instead of the default back behaviour.
    BackHandler(true) {
        navigationBack()
    }

}

@Composable
private fun TasksDefaultContent(
    modifier: Modifier,
    model: TasksScreenViewModel,
    navigationAction: (TasksItem) -> Unit,
    navigationLoadMore: (TaskStatus) -> Unit,
    navigationReload: (TaskStatus) -> Unit,
    navigationTab: (TaskStatus) -> Unit,
) {

    // Several of these State objects are passed down unread, so that reading them, and the
    // recomposition that follows, happens in the child composables.
    val tabsState = model.tabsState.collectAsState()
    val tasksState = model.tasksState.collectAsState()
    val loadingBottomData = model.loadingBottomData.collectAsState()
    val loadingTopData = model.loadingTopData.collectAsState()
    val itemSelectedState = model.itemSelectedState.collectAsState()
    val errorText = model.errorTextData.collectAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        //MARK: TabsContent
        TabsContent(
            tabs = tabsState.value,
            selectedTab = itemSelectedState,
            onClick = { taskStatus ->
                if (itemSelectedState.value.status != taskStatus) {
                    // The navigation callback runs before the view model's selection changes.
                    // Tapping the tab that is already selected does neither.
                    navigationTab(taskStatus)
                    model.setItemSelected(taskStatus)
                }
            },
        )

        // The load and reload lambdas read itemSelectedState when they are invoked, so they use
        // the tab selected at that moment rather than at composition.
        TasksContent(
            Modifier
                .fillMaxSize()
                .weight(1f),
            itemSelectedState.value,
            errorText.value,
            tasksState,
            loadingBottomData,
            loadingTopData,
            navigationAction,
            loadDataModel = { navigationLoadMore(itemSelectedState.value.status) },
            reloadDataModel = { navigationReload(itemSelectedState.value.status) },
        )

    }

}

/**
 * Shows only the unauthorised block, built from the unAuthItem part of the screen item, with the
 * registration callback.
 */
@Composable
private fun TasksUnAuthContent(
    modifier: Modifier,
    item: TasksScreenViewModelItem,
    navigationRegistration: () -> Unit,
) {

    //MARK: UnAuthBlock
    UnAuthBlock(
        modifier = modifier,
        item = item.unAuthItem,
        navigationRegistration = navigationRegistration,
    )

}

/**
 * An empty task map shows TasksEmptyContent with the tab and the error text, padded by
 * ComposeConstants.Value16. Any non-empty map shows the list. errorText defaults to an empty
 * string.
 */
@Composable
private fun TasksContent(
    modifier: Modifier,
    item: TaskTabItem,
    errorText: String = "",
    tasksState: State<Map<String, List<TasksItem>>>,
    loadingBottomData: State<Boolean>,
    loadingTopData: State<Boolean>,
    navigationAction: (TasksItem) -> Unit,
    loadDataModel: () -> Unit,
    reloadDataModel: () -> Unit,
) {
    val padding = ComposeConstants.Value16.value.dp

    if (tasksState.value.isEmpty()) {
        TasksEmptyContent(
            modifier = modifier
                .fillMaxWidth()
                .padding(padding),
            tab = item,
            text = errorText,
        )
    } else {
        // This resolves to the overload without item, because item has no default here and is not
        // passed, so the call is not recursive.
        TasksContent(
            modifier = modifier,
            loadingBottomData = loadingBottomData,
            loadingTopData = loadingTopData,
            tasksState = tasksState,
            navigationAction = navigationAction,
            loadDataModel = loadDataModel,
            reloadDataModel = reloadDataModel,
        )
    }

}

@Composable
private fun TasksContent(
    modifier: Modifier,
    loadingBottomData: State<Boolean>,
    loadingTopData: State<Boolean>,
    tasksState: State<Map<String, List<TasksItem>>>,
    navigationAction: (TasksItem) -> Unit,
    loadDataModel: () -> Unit,
    reloadDataModel: () -> Unit,
) {

    // Accumulates every scroll delta that the outer scrollable reports.
    val offsetState = remember { mutableFloatStateOf(0f) }
    val listState = rememberLazyListState()

    // True when the last list item is visible
    val isAtEnd by remember {
        derivedStateOf {
            // Example: with 20 items, a last visible index of 19 gives true and 17 gives false.
            // With no visible items, as when the list is empty, the result is false.
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                ?.let { lastIndex -> lastIndex == listState.layoutInfo.totalItemsCount - 1 } ?: false
        }
    }

    // This check runs in an effect keyed on both flags, so loadDataModel fires once each time the
    // last item becomes visible or loadingBottomData turns false, not on every recomposition.
    LaunchedEffect(isAtEnd, loadingBottomData.value) {
        if (isAtEnd && !loadingBottomData.value) {
            loadDataModel()
        }
    }

    // Returning the full delta tells the scrollable that all of it was consumed.
    val scrollableState = rememberScrollableState { delta ->
        offsetState.floatValue += delta
        delta
    }

    // The vertical scrollable modifier wraps the whole pull-to-refresh area, with offsetState as
    // its only consumer.
    Box(
        modifier = modifier.scrollable(
            state = scrollableState,
            orientation = Orientation.Vertical,
        ),
        contentAlignment = Alignment.TopStart,
    ) {

        // The refresh indicator follows the loadingTopData state, and pulling calls
        // reloadDataModel for the currently selected status.
        LoadingPullToRefresh(
            isRefreshing = loadingTopData,
            onRefresh = reloadDataModel,
        ) {
            // The same listState that isAtEnd observes is handed to the list, so the end detection
            // reflects this list's layout.
            TasksMainContent(
                listState = listState,
                items = tasksState,
                loadingBottom = loadingBottomData,
                onClick = navigationAction,
            )
        }

    }

}
