/*
 * Shows chat participants in a RecyclerView. Assigning items runs the diffing delegate, which
 * updates this adapter. onCreateViewHolder inflates the participant row and builds its binding by
 * hand. onBindViewHolder passes each position and its item to the holder.
 */
package com.seldevex.dap.mobile.feature.chats.jobParticipants.presentation.view.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.ParticipantLayoutInflater
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatParticipantItem
import com.seldevex.dap.mobile.feature.chats.jobParticipants.presentation.view.viewHolder.ChatParticipantViewHolder
import com.seldevex.dap.mobile.ui.custom.images.avatar.ChatAvatarImage
import com.seldevex.dap.mobile.uikit.texts.Text
import databinding.ItemChatParticipantBinding
import holders.BindableViewHolder
import viewbinding.ViewBindings

class ParticipantsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Starts as an empty list, so the first assignment is diffed against nothing; passing this lets
   * the delegate dispatch changes back to this same adapter.
   */
  internal var items: List<ChatParticipantItem> by ItemsObservableProperty(listOf(), adapter = this)

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Throws ClassCastException if a holder does not implement BindableViewHolder.
    val viewHolder = holder as BindableViewHolder
    val item = items[position]
    viewHolder.bindPosition(position)
    viewHolder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = ParticipantLayoutInflater.inflate(parent, R.layout.item_chat_participant, parent, false)
    // Looks up each required child view, reporting the first one that is missing
    var missingId = R.id.avatar
    val avatar = ViewBindings.findChildViewById(view, R.id.avatar) as ChatAvatarImage?
    if (avatar != null) {
      missingId = R.id.name
      val name = ViewBindings.findChildViewById(view, R.id.name) as Text?
      if (name != null) {
        missingId = R.id.position
        val position = ViewBindings.findChildViewById(view, R.id.position) as Text?
        if (position != null) {
          // The cast requires the inflated root to be a ConstraintLayout.
          val binding = ItemChatParticipantBinding(view as ConstraintLayout, avatar, name, position)
          return ChatParticipantViewHolder(binding)
        }
      }
    }
    // missingId holds the last id tried; for example, if avatar and name are found but position is
    // not, the message names R.id.position.
    throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(missingId))
  }
}
