/*
 * A MainViewModelState variant holding a list of InfoMessageItem; equality compares the two lists
 * element by element.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

data class MainInfoMessagesState(
    val infoMessages: List<InfoMessageItem>,
) : MainViewModelState()
