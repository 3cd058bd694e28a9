/*
 * Case of ReferralSheetState carrying the InfoSheetItem to display, compared by value.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity

import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem

data class ReferralSheetExist(
    val item: InfoSheetItem
) : ReferralSheetState()
