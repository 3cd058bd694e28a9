/*
 * Wraps one message as a full-width clickable row: a thin stripe on the left shows read state, and
 * the rest of the row is picked by item.type. A tap anywhere in the row passes the whole item to
 * navigationMessage. The stripe is blue for unread and white for read.
 */
package com.seldevex.dap.mobile.uikit.screens.messages.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItemType
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MessageItemBlock(item: ChatMessageItem, navigationMessage: (ChatMessageItem) -> Unit) {
    // Width of the read-state stripe on the left edge.
    val strokeSize: Dp = ComposeConstants.Value3.value.dp
    val backgroundColor = when (item.isUnread) {
        true -> ContextCompat.getColor(LocalContext.current, R.color.color_blue)
        false -> ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    }

    var modifier = Modifier.fillMaxWidth()
    // Intrinsic min height makes the row as tall as its content needs, which gives the stripe's
    // fillMaxHeight a bounded height to fill; without it the stripe would not match the card's
    // height.
    modifier = modifier.height(IntrinsicSize.Min)
    // The click modifier is on the whole row, so the stripe and the content area share one touch
    // target.
    modifier = modifier.clickable { navigationMessage.invoke(item) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(
            modifier = Modifier
                .width(strokeSize)
                .background(Color(backgroundColor))
                .fillMaxHeight()
        )
        // ExecutorBlocked and ExecutorUnlocked share one block; a new ChatMessageItemType value
        // needs a branch here.
        when (item.type) {
            ChatMessageItemType.Vacancy -> {
                MessageVacancyBlock(item)
            }

            ChatMessageItemType.Information -> {
                MessageInfoBlock(item)
            }

            ChatMessageItemType.FiscalNotification -> {
                MessageFiscalBlock(item)
            }

            ChatMessageItemType.ExecutorBlocked, ChatMessageItemType.ExecutorUnlocked -> {
                MessageBlockedBlock(item)
            }
        }
    }
}
