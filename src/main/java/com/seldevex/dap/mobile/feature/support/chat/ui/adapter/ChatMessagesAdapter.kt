/*
 * Shows a list of chat message items in a RecyclerView and picks one of seven view holder kinds
 * from the ordinal of each item's type. Assigning a new list to items hands the old and new lists
 * to autoNotify, which drives the change notifications. The constructor's click callbacks,
 * permission check and chat type are passed on only to the holders that use them. On each bind,
 * the holder first gets its position as a tag and then the item itself.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.databinding.ChatEmploymentLayoutBinding
import com.seldevex.dap.mobile.databinding.ChatHeaderLayoutBinding
import com.seldevex.dap.mobile.databinding.ChatPhotoLayoutBinding
import com.seldevex.dap.mobile.databinding.ChatSupportLayoutBinding
import com.seldevex.dap.mobile.databinding.ChatSupportPhotoLayoutBinding
import com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder.BaseChatViewHolder
import com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder.EmploymentChatViewHolder
import com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder.FileChatViewHolder
import com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder.HeaderChatViewHolder
import com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder.PhotoChatViewHolder
import com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder.SupportChatViewHolder
import com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder.SupportFileChatViewHolder
import com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder.SupportPhotoViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify

import kotlin.properties.Delegates

class ChatMessagesAdapter(
    private val onSupportImageClick: (String, String) -> Unit,
    private val onFileClick: (String, String) -> Unit,
    private val checkPermission: () -> Boolean,
    private val type: ChatType
) : RecyclerView.Adapter<BaseChatViewHolder>() {
    /**
     * Every assignment passes the previous and new lists to autoNotify, with equality (==) as the
     * comparison. Only replacing the whole list triggers this; changing items inside the current
     * list does not.
     */
    internal var items by Delegates.observable(emptyList<ChatMessageItem>()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { oldItem, newItem ->
            oldItem == newItem
        }
    }

    // View types are the ordinals of the item's chat message type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatViewHolder =
        when (viewType) {
            // Ordinal 0, and any ordinal outside 1 to 6, falls through to the else branch and gets
            // a header holder.
            1 -> EmploymentChatViewHolder(
                ChatEmploymentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            2 -> SupportChatViewHolder(
                ChatSupportLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                type
            )

            // Only the photo holder receives checkPermission.
            3 -> PhotoChatViewHolder(
                ChatPhotoLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                this.onSupportImageClick,
                this.checkPermission,
                type
            )

            4 -> SupportPhotoViewHolder(
                ChatSupportPhotoLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                this.onSupportImageClick,
                this.type
            )

            // File rows from the other side reuse the employment text layout rather than a layout
            // of their own.
            5 -> FileChatViewHolder(
                ChatEmploymentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                this.onFileClick,
                type
            )

            // Support-side file rows reuse the support text layout in the same way.
            6 -> SupportFileChatViewHolder(
                ChatSupportLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                this.onFileClick,
                type
            )

            else -> HeaderChatViewHolder(
                ChatHeaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    /**
     * The view type is the enum ordinal, so reordering or inserting ChatType constants changes
     * which holder each message gets in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseChatViewHolder, position: Int) {
        val item = items[position]
        // The position tag is set before bindItem runs, so it is already current while the item is
        // bound.
        holder.setTag(position)
        holder.bindItem(item)
    }
}
