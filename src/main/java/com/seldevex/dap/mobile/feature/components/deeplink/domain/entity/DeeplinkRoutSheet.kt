/*
 * Routing state that holds one SheetItem, the sheet variant.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class DeeplinkRoutSheet(
    val item: SheetItem,
) : DeeplinkRoutState()
