/*
 * Session state carrying a wallet SheetItem; it has the same shape as SheetState but is a distinct
 * type.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class WalletState(val item: SheetItem) : SessionEntity()
