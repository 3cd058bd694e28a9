/*
 * Time-book state wrapping one SheetItem; its equality delegates to that item's equals.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class TimeBookSheetState(
    val item: SheetItem
): TimeBookState()
