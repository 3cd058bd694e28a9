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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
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
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.UnAuthBlock
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.SegmentsView
import com.seldevex.dap.mobile.uikit.screens.tasks.blocks.TasksMainBlock
import com.seldevex.dap.mobile.uikit.screens.tasks.blocks.TasksShimmerBlock
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Main screen for displaying and managing different task statuses.
 *
 * This composable displays tasks segmented by their status and allows the user
 * to interact with the tasks in various ways, such as loading more, reloading, or taking
 * actions on individual tasks.
 *
 * @param viewModel An instance of [TasksScreenViewModel] used to manage the state and data for this screen.
 * @param modifier A modifier to be applied to the outer [Column] element of this composable.
 * @param navigationBack A lambda to handle back navigation.
 * @param navigationLoadMore A lambda to load more tasks for a specific [TaskStatus]. It takes a [TaskStatus] as a parameter.
 * @param navigationReload A lambda to reload tasks for a specific [TaskStatus]. It takes a [TaskStatus] as a parameter.
 * @param navigationTab A lambda to handle tab selection. It takes the [TaskStatus] of the selected tab.
 * @param navigationRegistration A lambda to handle navigation to a registration screen.
 * @param navigationItemAction A lambda to handle actions on a specific task item. It takes the [TaskStatus] and [TasksItem] representing the item.
 * @param navigationMainAction A lambda to handle the main action for a task. It takes the [TaskStatus] and [TasksItem].
 * @param navigationAdditionalAction A lambda to handle additional actions for a task. It takes the [TaskStatus] and [TasksItem].
 * @param navigationBorderlessAction A lambda to handle borderless actions for a task. It takes the [TaskStatus] and [TasksItem].
 * @param navigationFavoriteAction A lambda to handle favoriting or unfavoriting a task. It takes the [TaskStatus] and [TasksItem].
 * @param navigationInstructionClick A lambda to handle clicks on task instructions. It takes the [TaskStatus] and [TasksItem].
 * @param navigationReloadAction A lambda to handle reloading a specific task item. It takes the [TaskStatus] and [TasksItem].
 * @param navigationMore A lambda invoked by the button of the empty tasks block.
 *
 * This composable handles displaying tasks based on their status, provides a navigation bar,
 * and processes user interactions such as task item actions and segment changes. It also includes
 * back navigation handling.
 */
@Composable
fun TasksMainScreen(
    viewModel: TasksScreenViewModel,
    modifier: Modifier = Modifier,
    navigationBack: () -> Unit,
    navigationLoadMore: (TaskStatus) -> Unit,
    navigationReload: (TaskStatus) -> Unit,
    navigationTab: (TaskStatus) -> Unit,
    navigationRegistration: () -> Unit,
    navigationItemAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationMainAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationAdditionalAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationBorderlessAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationFavoriteAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationInstructionClick: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationReloadAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationMore: () -> Unit,
) {
    // Both flows are collected here, so any new emission recomposes the navigation bar title and
    // the state switch.
    val itemState = viewModel.itemState.collectAsState()
    val screenState = viewModel.screenState.collectAsState()

    // The color is resolved from resources through the current Context on each recomposition and
    // wrapped into a Compose Color below.
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white)

    // testTag exposes "TasksScreen" to Compose UI test finders, so changing the string changes
    // what they must match.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(Color(backgroundColor))
                .testTag("TasksScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar has no navigation icon, and its title always comes from the view model's item
        // state.
        NavigationBar(
            state = NavigationBarState.DefaultEmpty,
            title = itemState.value.title,
        )

        // weight(1f) lets the content take the height left after the navigation bar, instead of
        // pushing the column past the screen.
        val contentModifier =
            Modifier
                .fillMaxSize()
                .weight(1f)

        // Every ScreenState value needs a branch here. A value without one renders nothing below
        // the navigation bar.
        when (screenState.value) {
            ScreenState.Default ->
                TasksDefaultContent(
                    modifier = contentModifier,
                    viewModel = viewModel,
                    navigationReload = navigationReload,
                    navigationLoadMore = navigationLoadMore,
                    navigationTab = navigationTab,
                    navigationItemAction = navigationItemAction,
                    navigationMainAction = navigationMainAction,
                    navigationAdditionalAction = navigationAdditionalAction,
                    navigationBorderlessAction = navigationBorderlessAction,
                    navigationReloadAction = navigationReloadAction,
                    navigationMore = navigationMore,
                    navigationInstructionClick = navigationInstructionClick,
                    navigationFavoriteAction = navigationFavoriteAction,
                )

            ScreenState.UnAuth ->
                TasksUnAuthContent(
                    modifier = contentModifier,
                    item = itemState.value,
                    navigationRegistration = navigationRegistration,
                )
        }
    }

    // The handler is enabled unconditionally, so system back is consumed here and routed to
    // navigationBack in both the default and the unauthenticated state.
    BackHandler(true) {
        navigationBack.invoke()
    }
}

