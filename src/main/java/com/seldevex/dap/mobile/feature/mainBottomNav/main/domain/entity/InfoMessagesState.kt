/*
 * Session state holding a list of InfoMessageItem values; the type also allows an empty list.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

data class InfoMessagesState(val infoMessages: List<InfoMessageItem>) : SessionEntity()
