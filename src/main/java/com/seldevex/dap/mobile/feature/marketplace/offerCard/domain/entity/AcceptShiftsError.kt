/*
 * A failed shift acceptance; the view model shows item as a sheet.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class AcceptShiftsError(val item: SheetItem) : AcceptShiftsState()