/**
 * Private composable for displaying the content of tasks that are loaded and displayed.
 *
 * This composable handles the rendering of tasks, including managing scrolling behavior,
 * refreshing, and pagination. It uses [TasksMainBlock] to display the list of tasks, and
 * provides callbacks for different actions such as loading more tasks, refreshing the list,
 * and handling user interactions with tasks (e.g., clicking instructions, performing actions).
 *
 * @param modifier A modifier to be applied to the [Box] that contains the content.
 * @param isLoadingBottom A [State] indicating whether the content is currently loading more items at the bottom.
 * @param isLoadingTop A [State] indicating whether the content is currently refreshing.
 * @param tasksMap A [State] containing the current list of tasks, grouped by status.
 * @param onItemAction A lambda to handle actions on a specific task item. It takes the [TasksItem] as a parameter.
 * @param onMainAction A lambda to handle the main action for a task. It takes the [TasksItem] as a parameter.
 * @param onAdditionalAction A lambda to handle additional actions for a task. It takes the [TasksItem] as a parameter.
 * @param onBorderlessAction A lambda to handle borderless actions for a task. It takes the [TasksItem] as a parameter.
 * @param onFavoriteAction A lambda to handle favoriting or unfavoriting a task. It takes the [TasksItem] as a parameter.
 * @param onInstructionClick A lambda to handle clicks on task instructions. It takes the [TasksItem] as a parameter.
 * @param onReloadAction A lambda to handle reloading a specific task item. It takes the [TasksItem] as a parameter.
 * @param onLoadMore A lambda to load more tasks when the user scrolls to the end of the list.
 * @param onRefresh A lambda to refresh the task list.
 *
 * It tracks the list state to detect when the last item is visible,
 * and it triggers the [onLoadMore] callback accordingly unless more items are already loading.
 * The [LoadingPullToRefresh] component is used for pull-to-refresh functionality.
 */
