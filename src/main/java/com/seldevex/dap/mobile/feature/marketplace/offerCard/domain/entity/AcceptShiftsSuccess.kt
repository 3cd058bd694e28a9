/*
 * A successful shift acceptance; the view model opens item in the accept sheet.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem

data class AcceptShiftsSuccess(val item: ShiftsSheetItem) : AcceptShiftsState()
