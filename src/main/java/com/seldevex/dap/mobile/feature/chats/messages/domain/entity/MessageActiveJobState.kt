package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.requests.ActivityRequestData

/**
 * The message leads to an active job; data identifies its activity.
 */
data class MessageActiveJobState(val data: ActivityRequestData) : MessageState()
