/*
 * Renders the task tabs as one white, full-width row where each tab gets an equal share of the
 * width. Each TabContent receives the shared selected-tab state, the click callback, its own index
 * and the last index.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TabsContent(
    tabs: List<TaskTabItem>,
    selectedTab: State<TaskTabItem>,
    onClick: (filter: TaskStatus) -> Unit
) {

    val space = ComposeConstants.Value8.value.dp
    val border16 = ComposeConstants.Value16.value.dp

    // The background comes before both paddings, so the 16 dp side insets and the 8 dp bottom
    // inset are painted white too. An empty tab list still leaves this padded strip.
    val tabModifier = Modifier
        .background(Color.White)
        .fillMaxWidth()
        .padding(horizontal = border16)
        .padding(bottom = space)
        .testTag("Tabs")

    Row(
        modifier = tabModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // Because every tab has weight(1f), three tabs each take a third of the inner width.
        // tabs.size - 1 is the last index, which is 2 for three tabs.
        tabs.forEachIndexed() { index, it ->
            TabContent(
                modifier = Modifier.weight(1f),
                it,
                selectedTab,
                index,
                tabs.size - 1,
                onClick
            )
        }
    }
}
