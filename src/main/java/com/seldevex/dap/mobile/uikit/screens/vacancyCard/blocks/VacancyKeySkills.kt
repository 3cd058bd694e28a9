/*
 * Shows a titled section of key-skill chips for a vacancy card, or nothing when the item's
 * keySkills list is empty. The heading comes from textItem and the chip labels from item, so the
 * two parameters supply the wording and the data separately. FlowRow wraps the chips onto as many
 * lines as the width needs. Each chip is a rounded, tinted Box around one skill string.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun VacancyKeySkills(
    item: VacancyCardItem,
    textItem: VacancyCardTextItem
) {
    val padding8    = ComposeConstants.Value8.value.dp
    val padding12   = ComposeConstants.Value12.value.dp
    val padding4    = ComposeConstants.Value4.value.dp
    val padding16   = ComposeConstants.Value16.value.dp
    // These are resource color Ints. color120 and color140 go straight to TextContent, while
    // color10 is wrapped in a Compose Color to fill the chips.
    val color120    = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val color140    = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val padding6    = ComposeConstants.Value6.value.dp
    val corners24   = ComposeConstants.Value24.value.dp
    val color10     = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)
    // An empty list skips the whole Column, heading included, so no space is reserved. The values
    // above are still computed, because they come before this check.
    if (item.keySkills.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = padding8,
                    top = padding4,
                    end = padding8,
                    bottom = padding4
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TextContent(
                modifier = Modifier
                    .padding(bottom = padding12),
                textState = TextState.H2,
                text = textItem.keySkills,
                textColor = color140
            )

            // spacedBy puts padding12 between chips in a row and padding8 between rows, with no
            // gap at the outer edges. The end padding narrows the wrap width beyond the Column's
            // own end padding.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = padding16),
                horizontalArrangement = Arrangement.spacedBy(padding12),
                verticalArrangement = Arrangement.spacedBy(padding8),
            ) {
                // One chip is drawn per entry in list order, and duplicate strings give duplicate
                // chips. In the modifier chain, clip comes before background so the fill follows
                // the rounded shape. Padding comes after it so the tint covers the inset. The
                // vertical inset is half of padding6: if padding6 were 6.dp, the chip would get
                // 3.dp above and below.
                item.keySkills.forEach { skill ->
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(corners24))
                            .background(Color(color10))
                            .padding(
                                start = padding6,
                                end = padding6,
                                top = padding6.div(2),
                                bottom = padding6.div(2)
                            ),
                        contentAlignment = Alignment.TopStart
                    ){
                        // Chip text uses the lighter color120 against the color10 fill, unlike the
                        // color140 heading.
                        TextContent(
                            textState = TextState.SiriusButtonsXSmall,
                            text = skill,
                            textColor = color120
                        )
                    }
                }
            }
        }
    }
}
