/*
 * Builds the wallet screen's scrolling list inside one LazyColumn driven by the caller's
 * LazyListState. The list holds an optional transfer-status row, an optional transfer-all row, one
 * row per wallet entry and a closing tutorial button. The three State holders are read while the
 * list content is built, so a change in any of them rebuilds the items. Callbacks are only handed
 * down to the row composables.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusState
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.itemPosition

@Composable
fun WalletMainContent(
    modifier: Modifier,
    listState: LazyListState,
    items: State<List<WalletItem>>,
    transferStatusItem: State<TransferStatusItem?>,
    transferAllItem: State<TransferAllItem?>,
    buttonText: String = "",
    onClick: (WalletItemState) -> Unit,
    onTutorial: () -> Unit,
    onStatus: (TransferStatusState) -> Unit,
    onTransfer: () -> Unit,
    onTasks: () -> Unit) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding80 = ComposeConstants.Value80.value.dp
    LazyColumn(
        modifier
            .background(color = Color.White)
            .testTag("WalletItems"),
        state = listState
    ) {
        // Each header row is added only when its State holds a non-null value; when it is null, no
        // item is emitted and the rows below move up.
        transferStatusItem.value?.let { item {
            WalletTransferStatusBlock(Modifier, item = it, onClick = onStatus)
        } }
        transferAllItem.value?.let { item {
            WalletTransferAllBlock(item = it, onClickAll = onTransfer, onClickTasks = onTasks)
        } }
        // The index counts only wallet entries, so with both header rows present the first wallet
        // row gets index 0 even though it is the third list item.
        itemsIndexed(items = items.value) { index, item ->
            WalletBlock(item = item, itemIndex = index, onClick = onClick, modifier = Modifier.itemPosition(index))
        }
        // The button is always the last item, even when the wallet list is empty. The stacked
        // padding leaves 16 dp above it and 16 + 80 = 96 dp below it.
        item {
            BorderlessButton(modifier = Modifier.padding(vertical = padding16).padding(bottom = padding80),
                string = buttonText, state = ButtonState.Normal, click = onTutorial)
        }
    }
}
