/*
 * Holds one chat message as an immutable record. Every field has a default, so callers set only
 * what applies. An item built with no arguments is an unread Information message with Empty data.
 */
package com.seldevex.dap.mobile.uikit.screens.messages.data

import java.time.ZonedDateTime

/**
 * updatedDate defaults to ZonedDateTime.now() at each construction, so default-built items may
 * differ in that field.
 */
data class ChatMessageItem(
    val id:            Int = 0,
    val dataId:        Int = 0,
    val type: ChatMessageItemType = ChatMessageItemType.Information,
    val dataType: ChatMessageDataItemType = ChatMessageDataItemType.Empty,
    val updatedDate:   ZonedDateTime = ZonedDateTime.now(),

    val time:          String = "",
    val updatedTime:   String = "",
    val title:         String = "",
    val subtitle:      String = "",
    val description:   String = "",
    val info:          String = "",
    val date:          String = "",
    val text:          String = "",
    val isUnread:      Boolean = true
)
