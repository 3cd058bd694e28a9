/*
 * Mutable message row that starts as a HEADER with an empty title and no data.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.message

class MessageItem {
    var messageData: MessageData? = null
    var type: MessageItemType = MessageItemType.HEADER
    var title: String = ""
}
