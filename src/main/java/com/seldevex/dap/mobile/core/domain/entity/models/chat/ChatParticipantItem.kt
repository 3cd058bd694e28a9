/*
 * Wraps a Participant with client and current-user flags; all fields are mutable and have
 * defaults.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.chat

import com.seldevex.dap.mobile.core.domain.entity.models.participants.Participant

data class ChatParticipantItem(
    var participant: Participant = Participant(),
    var isClient: Boolean = false,
    var isCurrentUser: Boolean = false
)
