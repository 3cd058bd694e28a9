/*
 * Session state for showing a single InfoMessageItem in a sheet.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

data class InfoMessageSheetState(val infoMessage: InfoMessageItem) : SessionEntity()
