/*
 * Shows a chat's messages in a RecyclerView, choosing one of seven holder kinds from each item's
 * type. The message-click, file-click and edit-check callbacks and the chat type are passed to the
 * holders that take them, so the adapter handles no clicks itself. Assigning a new list to items
 * compares old and new entries by equality and notifies the changes. Binding then gives each
 * holder its position and its item.
 */
package com.seldevex.dap.mobile.feature.chats.job.presentation.view.adapter

import adapters.autoNotify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder.BaseChatViewHolder
import com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder.FileChatViewHolder
import com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder.PhotoChatViewHolder
import com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder.SupportFileChatViewHolder
import com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder.SupportPhotoViewHolder
import databinding.ChatHeaderLayoutBinding
import databinding.ChatPhotoLayoutBinding
import databinding.ChatSupportPhotoLayoutBinding
import databinding.IncomingChatLayoutBinding
import databinding.OutgoingChatLayoutBinding
import kotlin.properties.Delegates
import viewholders.ChatHeaderViewHolder
import viewholders.IncomingChatViewHolder
import viewholders.OutgoingChatViewHolder

class ChatMessagesAdapter(
    private val onMessageClick: ((String, String) -> Unit)?,
    private val onFileClick: ((fileName: String, contentId: String) -> Unit)?,
    private val canEdit: (() -> Boolean)?,
    private val chatType: ChatType,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Replacing the list dispatches change notifications for the differing items
    internal var items: List<ChatMessageItem> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, so reordering the constants of the item type changes
        // which holder each item gets. For example, ordinal 3 gets a PhotoChatViewHolder, while
        // ordinal 0 falls to the header branch.
        return items[position].type.ordinal
    }

    // View types are the ordinals of the item type; any other value is a header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding =
                    OutgoingChatLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                OutgoingChatViewHolder(binding)
            }
            // Of the two text layouts, only the incoming holder receives chatType.
            2 -> {
                val binding =
                    IncomingChatLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                IncomingChatViewHolder(binding, chatType)
            }
            3 ->
                PhotoChatViewHolder(
                    ChatPhotoLayoutBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ),
                    onMessageClick,
                    canEdit,
                    chatType
                )
            // Support photos get the message-click callback but no canEdit check, unlike ordinal
            // 3.
            4 ->
                SupportPhotoViewHolder(
                    ChatSupportPhotoLayoutBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ),
                    onMessageClick,
                    chatType
                )
            // File messages reuse the outgoing text layout and add the file-click callback.
            5 -> {
                val binding =
                    OutgoingChatLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                FileChatViewHolder(binding, onFileClick, chatType)
            }
            // Support files reuse the incoming text layout in the same way.
            6 -> {
                val binding =
                    IncomingChatLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                SupportFileChatViewHolder(binding, onFileClick, chatType)
            }
            else -> {
                val binding =
                    ChatHeaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatHeaderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is cast to BaseChatViewHolder, so any holder returned from
        // onCreateViewHolder must extend it, or binding throws ClassCastException.
        val item = items[position]
        ((holder as BaseChatViewHolder<ChatMessageItem>).apply {
            // The position is passed before bind(item) each time a holder is rebound.
            onPositionChanged(position)
            bind(item)
        })
    }

}
