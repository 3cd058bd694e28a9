package com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity

import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

/**
 * The info messages to show as a list.
 */
data class InfoMessages(val items: List<InfoMessageItem>) : InfoMessagesEntity()
