/*
 * Sheet variant of InfoMessagesEntity carrying the single InfoMessageItem to display.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity

import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

data class InfoMessageSheet(
    val item: InfoMessageItem,
) : InfoMessagesEntity()
