/*
 * Renders the chat messages screen from three observed view-model states: a header item supplying
 * the title and empty-state text, a loading flag, and messages grouped under string keys. The
 * entry composable collects those states, shows a navigation bar and passes the states to a
 * dispatcher. The dispatcher picks one of three bodies: a shimmer placeholder while loading, an
 * empty block when there are no groups, or a lazy list with a sticky header per group. Taps on
 * messages and back presses are forwarded to the caller's navigation callbacks.
 */
package com.seldevex.dap.mobile.feature.chats.messages.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.chats.messages.presentation.view.data.MessagesScreenViewModelItem
import com.seldevex.dap.mobile.feature.chats.messages.presentation.view.viewModel.MessagesScreenViewModel
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.messages.blocks.MessageHeaderBlock
import com.seldevex.dap.mobile.uikit.screens.messages.blocks.MessageItemShimmerContent
import com.seldevex.dap.mobile.uikit.screens.messages.blocks.MessageItemBlock
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Recomposes whenever any of the three collected view-model states changes, so the title and the
 * chosen body follow the latest emitted values.
 */
@Composable
internal fun MessagesScreen(
    viewModel: MessagesScreenViewModel,
    modifier: Modifier = Modifier,
    navigationBack: () -> Unit,
    navigationMessage: (item: ChatMessageItem) -> Unit
) {
    val context = LocalContext.current
    // Holds a resolved ARGB color integer, not a resource id, which is why it is wrapped in
    // Color(...) below.
    val backgroundColorId = ContextCompat.getColor(context, R.color.color_white_solid)
    // Each collectAsState stays subscribed while this composable is in composition. Messages and
    // loading are passed on as State objects, so the body reads their values itself.
    val item = viewModel.itemState.collectAsState()
    val isLoading = viewModel.loadingData.collectAsState()
    val messages = viewModel.messagesData.collectAsState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color(backgroundColorId)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            backClick = navigationBack,
            navigationBarType = NavigationBarState.Default,
            titleText = item.value.title
        )
        // Resolves to the five-parameter overload because it receives both the item and the
        // loading state.
        MessagesContent(
            modifier = Modifier.fillMaxSize(),
            item = item.value,
            messages = messages,
            loading = isLoading,
            navigationMessage
        )
    }
    // Routes the system back gesture to the same callback as the navigation bar's back button, so
    // back never falls through to other handlers while this screen is composed.
    BackHandler(enabled = true) {
        navigationBack()
    }
}

/**
 * Skeleton shown while loading. A 144 by 20 dp bar, inset 16 dp left, right and top, stands in for
 * a group header, followed by the shared message-row shimmer.
 */
@Composable
private fun MessagesShimmerContent(modifier: Modifier) {
    val context = LocalContext.current
    val placeholderBg = ContextCompat.getColor(context, R.color.color_white)
    val stickyText = Modifier
        .padding(horizontal = ComposeConstants.Value16.value.dp)
        .padding(top = ComposeConstants.Value16.value.dp)
        .height(ComposeConstants.Value20.value.dp)
        .width(ComposeConstants.Value144.value.dp)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ShimmerView(Modifier, R.color.color_white_solid) {
            Column {
                ShimmerItemView(
                    modifier = stickyText,
                    color = Color(placeholderBg)
                )
                MessageItemShimmerContent()
            }
        }
    }
}

/**
 * Lays out each map entry as a sticky header showing its key, followed by that entry's messages,
 * in the map's iteration order. For example, {"A" to [m1, m2], "B" to [m3]} yields header A, m1,
 * m2, header B, m3, with each row followed by a 1 dp gray divider.
 */
@Composable
private fun MessagesContent(
    modifier: Modifier,
    messages: State<Map<String, List<ChatMessageItem>>>,
    navigationMessage: (item: ChatMessageItem) -> Unit
) {
    val context = LocalContext.current
    val dividerSize = ComposeConstants.Value1.value.dp
    val borderColorID = ContextCompat.getColor(context, R.color.color_gray_cool)
    LazyColumn(
        modifier = modifier
    ) {
        var globalIndex = 0
        messages.value.forEach {
            // The header background is opaque white, so rows scrolling under the pinned header are
            // hidden.
            stickyHeader { _ ->
                Column(
                    modifier = Modifier.background(color = Color.White),
                ) {
                    MessageHeaderBlock(item = it.key)
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(dividerSize)
                            .background(Color(borderColorID))
                    )
                }
                globalIndex += 1
            }
            // Item positions are ignored; each message row passes its own item to the click
            // callback.
            itemsIndexed(it.value) { _, item ->
                MessageItemBlock(
                    item = item,
                    navigationMessage = navigationMessage
                )
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(dividerSize)
                        .background(Color(borderColorID))
                )
                globalIndex += 1
            }
        }
    }
}

/**
 * Loading is checked first, so the shimmer shows even when messages are already present. Only when
 * not loading does an empty map select the empty block.
 */
@Composable
private fun MessagesContent(
    modifier: Modifier,
    item: MessagesScreenViewModelItem,
    messages: State<Map<String, List<ChatMessageItem>>>,
    loading: State<Boolean>,
    navigationMessage: (item: ChatMessageItem) -> Unit
) {
    val padding = ComposeConstants.Value16.value.dp
    when {
        loading.value -> MessagesShimmerContent(modifier)
        // Padding is added only here, so the empty block sits 16 dp in from every edge while the
        // shimmer and the list use the full area.
        messages.value.isEmpty() -> MessagesEmptyContent(
            modifier.padding(padding),
            item
        )

        else -> MessagesContent(modifier, messages, navigationMessage)
    }
}

/**
 * Shows the view model's empty text with a fixed illustration and takes no click callback.
 */
@Composable
private fun MessagesEmptyContent(
    modifier: Modifier,
    item: MessagesScreenViewModelItem
) {
    EmptyBlock(
        modifier = modifier,
        item = EmptyBlockItem(
            text = item.emptyText,
            localImage = R.drawable.ic_empty_illustration
        )
    )
}
