/*
 * Routing state that holds one SheetItem, the category variant.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class DeeplinkRoutCategory(
    val item: SheetItem,
) : DeeplinkRoutState()
