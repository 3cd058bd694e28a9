/*
 * Shows a tutorial full-screen on a white background, with a "link copied" snackbar over it. When
 * the tutorial has more than one item it shows a paged view; with exactly one item it shows a
 * single page. Both copy-link callbacks are wrapped so they first set the shared snackBar flag and
 * then forward the link. The bottom row reads that flag to show the snackbar, which the close
 * button or a timer clears. System back is routed to navigationBack.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.blocks.TutorialPageContent
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.blocks.TutorialPagesContent
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import kotlinx.coroutines.delay

@Composable
fun TutorialScreen(
    item: TutorialsData,
    navigationBack: () -> Unit,
    navigationSupport: () -> Unit,
    navigationCopyLink: (link: String) -> Unit,
) {

    // The colour is read from resources on each composition and wrapped in a Compose Color for the
    // background below.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    // Remembered across recompositions, so the snackbar stays visible while the page content
    // recomposes.
    val snackBar = remember { mutableStateOf(false) }

    val title = when (item.mode) {
        TitleMode.Default -> item.title
        // ItemsTitle takes its title from the first item, falling back to the tutorial title when
        // the items list is empty.
        TitleMode.ItemsTitle -> item.items.firstOrNull()?.title ?: item.title
    }

    // Only the single-page branch uses this state; the paged branch receives the whole item
    // instead.
    val navigationBarState = when (item.closeMode) {
        CloseMode.Default -> NavigationBarState.Default
        CloseMode.Close -> NavigationBarState.DefaultClose
    }

    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(color))
            .testTag("Tutorial"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With zero items neither branch draws anything in the column, but the box, the
            // snackbar row and the back handler are still present.
            if (item.items.size > 1) {
                TutorialPagesContent(
                    item = item,
                    navigationBack = navigationBack,
                    navigationSupport = navigationSupport,
                    navigationCopyLink = {
                        snackBar.value = true
                        navigationCopyLink(it)
                    },
                )
            } else {
                if (item.items.isNotEmpty()) {
                    TutorialPageContent(
                        title = title,
                        titleCount = "",
                        button = item.button,
                        state = navigationBarState,
                        hasPrevious = item.itemsTitleVisibility,
                        hasNext = item.showCircularImages,
                        item = item.items.first(),
                        navigationBack = navigationBack,
                        navigationSupport = navigationSupport,
                        navigationCopyLink = {
                            snackBar.value = true
                            navigationCopyLink(it)
                        }
                    )
                }
            }
        }
        // Declared after the column inside the same Box, so it is drawn on top of the page content
        // at the bottom centre.
        Row(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (snackBar.value) {
                SnackbarContent(
                    text = LocalContext.current.getString(R.string.tutorial_link_copied),
                    state = SnackbarState.Default,
                    onClose = { snackBar.value = false }
                )

                // The effect is keyed on the flag, so it starts when the flag turns true. If the
                // user closes the snackbar early, this block leaves composition and the timer is
                // cancelled. If a link is copied again while the snackbar is showing, the key does
                // not change, so the first 4000 ms timer is not restarted.
                LaunchedEffect(snackBar.value) {
                    delay(4000)
                    snackBar.value = false
                }
            }
        }
    }

    // Because it is always enabled, system back calls navigationBack instead of the default
    // behaviour while this screen is in composition.
    BackHandler(enabled = true, onBack = navigationBack)
}
