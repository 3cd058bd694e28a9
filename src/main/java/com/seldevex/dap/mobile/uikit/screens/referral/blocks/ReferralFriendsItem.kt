/*
 * Draws one referral friend as a single row, with the name on the left and the status on the
 * right. The name uses a fixed black color from resources, while the status uses the color carried
 * by the item. ReferralFriendsGroup calls it once per friend, and each row's bottom padding spaces
 * the entries apart.
 */
package com.seldevex.dap.mobile.uikit.screens.referral.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.referral.data.ReferralFriendItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ReferralFriendsItem(
    friendItem: ReferralFriendItem
) {
    // Looks up the color through the current Android context on each composition and passes it to
    // the name text.
    val nameColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ComposeConstants.Value16.value.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1 gives the name all the width left after the status is measured, with an end gap
        // before the status.
        TextContent(
            modifier = Modifier
                .weight(1f)
                .padding(end = ComposeConstants.Value16.value.dp),
            textState = TextState.Small,
            text = friendItem.name,
            textColor = nameColor
        )
        // Sized to its own content so the status keeps its full width at the row's end.
        TextContent(
            modifier = Modifier
                .wrapContentWidth(),
            textState = TextState.Small,
            text = friendItem.status,
            textColor = friendItem.color
        )
    }
}
