/*
 * Renders a full-width row that holds one share button for a vacancy card. The button's label
 * comes from the text item's vacancyShare string. Tapping the button passes the vacancy's id to
 * navigateDeeplink, so the caller decides where navigation goes.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem

@Composable
fun VacancyShare(
    item: VacancyCardItem,
    textItem: VacancyCardTextItem,
    navigateDeeplink: (id: Long) -> Unit
) {
    // The Start arrangement keeps the button at the row's start edge even though the row spans the
    // full width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ActiveBlurButton(
            text = textItem.vacancyShare,
            state = ButtonState.NormalLightPurple,
            onClick = { navigateDeeplink(item.id) }
        )
    }
}
