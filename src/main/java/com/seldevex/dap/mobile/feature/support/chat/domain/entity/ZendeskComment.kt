/*
 * Abstract base for comment types; each subclass converts itself into a ChatMessageItem, using the
 * supplied UserData for messages not sent by the agent.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

abstract class ZendeskComment() {
    
    abstract fun convertToChatItem(user: UserData): ChatMessageItem
    
}
