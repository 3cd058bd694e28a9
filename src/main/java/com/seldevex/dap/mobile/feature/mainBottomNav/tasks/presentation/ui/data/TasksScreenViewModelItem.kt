/*
 * Immutable value pairing a title string with an UnAuthBlockItem; TasksScreenViewModelItem() gives
 * an empty title and a default UnAuthBlockItem.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.data

import com.seldevex.dap.mobile.uikit.block.data.UnAuthBlockItem

data class TasksScreenViewModelItem(
    val title: String = "",
    val unAuthItem: UnAuthBlockItem = UnAuthBlockItem()
)
