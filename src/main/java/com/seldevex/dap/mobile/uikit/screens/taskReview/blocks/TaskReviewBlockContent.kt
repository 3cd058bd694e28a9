/*
 * Draws one task-review block as a full-width white card with rounded corners, showing a bold
 * black title above gray body text. The whole card is clickable and hands the same item back
 * through action, so the caller decides what a tap does. Colors are read from resources through
 * the current context, and spacing comes from shared constants.
 */
package com.seldevex.dap.mobile.uikit.screens.taskReview.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewBlockItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TaskReviewBlockContent(
    modifier: Modifier,
    item: TaskReviewBlockItem,
    action: (TaskReviewBlockItem) -> Unit
) {
    val dpValue16 = ComposeConstants.Value16.value.dp
    val dpValue8 = ComposeConstants.Value8.value.dp
    val dpValue4 = ComposeConstants.Value4.value.dp

    // ContextCompat turns each resource color into an ARGB int. The int is wrapped in Color for
    // the background and passed unwrapped to TextContent.
    val colorTitle = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val colorSubTitle = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)
    val colorBackground = ContextCompat.getColor(LocalContext.current, R.color.color_white)

    // Modifier order matters here. The bottom padding comes before the background, so it stays
    // outside the card and spaces cards apart. The background is painted before clickable, so the
    // tap area covers the painted card. The last padding is applied after both, so it insets the
    // texts without shrinking the card or its tap area.
    val modifierVal = modifier
        .padding(bottom = dpValue16)
        .fillMaxWidth()
        .background(
            color = Color(colorBackground),
            shape = RoundedCornerShape(dpValue4)
        )
        .clickable { action.invoke(item) }
        .padding(dpValue16)

    // Top and Start stack the subtitle under the title, with both aligned to the left.
    Column(
        modifier = modifierVal,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        TextContent(
            modifier = Modifier.fillMaxWidth(),
            textState = TextState.LargeBold,
            text = item.title,
            textColor = colorTitle
        )
        // Sub Title
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dpValue8),
            textState = TextState.Default,
            text = item.text,
            textColor = colorSubTitle
        )
    }


}
