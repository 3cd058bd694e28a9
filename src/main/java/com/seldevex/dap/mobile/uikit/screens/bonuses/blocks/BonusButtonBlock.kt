/*
 * Draws the action row for one bonus item: a wide button labelled with the item's button text,
 * then a square white info box holding a tinted icon. Each tap hands the same item back through
 * its own callback, so the caller decides what a main tap and an info tap do. Sizes and gaps come
 * from ComposeConstants values turned into dp.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun BonusButtonBlock(
    item: BonusViewItem,
    onItemClick: (BonusViewItem) -> Unit,
    onInfoClick: (BonusViewItem) -> Unit,
) {
    // Read as a packed ARGB int from the current context's resources and wrapped in Color(...) for
    // the icon tint.
    val pumpkinCoral100 = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)

    // Remembered so the same source survives recomposition; paired with indication = null, tapping
    // the info box shows no ripple.
    val interactionInfoSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier.padding(top = ComposeConstants.Value8.value.dp),
        horizontalArrangement = Arrangement.spacedBy(ComposeConstants.Value8.value.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the button all the width left after the 34 dp info box and the 8 dp
        // gap.
        ActiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = item.button,
            buttonState = ButtonState.SmallCoral,
            onClick = {
                onItemClick(item)
            })

        // The rounded white 34 dp square is the whole tap target for the info callback.
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(ComposeConstants.Value12.value.dp))
                .size(ComposeConstants.Value34.value.dp)
                .clickable(
                    indication = null,
                    interactionSource = interactionInfoSource,
                ) {
                    onInfoClick(item)
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The 20 dp icon is centred in the 34 dp box, overriding the box's TopStart alignment;
            // its empty description leaves it unlabelled for accessibility.
            Icon(
                ImageVector.vectorResource(id = R.drawable.ic_info),
                "",
                tint = Color(pumpkinCoral100),
                modifier = Modifier
                    .size(ComposeConstants.Value20.value.dp)
                    .align(Alignment.Center)
            )
        }
    }
}
