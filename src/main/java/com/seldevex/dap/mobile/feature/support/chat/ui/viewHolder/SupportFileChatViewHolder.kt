/*
 * Binds a file attachment message into the support layout that text messages also use. The file
 * name is shown as a white label instead of markdown text. Tapping the label passes a URL and the
 * file name to onItemClick. The URL is the raw imageUrl for SUPPORT chats and imageUrl() applied
 * to it for JOB chats. Sender styling follows isAdminMessage(type) in the same way as for text
 * messages.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder

import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.databinding.ChatSupportLayoutBinding
import com.seldevex.dap.mobile.network.imageUrl

class SupportFileChatViewHolder(
    private val binding: ChatSupportLayoutBinding,
    private val onItemClick: ((url: String, fileName: String) -> Unit)?,
    private val type: ChatType
) : BaseChatViewHolder(binding.root) {

     private var tag: Int = 0
    override fun setTag(tag: Int) {
        this.tag = tag
    }

    override fun bindItem(item: ChatMessageItem) {
        with(binding) {
            loadAvatar(item, avatar)
            timeText.text = item.getHoursAndMinutes()
            nameText.text = item.getUserNameAndSurname()
            messageText.text = item.fileName ?: ""
            // The layout is shared with text messages, so the clickable, markdown and text colour
            // settings are all set on every bind rather than kept from an earlier item.
            messageText.forceClickable = true
            messageText.markdown = false
            messageText.setTextColor(
                ContextCompat.getColor(
                    messageText.context,
                    R.color.color_white_solid
                )
            )
            // A missing imageUrl or fileName reaches onItemClick as an empty string, and a null
            // onItemClick makes the tap do nothing.
            messageText.setOnClick {
                onItemClick?.invoke(
                    when (type) {
                        ChatType.SUPPORT -> item.imageUrl ?: ""
                        ChatType.JOB -> item.imageUrl?.imageUrl() ?: ""
                    },
                    item.fileName ?: ""
                )
            }
            // The avatar circle and the textsLayout background are always set together, purple
            // with bg_chat_client for admin messages and slate gray with bg_chat_support
            // otherwise.
            if (item.isAdminMessage(type)) {
                avatar.setAvatarBackground(
                    ContextCompat.getDrawable(
                        avatar.context,
                        R.drawable.purple_circle
                    )
                )
                textsLayout.background = ContextCompat.getDrawable(
                    textsLayout.context, R.drawable.bg_chat_client
                )
            } else {
                avatar.setAvatarBackground(
                    ContextCompat.getDrawable(
                        avatar.context,
                        R.drawable.slate_gray_two_circle
                    )
                )
                textsLayout.background = ContextCompat.getDrawable(
                    textsLayout.context, R.drawable.bg_chat_support
                )
            }
        }
    }
}
