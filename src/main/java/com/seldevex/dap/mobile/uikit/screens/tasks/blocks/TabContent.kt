/*
 * Draws one tab of a task-tab row from the tab, the shared selected-tab State, its position and
 * the last position. Position picks the corner shape, and selection (matched by status) picks
 * filled or outlined styling and the title colour. A tap only reports the tab's status through
 * onClick and changes no state here.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemSelected
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TabContent(
    modifier: Modifier,
    tab: TaskTabItem,
    selectedTab: State<TaskTabItem>,
    index: Int,
    lastIndex: Int,
    onClick: (TaskStatus) -> Unit,
) {
    // Turns the resource colour from the current Context into a Compose Color, used for fills,
    // borders and unselected text.
    val primaryColor = Color(ContextCompat.getColor(LocalContext.current, R.color.color_barney))
    val cornerRadius = ComposeConstants.Value4.value.dp
    val borderWidth = ComposeConstants.Value1.value.dp
    // First and last tabs get rounded outer corners; the selected tab is filled, the others outlined.
    val roundedBorder = when {
        // Branch order matters: index 0 is tested before lastIndex, so a lone tab (index 0,
        // lastIndex 0) rounds only its start corners. Selection compares status, so two tabs
        // sharing a status would both look selected.
        index == 0 && tab.status == selectedTab.value.status -> modifier.background(
            primaryColor,
            RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
        )
        index == 0 -> modifier.border(
            borderWidth,
            primaryColor,
            RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
        )
        index == lastIndex && tab.status == selectedTab.value.status -> modifier.background(
            primaryColor,
            RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
        )
        index == lastIndex -> modifier.border(
            borderWidth,
            primaryColor,
            RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
        )
        // Middle tabs keep square corners; e.g. with three tabs (lastIndex 2), a selected tab at
        // index 1 gets a plain rectangular fill.
        tab.status == selectedTab.value.status -> modifier.background(primaryColor)
        else -> modifier.border(borderWidth, primaryColor)
    }
    // The tag embeds the position, e.g. Tab_0; taps pass the status, not the index.
    Box(
        modifier = roundedBorder
            .itemSelected(tab.status == selectedTab.value.status)
            .testTag("Tab_$index")
            .clickable { onClick(tab.status) }
    ) {
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ComposeConstants.Value8.value.dp, vertical = ComposeConstants.Value4.value.dp),
            textState = TextState.XSSmall,
            align = AlignState.Center,
            text = tab.title,
            color = ContextCompat.getColor(
                LocalContext.current,
                if (tab.status == selectedTab.value.status) {
                    R.color.color_white_solid
                } else {
                    R.color.color_barney
                }
            ),
            maxLines = 1,
        )
    }
}
