/*
 * State event carrying the menu section items together with the selected section type.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

import com.seldevex.dap.mobile.feature.main.domain.entity.SelectMenuSectionType
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuSectionItem

internal data class SetupMenu(
    val items: List<MenuSectionItem>,
    val type: SelectMenuSectionType
) : MainViewModelState()
