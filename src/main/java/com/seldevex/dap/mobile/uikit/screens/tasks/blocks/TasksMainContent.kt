/*
 * Shows grouped tasks as a scrollable list in which each map key becomes a sticky header followed
 * by its tasks, with an optional spinner at the end. One counter numbers headers and tasks as a
 * single sequence, so they share positions.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

@Composable
fun TasksMainContent(
    listState: LazyListState,
    loadingBottom: State<Boolean>,
    items: State<Map<String, List<TasksItem>>>,
    onClick: (TasksItem) -> Unit
) {
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .background(
                Color(
                    ContextCompat.getColor(
                        context,
                        R.color.color_white
                    )
                )
            )
            .testTag("TasksList"),
        state = listState
    ) {
        // Running position of headers and tasks across the whole list
        var i = 0
        // Groups appear in the map's iteration order. For groups of 2 and 3 tasks, the positions
        // are header 0, tasks 1–2, header 3, tasks 4–6.
        items.value.forEach { (header, items) ->
            val headerIndex = i++
            stickyHeader {
                TasksHeaderBlock(header, headerIndex)
            }
            // Captured now because item lambdas run lazily, after the counter has reached its
            // final value.
            val firstItemIndex = i
            // The last argument is false only for a group's final task.
            itemsIndexed(items) { index, item ->
                TasksBlock(item, Modifier.itemPosition(firstItemIndex + index), onClick, index < items.size - 1)
            }
            // An empty group still advances the counter by one, for its header.
            i += items.size
        }
        // The spinner takes no counter position.
        if (loadingBottom.value) {
            item {
                CircularProgress()
            }
        }
    }
}
