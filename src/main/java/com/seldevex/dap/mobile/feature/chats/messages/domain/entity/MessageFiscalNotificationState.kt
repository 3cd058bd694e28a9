package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem

/**
 * The message is a tax-service notification, shown from message.
 */
data class MessageFiscalNotificationState(val message: FiscalNotificationItem) : MessageState()
