/*
 * Shows a vacancy's number as a tappable row: a label from textItem, then item's id, then a copy
 * icon at the far end. The whole row is one click target. A tap passes the id, converted with
 * toInt(), to navigationCopyTaskId. No press indication is drawn. Spacing comes from
 * ComposeConstants values wrapped in Dp, and colours come from Android colour resources.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun VacancyNumber(
    item: VacancyCardItem,
    textItem: VacancyCardTextItem,
    navigationCopyTaskId: (Int) -> Unit
) {
    // The raw number of each ComposeConstants entry is wrapped into a Dp, so the spacing follows
    // whatever those constants hold.
    val paddingHalf = Dp(ComposeConstants.Value8.value)
    val paddingSmall = Dp(ComposeConstants.Value4.value)
    val vacancyNumber = textItem.vacancyNumber
    // ContextCompat returns a packed colour Int rather than a Compose Color, and that Int is what
    // TextContent takes as textColor.
    val mediumTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val blackTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // remember keeps one interaction source across recompositions, so clickable is not handed a
    // new source each time the block recomposes.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because the row fills the width and uses SpaceBetween, the label group sits at the start
        // and the copy icon at the end. Taps anywhere between them still count as clicks.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingHalf)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        navigationCopyTaskId(item.id.toInt())
                    }
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The inner row keeps the label and the id side by side as one group, so the outer
            // SpaceBetween treats them as a single child.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                TextContent(
                    modifier = Modifier
                        .padding(
                            start = paddingHalf,
                            top = paddingHalf,
                            bottom = paddingSmall
                        ),
                    value = vacancyNumber,
                    textColor = mediumTextColor,
                    state = TextState.SiriusTextFieldsMedium
                )
                // Same padding and text style as the label, so both pieces line up on one baseline
                // band and differ only in colour.
                TextContent(
                    modifier = Modifier
                        .padding(
                            start = paddingHalf,
                            top = paddingHalf,
                            bottom = paddingSmall
                        ),
                    value = item.id.toString(),
                    textColor = blackTextColor,
                    state = TextState.SiriusTextFieldsMedium
                )
            }
            // The icon has no click handler of its own and only shows the copy affordance. Clicks
            // on it are handled by the row.
            val copyImage = ImageVector.vectorResource(R.drawable.bxs_copy_small)
            Image(
                imageVector = copyImage,
                "",
                modifier = Modifier.padding(start = paddingHalf, end = paddingHalf),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
