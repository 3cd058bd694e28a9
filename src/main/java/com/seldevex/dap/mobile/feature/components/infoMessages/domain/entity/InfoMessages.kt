package com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity

import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

data class InfoMessages(val items: List<InfoMessageItem>) : InfoMessagesEntity()
