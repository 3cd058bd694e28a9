/*
 * Session state carrying a fiscal SheetItem; equality compares that item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class FiscalState(val fiscal: SheetItem) : SessionEntity()
