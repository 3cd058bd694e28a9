/*
 * Source of configured info messages, offered both as domain InfoMessage models and as uikit
 * InfoMessageItem view items.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessage
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

interface IInfoMessagesConfiguration {
    fun getMessages(): List<InfoMessage>
    fun getMessagesView(): List<InfoMessageItem>
}
