/*
 * Mutable holder that gathers messages under one date label; both start empty.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.message

class MessageGroup {
    var dateLabel: String = ""
    var messages: ArrayList<MessageData> = arrayListOf()
}
