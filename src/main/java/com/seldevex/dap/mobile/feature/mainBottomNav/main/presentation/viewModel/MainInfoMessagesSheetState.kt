/*
 * A MainViewModelState variant holding exactly one InfoMessageItem, unlike MainInfoMessagesState,
 * which holds a list.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

data class MainInfoMessagesSheetState(
    val infoMessage: InfoMessageItem,
) : MainViewModelState()
