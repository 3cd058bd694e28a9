/*
 * Support-chat state carrying one SheetItem; two states are equal when their items are.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowPushSheet(
    val item: SheetItem,
) : SupportViewModelState()
