/*
 * Draws one document row of a project list: an archive marker, the single-line name and an info
 * icon, optionally followed by a thin divider. Taps reach the caller's onClick only for archived
 * items. Each accepted tap switches clicking off until a coroutine effect waits out DEBOUNCE and
 * turns it back on.
 */
package com.seldevex.dap.mobile.uikit.screens.project.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectDocItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

@Composable
fun ItemDocumentBlock(
    modifier: Modifier = Modifier,
    item: ProjectDocItem,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    val colorBlack = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white_100))
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)
    val colorDivider = Color(ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool))
    val colorIcon = Color(ContextCompat.getColor(LocalContext.current, R.color.color_purple))
    val colorMedium = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val dimenL = ComposeConstants.Value16.value.dp
    val smallDimen = ComposeConstants.Value1.value.dp

    // Gates the clickable. An accepted tap sets it to false and the LaunchedEffect below restores
    // it, so repeat taps within the DEBOUNCE window are dropped.
    var enabledClick by remember { mutableStateOf(true) }

    // Remembered so the same source survives recomposition; with indication = null, taps draw no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorBlack)
                .padding(dimenL)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabledClick,
                    onClick = { if (item.isArchive) {
                        // Cleared before onClick runs; the change of this LaunchedEffect key
                        // starts the re-enable timer.
                        enabledClick = false
                        onClick()
                    } }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // This leading marker appears only for archived items; for other items the text starts
            // right at the row's padding.
            if (item.isArchive) Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_info_fill),
                contentDescription = "",
                modifier = Modifier.padding(end = dimenL)
            )

            // weight(1f) gives the name whatever width the icons leave, which keeps the trailing
            // icon at the right edge; long names are cut to one line.
            TextContent(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimenL),
                textState = TextState.Default24,
                value = item.name,
                color = if (item.isArchive) colorMedium else colorText,
                maxLines = 1
            )

            if (item.isArchive) Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_info),
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorIcon)
            )
        }

        // Padding comes before background, so the colored line starts dimenL in from the left
        // while the Spacer still spans the full width, smallDimen tall.
        if (showDivider) Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(smallDimen)
                .padding(start = dimenL)
                .background(colorDivider)
        )
    }

    // Re-enables clicking once the debounce delay has passed
    LaunchedEffect(enabledClick) {
        // On first composition, or after re-enabling, the key is true and nothing happens; only a
        // change to false starts the wait.
        if (enabledClick) return@LaunchedEffect
        delay(DEBOUNCE)
        // Setting true changes the key again, so this effect is cancelled and relaunched, and the
        // relaunch hits the early return above.
        enabledClick = true
    }
}
