/*
 * Renders a scrollable list of bonus cards and two info banners that can be closed.
 * BonusesMainBlock feeds the items state into a LazyColumn and picks a completed or active card
 * for every row from the tab's status. Whenever itemCompleted is non-empty, it pins
 * TextInfoContent above the rows as a sticky header. A VisibilityTracker reports when the whole
 * list is on screen, and that flag, together with itemId, drives a one-time animated scroll to a
 * preselected item. TextInfoButtonContent draws the same banner as TextInfoContent with an
 * ActiveButton added beneath it, and every click leaves through the caller's callbacks.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTabItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusesScreenViewModelItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.VisibilityTracker
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * Lists bonuses for one tab, shows an optional completion banner and scrolls once to the item
 * whose id is itemId; all list data arrives as Compose State, so reading it here recomposes on
 * change.
 */
@Composable
internal fun BonusesMainBlock(
    itemScreen: BonusesScreenViewModelItem,
    itemId: State<Long?>,
    itemCompleted: State<String>,
    tab: BonusTabItem,
    listState: LazyListState,
    loadingBottom: State<Boolean>,
    items: State<List<BonusViewItem>>,
    onItemClick: (BonusViewItem) -> Unit,
    onInfoClick: (BonusViewItem) -> Unit,
    onTasksShow: () -> Unit,
    onCloseItem: () -> Unit
) {
    val margin8 = ComposeConstants.Value8.value.dp
    val margin16 = ComposeConstants.Value16.value.dp

    // Finds the item whose id equals itemId, only at first composition; remember has no keys, so
    // later changes to items or itemId do not recompute it, and it stays null when no id matches.
    val positionFlow = remember {
        mutableStateOf(items.value.firstOrNull { it.id == itemId.value })
    }
    // Index of that item, also fixed at first composition; it is -1 when nothing matched, which
    // the scroll effect's position > 0 check skips, as it skips index 0 where the list already
    // starts.
    val scrollPosition = remember {
        mutableStateOf(items.value.indexOf(positionFlow.value))
    }
    // Set to true just before scrolling so that the effect, which restarts on each visibility
    // change, scrolls at most once while this composable stays composed.
    val isFirstScroll = remember { mutableStateOf(false) }

    // True only while the tracker reports the list as fully visible, because the threshold is
    // 1.0f; it is a key of the scroll effect.
    val scrollVisible = remember { mutableStateOf(false) }

    VisibilityTracker(
        threshold = 1.0f,
        onVisibilityChanged = { visible ->
            scrollVisible.value = visible
        },
        trackLifecycle = true
    ) {
        LazyColumn(
            modifier = Modifier
                .background(Color.White)
                .padding(bottom = margin16),
            state = listState,
            contentPadding = PaddingValues(horizontal = margin16),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(margin8)
        ) {
            if (itemCompleted.value.isNotEmpty()) {
                // The header occupies list index 0, which is why the scroll target is shifted by
                // one when it is shown.
                stickyHeader {
                    // The white background hides rows that scroll beneath the pinned header.
                    Box(
                        modifier = Modifier
                            .background(Color.White)
                    ) {
                        TextInfoContent(itemCompleted.value, onCloseItem = onCloseItem)
                    }
                }
            }

            // The index is ignored; tab.status is the same for every row, so the whole list uses
            // one card type.
            itemsIndexed(items.value) { _, item ->
                when (tab.status) {
                    BonusStatus.Completed -> {
                        // Completed cards get onInfoClick as their item click, so onItemClick is
                        // used only on other tabs.
                        BonusCompletedBlock(
                            item = item,
                            itemScreen = itemScreen,
                            onItemClick = onInfoClick,
                            onTasksShow = onTasksShow
                        )
                    }

                    else -> {
                        BonusActiveBlock(
                            item = item,
                            itemScreen = itemScreen,
                            onItemClick = onItemClick,
                            onInfoClick = onInfoClick
                        )
                    }
                }
            }
            if (loadingBottom.value) {
                item {
                }
            }
        }
    }

    // Scrolls once to the preselected item after the list has become fully visible
    LaunchedEffect(key1 = itemId.value, key2 = scrollVisible.value) {
        val position = scrollPosition.value
        if (
            itemId.value != null &&
            position > 0 &&
            scrollVisible.value &&
            !isFirstScroll.value
        ) {
            // If itemId or scrollVisible changes during this 100 ms wait, the coroutine is
            // cancelled before isFirstScroll is set, so a later run can still scroll.
            delay(100)
            isFirstScroll.value = true
            // Example: a preselected item at index 3 with the completion banner shown scrolls to
            // list item 4, because the header takes index 0.
            listState.animateScrollToItem(position + if (itemCompleted.value.isNotEmpty()) 1 else 0)
        }
    }
}


/**
 * Same banner row as TextInfoContent, placed above a small white ActiveButton inside one rounded,
 * blue-backed column; the caller's modifier comes first, so its size and offset apply outside the
 * background.
 */
@Composable
internal fun TextInfoButtonContent(
    modifier: Modifier,
    text: String,
    button: String,
    onCloseItem: () -> Unit,
    onClickItem: () -> Unit
) {
    val margin8 = ComposeConstants.Value8.value.dp
    val margin12 = ComposeConstants.Value12.value.dp
    val iconSize = ComposeConstants.Value16.value.dp

    // Colours are read from resources through the current Context on every recomposition and
    // wrapped from their ARGB int into a Compose Color.
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val colorBackground = ContextCompat.getColor(LocalContext.current, R.color.color_blue_10)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(colorBackground), RoundedCornerShape(margin12))
            .padding(margin8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Color.Unspecified leaves the vector's own colours untinted.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_small),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = margin8)
                    .size(iconSize),
                tint = Color.Unspecified
            )
            // weight(1f) gives the text the width left over after both icons, which keeps the
            // close icon at the right edge.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                textState = TextState.SiriusTextFieldsXSmall,
                text = text,
                color = colorText
            )
            // With indication set to null the click shows no ripple; the interaction source is
            // remembered so it survives recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_story),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = margin8)
                    .size(iconSize)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        onCloseItem.invoke()
                    },
                tint = Color.Unspecified
            )
        }
        // The button is left-aligned by the column's Alignment.Start and only forwards its click
        // to onClickItem.
        ActiveButton(
            modifier = Modifier,
            text = button,
            state = ButtonState.SmallWhite
        ) {
            onClickItem.invoke()
        }
    }
}


/**
 * Single-row banner used as the list's sticky header: info icon, the given text and a close icon
 * that calls onCloseItem.
 */
@Composable
internal fun TextInfoContent(item: String, onCloseItem: () -> Unit) {
    val margin8 = ComposeConstants.Value8.value.dp
    val margin12 = ComposeConstants.Value12.value.dp
    val iconSize = ComposeConstants.Value16.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val colorBackground = ContextCompat.getColor(LocalContext.current, R.color.color_blue_10)

    // Background is applied before padding, so the 8 dp inset lies inside the rounded blue area
    // rather than around it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colorBackground), RoundedCornerShape(margin12))
            .padding(margin8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_small),
            contentDescription = "",
            modifier = Modifier
                .padding(end = margin8)
                .size(iconSize),
            tint = Color.Unspecified
        )
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            textState = TextState.SiriusTextFieldsXSmall,
            text = item,
            color = colorText
        )
        val interactionSource = remember { MutableInteractionSource() }
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_story),
            contentDescription = "",
            modifier = Modifier
                .padding(start = margin8)
                .size(iconSize)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onCloseItem.invoke()
                },
            tint = Color.Unspecified
        )
    }
}
