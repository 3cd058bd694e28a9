/*
 * Pairs an optional Int icon with a HelpTutorialViewItem, both having defaults.
 */
package com.seldevex.dap.mobile.uikit.navigationBar.state

import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialViewItem

data class NavigationBarSizeState(
    val icon: Int? = null,
    val item: HelpTutorialViewItem = HelpTutorialViewItem()
)
