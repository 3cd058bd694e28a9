/*
 * Lays out one tutorial page as a full-size column. A title bar with the page counter and back
 * action sits on top, the page item fills the middle, and an optional support button sits at the
 * bottom. Callbacks are only forwarded: back goes to the title bar, link copying to the item
 * content, and support to the button.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.buttons.FabButton
import com.seldevex.dap.mobile.uikit.buttons.state.FabButtonState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState

@Composable
fun TutorialPageContent(
    title: String,
    titleCount: String,
    button: String,
    state: NavigationBarState,
    hasPrevious: Boolean,
    hasNext: Boolean,
    item: TutorialItem,
    navigationBack: () -> Unit,
    navigationSupport: () -> Unit,
    navigationCopyLink: (link: String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TutorialTitleContent(
            state = state,
            title,
            titleCount,
            navigationBack
        )

        // weight(1f) gives the item all the height left after the title bar and button are
        // measured, which keeps the button pinned to the bottom of the column.
        TutorialPageItemContent(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            item = item,
            button = button,
            showTitle = hasPrevious,
            fillImage = hasNext,
            navigationCopyLink = navigationCopyLink
        )

        // The button label doubles as the show condition, so an empty label hides the support
        // button entirely.
        if (button.isNotEmpty()) {
            FabButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = button,
                state = FabButtonState.Support
            ) {
                navigationSupport()
            }
        }
    }
}
