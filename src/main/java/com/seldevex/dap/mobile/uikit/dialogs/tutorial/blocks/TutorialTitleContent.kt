/*
 * Renders the tutorial's navigation bar, with a title and a page counter side by side in its title
 * slot. The caller supplies the close style and the back action. Both text colours are resolved
 * from color resources through the current Context on each composition.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TutorialTitleContent(
    state: NavigationBarState,
    title: String,
    titleCount: String,
    navigationAction: () -> Unit,
) {
    // ContextCompat.getColor returns a packed ARGB Int, which TextContent takes as its color.
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val countColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)

    NavigationBar(
        state = state,
        navigationAction = navigationAction,
        titleContent = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) makes the title take only the width left after the counter. A long
                // title therefore wraps, up to two lines, and the counter stays visible at the end
                // of the row.
                TextContent(
                    text = title,
                    state = TextState.H4,
                    color = titleColor,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    maxLines = 2,
                )

                // The counter has no weight and no maxLines, so it takes its natural width. With
                // an empty string it still keeps its horizontal padding.
                TextContent(
                    text = titleCount,
                    state = TextState.Small,
                    color = countColor,
                    modifier = Modifier
                        .padding(horizontal = ComposeConstants.Value16.value.dp)
                        .align(Alignment.CenterVertically),
                )
            }
        },
    )
}
