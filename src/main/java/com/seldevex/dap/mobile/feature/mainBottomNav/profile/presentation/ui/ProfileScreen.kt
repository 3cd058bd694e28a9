/*
 * Renders the profile tab and picks one of three bodies from view-model state: a sign-in prompt, a
 * shimmer placeholder while data loads, or the full profile. The full profile uses a Scaffold
 * whose collapsing top bar holds the title, status banners, name and banners blocks, with the
 * group list below it. The toolbar scroll behavior writes a local collapsed flag, and
 * ProfileGroupContent reads that flag to decide whether the list gets pull-to-refresh and an outer
 * scrollable. Every value comes from view-model flows collected as Compose State, and every user
 * action leaves through the navigation callbacks.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.LocalOverscrollFactory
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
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
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.viewModel.ProfileScreenViewModel
import com.seldevex.dap.mobile.uikit.block.StatusBanner
import com.seldevex.dap.mobile.uikit.block.UnAuthBlock
import com.seldevex.dap.mobile.uikit.block.state.StatusBannerHeightState
import com.seldevex.dap.mobile.uikit.navigationBar.CollapsingNavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.navigationBar.state.rememberToolbarScrollBehavior
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.profile.blocks.ProfileBannersContent
import com.seldevex.dap.mobile.uikit.screens.profile.blocks.ProfileGroupItemContent
import com.seldevex.dap.mobile.uikit.screens.profile.blocks.ProfileGroupItemShimmerContent
import com.seldevex.dap.mobile.uikit.screens.profile.blocks.ProfileNameContent
import com.seldevex.dap.mobile.uikit.screens.profile.blocks.ProfileNameShimmerContent
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileTaskType
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ProfileScreen(
    viewModel: ProfileScreenViewModel,
    modifier: Modifier = Modifier,
    navigationBack: () -> Unit,
    navigationProfileEdit: () -> Unit,
    navigationProfileInfo: (item: ProfileSheetItem) -> Unit,
    navigationProfileItem: (type: ProfileGroupItemType) -> Unit,
    navigationReload: () -> Unit,
    navigationProfileStatus: () -> Unit,
    navigationProfileBannerItem: (type: ProfileBannersItemType) -> Unit,
    navigationProfileImage: () -> Unit,
    navigationRegistration: () -> Unit,
) {
    // Both flows are collected on every composition of ProfileScreen, so a change in either one
    // re-runs the branch choice below.
    val screenState = viewModel.screenState.collectAsState()
    val loadingData = viewModel.loadingData.collectAsState()

    // The UnAuth check comes before the loading check, so an unauthenticated user sees the sign-in
    // block even while loadingData is true.
    if (screenState.value == ScreenState.UnAuth) {
        ProfileUnAuthContent(
            model = viewModel,
            modifier = modifier,
            navigationRegistration = navigationRegistration
        )
    } else if (loadingData.value) {
        // Reached only when the screen state is not UnAuth and loadingData is true.
        ProfileShimmerContent(
            model = viewModel,
            modifier = modifier,
        )
    } else {
        // Every ScreenState other than UnAuth lands here once loadingData is false, so this branch
        // also has to render error or empty states if the view model sets them.
        ProfileDefaultContent(
            model = viewModel,
            modifier = modifier,
            navigationProfileEdit = navigationProfileEdit,
            navigationProfileInfo = navigationProfileInfo,
            navigationProfileItem = navigationProfileItem,
            navigationReload = navigationReload,
            navigationProfileStatus = navigationProfileStatus,
            navigationProfileBannerItem = navigationProfileBannerItem,
            navigationProfileImage = navigationProfileImage
        )
    }

    // Enabled is fixed to true and the handler sits outside the if/else, so system back is routed
    // to navigationBack in all three branches for as long as this screen is composed.
    BackHandler(true) {
        navigationBack()
    }
}

/**
 * Placeholder layout: it shows the real title in a plain navigation bar, then a name placeholder
 * and a group placeholder inside one ShimmerView, separated by a 16dp top padding.
 */
@Composable
private fun ProfileShimmerContent(
    model: ProfileScreenViewModel,
    modifier: Modifier,
) {
    // Only the title is read from itemState, so the bar text is already correct while the body is
    // still a placeholder.
    val item = model.itemState.collectAsState()

    // The white comes from a color resource, resolved each composition through ContextCompat with
    // the current Context, which is how the other bodies here set their background.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Navigation Bar
        NavigationBar(
            Modifier,
            NavigationBarState.DefaultEmpty,
            item.value.title,
        )
        // Screen content
        Box(contentAlignment = Alignment.TopStart) {
            ShimmerView(
                modifier = Modifier,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier.background(color = Color.White),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ProfileNameShimmerContent()
                    }

                    // Padding is applied before background, so the white fill covers only the area
                    // inside the 16dp offset and the gap shows the parent's colour.
                    Box(
                        modifier = Modifier
                            .padding(
                                top = ComposeConstants.Value16.value.dp,
                            )
                            .background(color = Color.White),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ProfileGroupItemShimmerContent()
                    }
                }
            }
        }
    }
}

