/*
 * Session state carrying a general SheetItem to display.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class SheetState(val item: SheetItem) : SessionEntity()
