/*
 * A no-argument callable that removes any bitmap from the row's avatar and then shows the
 * participant's initials on it, using the binding and participant given at construction.
 */
package com.seldevex.dap.mobile.feature.chats.jobParticipants.presentation.view.viewHolder

import com.seldevex.dap.mobile.core.domain.entity.models.participants.Participant
import databinding.ItemChatParticipantBinding

class SetParticipantInitials(
  private val binding: ItemChatParticipantBinding,
  private val participant: Participant,
) : () -> Unit {

  override fun invoke() {
    binding.avatar.setImageBitmap(null)
    val initials = participant.initials()
    binding.avatar.setupInitials(initials)
  }
}
