/*
 * Shows a task tab's empty state through EmptyBlock, always with the tab's image, and with the
 * tab's message unless a non-empty text is passed.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem

@Composable
fun TasksEmptyContent(modifier: Modifier, tab: TaskTabItem, text: String = "") {
    // The default empty text selects tab.emptyText.
    EmptyBlock(
        modifier = modifier,
        item = EmptyBlockItem(
            text = if (text.isEmpty()) tab.emptyText else text,
            localImage = tab.emptyImage
        )
    )
}