@Composable
private fun TasksContent(
    modifier: Modifier,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    tasksMap: State<Map<String, List<TasksItem>>>,
    onItemAction: (item: TasksItem) -> Unit,
    onMainAction: (item: TasksItem) -> Unit,
    onAdditionalAction: (item: TasksItem) -> Unit,
    onBorderlessAction: (item: TasksItem) -> Unit,
    onFavoriteAction: (item: TasksItem) -> Unit,
    onInstructionClick: (item: TasksItem) -> Unit,
    onReloadAction: (item: TasksItem) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
) {
    // This value is held in a float state, so writes from the scroll callback are observable by
    // anything that reads it.
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    val listState = rememberLazyListState()
    // derivedStateOf recomposes this function only when the boolean flips, not on every scroll
    // frame that changes layoutInfo. For an empty list, lastOrNull() is null and totalItemsCount -
    // 1 is -1, so the check is false and an empty list never asks for more. With 20 items, it
    // becomes true once index 19 is laid out.
    val isLastItemVisible by remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    // This check runs during composition, not in an effect, so onLoadMore fires on every
    // recomposition while the last item is visible and isLoadingBottom is false. It relies on the
    // load-more handler setting loadingBottomData to true before the next frame. Otherwise the
    // same page can be requested again.
    if (isLastItemVisible&&!isLoadingBottom.value){
        onLoadMore.invoke()
    }

    // Returning the whole delta reports every scroll delta as consumed, so none of it is passed on
    // to scrollable parents of this Box. scrollOffset keeps a running float sum of those deltas.
    val scrollState =
        rememberScrollableState { giveScrollDelta ->
            scrollOffset.floatValue += giveScrollDelta
            giveScrollDelta
        }

    Box(
        modifier =
            modifier
                .scrollable(
                    scrollState,
                    Orientation.Vertical,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
            // The refresh hint follows isLoadingTop, so the refresh handler must clear
            // loadingTopData for the hint to go away.
            LoadingPullToRefresh(
                isHintVisible = isLoadingTop,
                onRefresh = onRefresh,
            ) {
                // The list gets the same listState that isLastItemVisible observes. Load-more
                // detection depends on this shared instance.
                TasksMainBlock(
                    listState = listState,
                    loadingBottom = isLoadingBottom,
                    items = tasksMap,
                    onItemClick = onItemAction,
                    onMainClick = onMainAction,
                    onAdditionalClick = onAdditionalAction,
                    onBorderlessClick = onBorderlessAction,
                    onFavoriteClick = onFavoriteAction,
                    onReload = onReloadAction,
                    onInstructionClick = onInstructionClick,
                )
        }
    }
}

/**
 * Private composable for displaying the default content of the tasks screen.
 *
 * This composable sets up the main layout, including segmented controls for different
 * task statuses, and delegates the rendering of task items to the [TasksContent] composable.
 * It also manages the state for the displayed tasks and interacts with the [TasksScreenViewModel].
 *
 * @param modifier A modifier to be applied to the main [Column] element.
 * @param viewModel An instance of [TasksScreenViewModel] used to manage the state and data for this screen.
 * @param navigationLoadMore A lambda to load more tasks for a specific [TaskStatus]. It takes a [TaskStatus] as a parameter.
 * @param navigationReload A lambda to reload tasks for a specific [TaskStatus]. It takes a [TaskStatus] as a parameter.
 * @param navigationTab A lambda to handle tab selection. It takes the [TaskStatus] of the selected tab.
 * @param navigationItemAction A lambda to handle actions on a specific task item. It takes the [TaskStatus] and [TasksItem] representing the item.
 * @param navigationMainAction A lambda to handle the main action for a task. It takes the [TaskStatus] and [TasksItem].
 * @param navigationAdditionalAction A lambda to handle additional actions for a task. It takes the [TaskStatus] and [TasksItem].
 * @param navigationBorderlessAction A lambda to handle borderless actions for a task. It takes the [TaskStatus] and [TasksItem].
 * @param navigationFavoriteAction A lambda to handle favoriting or unfavoriting a task. It takes the [TaskStatus] and [TasksItem].
 * @param navigationReloadAction A lambda to handle reloading a specific task item. It takes the [TaskStatus] and [TasksItem].
 * @param navigationInstructionClick A lambda to handle clicks on task instructions. It takes the [TaskStatus] and [TasksItem].
 * @param navigationMore A lambda invoked by the button of the empty tasks block.
 *
 * This composable uses [SegmentsView] to display task status tabs and state management
 * for selecting different tabs. It delegates rendering of the individual task items
 * to [TasksContent]. The `viewModel` is used to access and manipulate the task data.
 * It also includes logic to display a loading shimmer block when data is being loaded.
 */
@Composable
private fun TasksDefaultContent(
    modifier: Modifier,
    viewModel: TasksScreenViewModel,
    navigationLoadMore: (TaskStatus) -> Unit,
    navigationReload: (TaskStatus) -> Unit,
    navigationTab: (TaskStatus) -> Unit,
    navigationItemAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationMainAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationAdditionalAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationBorderlessAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationFavoriteAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationReloadAction: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationInstructionClick: (
        status: TaskStatus,
        item: TasksItem,
    ) -> Unit,
    navigationMore: () -> Unit,
) {
    // Each flow is collected once here and passed down as State. Children read .value and
    // recompose on their own changes, without reading the view model.
    val tabsState = viewModel.tabsState.collectAsState()
    val tasksState = viewModel.tasksState.collectAsState()
    val loadingBottomData = viewModel.loadingBottomData.collectAsState()
    val loadingTopData = viewModel.loadingTopData.collectAsState()
    val itemSelected = viewModel.itemSelectedState.collectAsState()
    val errorTextData = viewModel.errorTextData.collectAsState()
    val segmentState = viewModel.segmentState.collectAsState()
    val loadingData = viewModel.loadingData.collectAsState()

    // The first value is used as the start inset of the segment row, and the second as the gap
    // below it.
    val startPadding = ComposeConstants.Value16.value.dp
    val bottomPadding = ComposeConstants.Value8.value.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The segment row keeps its own white background and is not weighted, so it keeps its
        // measured height above the list or shimmer.
        Box(
            modifier =
                Modifier
                    .background(Color.White)
                    .padding(start = startPadding)
                    .padding(bottom = bottomPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // selectedIndex is used directly as an index into tabsState. The segments shown must
            // match tabsState in count and order, or the lookup throws. navigationTab receives the
            // new status before setItemSelected runs, so anything reading itemSelectedState inside
            // navigationTab still sees the previous tab.
            SegmentsView(
                items = segmentState.value,
                segmentSelected = { selectedIndex ->
                    val item = tabsState.value[selectedIndex]
                    navigationTab.invoke(item.status)
                    viewModel.setItemSelected(item.status)
                },
            )
        }

        // While loadingData is true, TasksContent leaves the composition. Its remembered
        // LazyListState and scroll offset are lost, so the list starts from the top once loading
        // ends.
        if (loadingData.value) {
            TasksShimmerBlock(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .weight(1f),
            )
        } else {
            // The callbacks read itemSelected.value when they run, not when they are composed.
            // Each action is therefore tagged with the tab selected at the moment of the click,
            // load or refresh.
            TasksContent(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .weight(1f),
                item = itemSelected.value,
                errorText = errorTextData.value,
                tasksMap = tasksState,
                isLoadingBottom = loadingBottomData,
                isLoadingTop = loadingTopData,
                onLoadMore = {
                    navigationLoadMore.invoke(itemSelected.value.status)
                },
                onRefresh = {
                    navigationReload.invoke(itemSelected.value.status)
                },
                onItemAction = {
                    navigationItemAction.invoke(
                        itemSelected.value.status,
                        it,
                    )
                },
                onMainAction = {
                    navigationMainAction.invoke(
                        itemSelected.value.status,
                        it,
                    )
                },
                onAdditionalAction = {
                    navigationAdditionalAction.invoke(
                        itemSelected.value.status,
                        it,
                    )
                },
                onBorderlessAction = {
                    navigationBorderlessAction.invoke(
                        itemSelected.value.status,
                        it,
                    )
                },
                onFavoriteAction = {
                    navigationFavoriteAction.invoke(
                        itemSelected.value.status,
                        it,
                    )
                },
                onInstructionClick = {
                    navigationInstructionClick.invoke(
                        itemSelected.value.status,
                        it,
                    )
                },
                onReloadAction = {
                    navigationReloadAction.invoke(
                        itemSelected.value.status,
                        it,
                    )
                },
                navigationMore = navigationMore,
            )
        }
    }
}

/**
 * Private composable that determines whether to display the list of tasks or an empty state.
 *
 * This composable checks if the `tasksMap` is empty. If it is, it displays the
 * [TasksEmptyContent] to show a message indicating no tasks are available. Otherwise,
 * it renders the list of tasks using the [TasksContent] composable, passing along
 * all necessary parameters for task display and interaction.
 *
 * @param modifier A modifier to be applied to the content container.
 * @param item The [TaskTabItem] associated with the current tab, providing information for the empty state.
 * @param errorText An optional error message to be displayed if there's an error loading tasks.
 * @param tasksMap A [State] containing the map of tasks, grouped by status.
 * @param isLoadingBottom A [State] indicating whether more tasks are currently being loaded at the bottom of the list.
 * @param isLoadingTop A [State] indicating whether the task list is currently being refreshed.
 * @param onLoadMore A lambda to load more tasks when the user scrolls to the end of the list.
 * @param onRefresh A lambda to refresh the task list.
 * @param onItemAction A lambda to handle actions on a specific task item. It takes the [TasksItem] as a parameter.
 * @param onMainAction A lambda to handle the main action for a task. It takes the [TasksItem] as a parameter.
 * @param onAdditionalAction A lambda to handle additional actions for a task. It takes the [TasksItem] as a parameter.
 * @param onBorderlessAction A lambda to handle borderless actions for a task. It takes the [TasksItem] as a parameter.
 * @param onFavoriteAction A lambda to handle favoriting or unfavoriting a task. It takes the [TasksItem] as a parameter.
 * @param onInstructionClick A lambda to handle clicks on task instructions. It takes the [TasksItem] as a parameter.
 * @param onReloadAction A lambda to handle reloading a specific task item. It takes the [TasksItem] as a parameter.
 * @param navigationMore A lambda invoked by the button of the empty tasks block.
 *
 * This composable acts as a conditional renderer. If `tasksMap` is empty, it shows the
 * empty state. Otherwise, it delegates the display of the tasks to the `TasksContent`
 * composable, providing all the necessary parameters for interaction and loading.
 */
@Composable
private fun TasksContent(
    modifier: Modifier,
    item: TaskTabItem,
    errorText: String = "",
    tasksMap: State<Map<String, List<TasksItem>>>,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onItemAction: (item: TasksItem) -> Unit,
    onMainAction: (item: TasksItem) -> Unit,
    onAdditionalAction: (item: TasksItem) -> Unit,
    onBorderlessAction: (item: TasksItem) -> Unit,
    onFavoriteAction: (item: TasksItem) -> Unit,
    onInstructionClick: (item: TasksItem) -> Unit,
    onReloadAction: (item: TasksItem) -> Unit,
    navigationMore: () -> Unit,
) {
    val commonPadding = ComposeConstants.Value16.value.dp
    // Only a map with no keys counts as empty. A map whose keys all hold empty lists still goes to
    // the list branch rather than the empty block.
    if (tasksMap.value.isEmpty()) {
        // The empty block is padded on all sides and filled to full width on top of the caller's
        // modifier, which already fills size and takes the remaining weight.
        TasksEmptyContent(
            modifier =
                modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(commonPadding),
            item = item,
            errorText = errorText,
            navigationMore = navigationMore,
        )
    } else {
        // This call has no item or errorText arguments, so by its parameter names it resolves to
        // the list overload of TasksContent. It does not call this wrapper again.
        TasksContent(
            modifier = modifier,
            isLoadingBottom = isLoadingBottom,
            isLoadingTop = isLoadingTop,
            tasksMap = tasksMap,
            onItemAction = onItemAction,
            onMainAction = onMainAction,
            onAdditionalAction = onAdditionalAction,
            onBorderlessAction = onBorderlessAction,
            onFavoriteAction = onFavoriteAction,
            onInstructionClick = onInstructionClick,
            onReloadAction = onReloadAction,
            onLoadMore = onLoadMore,
            onRefresh = onRefresh,
        )
    }
}

/**
 * Private composable for displaying the empty state when there are no tasks to show.
 *
 * This composable is used to provide feedback to the user when a particular tab
 * has no tasks associated with it. It uses the [EmptyBlock] composable to display
 * a message, an image, and an action button.
 *
 * @param modifier A modifier to be applied to the content container.
 * @param item The [TaskTabItem] associated with the current tab.
 *   It provides the empty message, image, and a button with action text.
 * @param errorText An optional string to be displayed as an error message, overriding the default empty message if provided.
 * @param navigationMore A lambda to handle actions when the user clicks the button in the empty block.
 *
 * This composable uses [EmptyBlock] to show a custom empty state message. It displays either
 * the `emptyText` or the `errorText` based on whether an `errorText` is provided. It also
 * uses the `emptyImage` or `errorImage` from the `TaskTabItem`. The button text of the
 * `TaskTabItem` is displayed below the message, and the button triggers the `navigationMore` action
 * when clicked.
 */
@Composable
private fun TasksEmptyContent(
    modifier: Modifier,
    item: TaskTabItem,
    errorText: String = "",
    navigationMore: () -> Unit,
) {
    // The image size is passed as customSize and overrides the block's own default image size.
    val imageSize = ComposeConstants.Value120.value.dp
    val buttonPadding = ComposeConstants.Value16.value.dp
    // A non-empty errorText replaces the tab's empty text. The image below uses the same test, so
    // the text and the image always come from the same case: either both empty-state or both
    // error.
    val emptyText = if (errorText.isEmpty()) item.emptyText else errorText
    val emptyImage = if (errorText.isEmpty()) item.emptyImage else item.errorImage
    EmptyBlock(
        modifier = modifier,
        item =
            EmptyBlockItem(
                text = emptyText,
                localImage = emptyImage,
            ),
        vectorIcon = item.isVector,
        iconSize = imageSize,
    ) {
        // The button has the same title and action in both the empty and the error case.
        ActiveButton(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .padding(horizontal = buttonPadding),
            text = item.button,
            state = ButtonState.Small,
            onClick = navigationMore,
        )
    }
}

/**
 * Private composable for displaying the content when the user is not authenticated.
 *
 * This composable displays a block that prompts the user to authenticate or register
 * an account to access tasks. It uses the [UnAuthBlock] component to present
 * the relevant information and a button that triggers the navigation to the
 * registration screen.
 *
 * @param modifier A modifier to be applied to the content container.
 * @param item The [TasksScreenViewModelItem] containing the data for the unauthenticated user.
 * @param navigationRegistration A lambda to handle navigation to the registration screen when the user clicks the associated button.
 *
 * The `TasksUnAuthContent` composable is used when a user is not logged in or authenticated.
 * It uses the [UnAuthBlock] to display relevant information and a button, typically to
 * direct the user to a registration or login process. It uses data from the provided
 * [TasksScreenViewModelItem] and the provided `navigationRegistration` lambda.
 */
@Composable
private fun TasksUnAuthContent(
    modifier: Modifier,
    item: TasksScreenViewModelItem,
    navigationRegistration: () -> Unit,
) {
    // Only unAuthItem of the view model item reaches the block; the rest of the item, such as the
    // title, is used by the navigation bar above.
    UnAuthBlock(
        modifier = modifier,
        item = item.unAuthItem,
        navigationRegistration = navigationRegistration,
    )
}