/**
 * Sign-in prompt: the same title bar as the other bodies, then UnAuthBlock stretched by weight(1f)
 * over the rest of the column's height, with the registration callback passed straight through.
 */
@Composable
private fun ProfileUnAuthContent(
    model: ProfileScreenViewModel,
    modifier: Modifier,
    navigationRegistration: () -> Unit,
) {
    // itemState supplies both the bar title and the unAuthItem content for the block.
    val item = model.itemState.collectAsState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Navigation Bar
        NavigationBar(
            Modifier,
            NavigationBarState.DefaultEmpty,
            item.value.title,
        )

        // UnAuth Block
        UnAuthBlock(
            Modifier
                .fillMaxSize()
                .weight(
                    1f,
                ),
            item.value.unAuthItem,
            navigationRegistration
        )
    }
}

/**
 * Full profile: it collects every flow the header and list need and passes the State holders, not
 * their values, down to ProfileGroupContent. As a result, each value is read inside the child that
 * shows it.
 */
@Composable
private fun ProfileDefaultContent(
    model: ProfileScreenViewModel,
    modifier: Modifier,
    navigationProfileEdit: () -> Unit,
    navigationProfileInfo: (item: ProfileSheetItem) -> Unit,
    navigationProfileItem: (type: ProfileGroupItemType) -> Unit,
    navigationReload: () -> Unit,
    navigationProfileStatus: () -> Unit,
    navigationProfileBannerItem: (type: ProfileBannersItemType) -> Unit,
    navigationProfileImage: () -> Unit,
) {
    val item = model.itemState.collectAsState()

    // profileInfoSheet is read only inside the onProfileInfo lambda, so a tap sends the sheet
    // value current at the moment of the tap, not the one from the last recomposition.
    val profileInfo = model.profileInfoState.collectAsState()
    val profileInfoSheet = model.profileInfoSheetState.collectAsState()

    // This flag drives the pull-to-refresh indicator in the expanded-toolbar branch of
    // ProfileGroupContent.
    val loadingTop = model.loadingTopData.collectAsState()

    val taskTicks = model.taskTicksData.collectAsState()
    val taskTicksStop = model.taskTicksStopData.collectAsState()
    val taskState = model.taskStateData.collectAsState()

    val messageCount = model.messageCountData.collectAsState()
    val messageSupportCount = model.messageSupportCountData.collectAsState()

    val documentsAttention = model.documentsAttentionData.collectAsState()

    val image = model.imageData.collectAsState()

    // The flag starts false, meaning the toolbar is expanded. Only the blockToolbar callback below
    // changes it, and it is lost if this composable leaves the composition.
    val toolbarCollapsed = remember {
        mutableStateOf(false)
    }

    // The behavior reports collapse changes through blockToolbar. Its nestedScrollConnection is
    // attached to the Scaffold, so scrolling in the body can drive the collapsing bar.
    val toolbarState =
        rememberToolbarScrollBehavior(blockToolbar = { toolbarCollapsed.value = it })

    // nestedScroll is on the Scaffold itself, so nested-scroll events from the body content pass
    // through the toolbar connection. The "ProfileScreen" test tag marks the full-content state
    // for UI tests.
    Scaffold(
        modifier = modifier
            .fillMaxWidth()
            .nestedScroll(toolbarState.nestedScrollConnection)
            .testTag("ProfileScreen"),
        topBar = {
            CollapsingNavigationBar(
                modifier = Modifier.background(color = Color.White),
                topContent = {
                    // Navigation Bar
                    NavigationBar(
                        Modifier,
                        NavigationBarState.DefaultEmpty,
                        item.value.title,
                        backgroundColor = Color.Unspecified,
                        listRightActions = listOf(
                            MenuAction(
                                res = R.drawable.ic_profile_edit,
                            ) {
                                // The edit icon is the only right-side action, and it opens
                                // profile editing.
                                navigationProfileEdit()
                            }
                        )
                    )
                },
                centralContent = {
                    Column(
                        modifier = Modifier.background(color = Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The banner column, with its 8dp bottom padding, is emitted only when
                        // there is at least one banner, so an empty list adds no gap above the
                        // name block.
                        if (profileInfo.value.statusBanners.isNotEmpty()) {
                            Column(
                                modifier = Modifier.padding(bottom = ComposeConstants.Value8.value.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Every banner gets the same onClick, so tapping any of them calls
                                // navigationProfileStatus without saying which banner was tapped.
                                for (statusItem in profileInfo.value.statusBanners) {
                                    StatusBanner(
                                        statusItem.text,
                                        statusItem.state,
                                        3,
                                        ComposeConstants.Value4.value,
                                        0f,
                                        onClick = {
                                            navigationProfileStatus()
                                        },
                                        height = StatusBannerHeightState.Small
                                    )
                                }
                            }
                        }

                        // Name content
                        ProfileNameContent(
                            profile = profileInfo.value,
                            image = image,
                            reloadCount = model.imageReloadCount,
                            onProfileInfo = {
                                navigationProfileInfo(profileInfoSheet.value)
                            },
                            onProfileImage = {
                                navigationProfileImage()
                            }
                        )

                        // Banners content
                        ProfileBannersContent(
                            profile = profileInfo.value,
                            onProfileBannerItem = navigationProfileBannerItem
                        )
                    }
                },
                bottomContent = {},
                scrollBehavior = toolbarState,
                onChangeHeight = {

                }
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth()
                .background(color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white))),
            contentAlignment = Alignment.TopStart
        ) {
            // The State objects are forwarded unread. For example, a new messageCount value is
            // read in the list items, not here.
            ProfileGroupContent(
                modifier = Modifier.fillMaxSize(),
                profile = profileInfo,
                loadingTop = loadingTop,
                toolbarCollapsed = toolbarCollapsed,
                messageCount = messageCount,
                messageSupportCount = messageSupportCount,
                documentsAttention = documentsAttention,
                taskTicks = taskTicks,
                taskTicksStop = taskTicksStop,
                taskState = taskState,
                onProfileItem = navigationProfileItem,
                onReload = navigationReload
            )
        }
    }
}

/**
 * Shows the profile groups in one of two modes chosen by toolbarCollapsed. When the toolbar is
 * collapsed, it is a plain LazyColumn. When expanded, the list sits inside LoadingPullToRefresh,
 * and the outer Box also carries a vertical scrollable. Both modes render the items the same way
 * and share one LazyListState.
 */
@Composable
fun ProfileGroupContent(
    modifier: Modifier,
    profile: State<ProfileItem>,
    loadingTop: State<Boolean>,
    toolbarCollapsed: State<Boolean>,
    messageCount: State<String>,
    messageSupportCount: State<String>,
    documentsAttention: State<Boolean>,
    taskTicks: State<Int>,
    taskTicksStop: State<Int>,
    taskState: State<ProfileTaskType>,
    onProfileItem: (type: ProfileGroupItemType) -> Unit,
    onReload: () -> Unit,
) {
    // Holds the running sum of vertical deltas the outer scrollable received. For example, deltas
    // of -10 and then -5 leave -15. It is reset only when this composable leaves the composition.
    val offsetListData = remember {
        mutableFloatStateOf(0F)
    }

    // The list state is created above the branch, so when toolbarCollapsed flips and the other
    // LazyColumn is composed, it reuses the same state and keeps the scroll position.
    val listState = rememberLazyListState()

    // A null overscroll factory turns off the platform overscroll effect for everything inside,
    // including both LazyColumns.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        // The scrollable is attached only while the toolbar is expanded. Once collapsed, the Box
        // gets the bare modifier and gestures go straight to the LazyColumn.
        Box(
            modifier = if (toolbarCollapsed.value)
                modifier
            else
                modifier
                    .scrollable(
                        state = rememberScrollableState { delta ->
                            offsetListData.floatValue =
                                offsetListData.floatValue + delta
                            // Returning the whole delta reports it as consumed, so the scrollable
                            // state keeps none of the gesture for later nested-scroll handling
                            // after this lambda runs.
                            delta
                        },
                        orientation = Orientation.Vertical
                    ),
            contentAlignment = Alignment.TopStart
        ) {
            // The collapsed branch has no pull-to-refresh wrapper, so refreshing is only possible
            // while the top bar is expanded.
            if (toolbarCollapsed.value) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("ProfileItems"),
                    state = listState,
                ) {
                    // showDivider is false only for index 0. With three groups, for example, the
                    // second and third get a divider and the first does not. An empty items list
                    // renders nothing.
                    itemsIndexed(profile.value.items) { index, item ->
                        ProfileGroupItemContent(
                            index = index,
                            group = item,
                            messageCount = messageCount,
                            messageSupportCount = messageSupportCount,
                            taskTicks = taskTicks,
                            taskTicksStop = taskTicksStop,
                            taskState = taskState,
                            documentsAttention = documentsAttention,
                            onProfileItem = onProfileItem,
                            showDivider = index != 0
                        )
                    }
                }
            } else {
                // isRefreshing gets the loadingTop State, not its value, and a pull calls
                // onReload, which is the screen's navigationReload callback.
                LoadingPullToRefresh(
                    isRefreshing = loadingTop,
                    onRefresh = onReload,
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("ProfileItems"),
                        state = listState,
                    ) {
                        // This item block repeats the collapsed branch exactly, so any change to
                        // how groups are rendered has to be made in both places.
                        itemsIndexed(profile.value.items) { index, item ->
                            ProfileGroupItemContent(
                                index = index,
                                group = item,
                                messageCount = messageCount,
                                messageSupportCount = messageSupportCount,
                                taskTicks = taskTicks,
                                taskTicksStop = taskTicksStop,
                                taskState = taskState,
                                documentsAttention = documentsAttention,
                                onProfileItem = onProfileItem,
                                showDivider = index != 0
                            )
                        }
                    }
                }
            }
        }
    }

}
