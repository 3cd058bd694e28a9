/*
 * Holds a title and an UnAuthBlockItem; both have defaults, so ProfileScreenViewModelItem() can be
 * built with no arguments.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data

import com.seldevex.dap.mobile.uikit.block.data.UnAuthBlockItem

data class ProfileScreenViewModelItem(
    val title: String = "",
    val unAuthItem: UnAuthBlockItem = UnAuthBlockItem()
)
