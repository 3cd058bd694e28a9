/*
 * Shows the referral friends as an inset lazy column with one ReferralFriendsItem row per entry,
 * and emits nothing when the list is empty.
 */
package com.seldevex.dap.mobile.uikit.screens.referral.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.screens.referral.data.ReferralFriendItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ReferralFriendsGroup(
    friends: List<ReferralFriendItem>,
) {
    // An empty list skips the column entirely, so its padding takes no space either.
    if (friends.isNotEmpty()) {
        // Top padding comes before horizontal padding; both insets wrap the whole scrolling list,
        // not each row.
        LazyColumn(
            modifier = Modifier
                .padding(top = ComposeConstants.Value24.value.dp)
                .padding(horizontal = ComposeConstants.Value16.value.dp)
        ) {
            // The index is received but each row is built from the friend alone.
            itemsIndexed(friends) { index: Int, friend: ReferralFriendItem ->
                ReferralFriendsItem(friendItem = friend)
            }
        }
    }
}
