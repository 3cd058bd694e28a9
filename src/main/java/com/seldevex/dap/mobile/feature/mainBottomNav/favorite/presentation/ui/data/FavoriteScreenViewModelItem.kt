/*
 * Holds the favorites screen texts. Every field has a default, so a no-argument instance is the
 * empty placeholder state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.data

import com.seldevex.dap.mobile.uikit.block.data.UnAuthBlockItem

data class FavoriteScreenViewModelItem(
    val title: String = "",
    val emptyTitle: String = "",
    val emptyText: String = "",
    val emptyButton: String = "",
    val unAuthItem: UnAuthBlockItem = UnAuthBlockItem()
)
