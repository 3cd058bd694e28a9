/*
 * A no-argument callable that calls setupInitials with an empty string on the row's avatar.
 */
package com.seldevex.dap.mobile.feature.chats.jobParticipants.presentation.view.viewHolder

import databinding.ItemChatParticipantBinding

class ClearParticipantInitials(private val binding: ItemChatParticipantBinding) : () -> Unit {

  override fun invoke() {
    binding.avatar.setupInitials("")
  }
}
