/*
 * Binds a plain text chat message: avatar, time, sender name and the message body with markdown
 * turned on. It then chooses colours by sender. When isAdminMessage(type) is true, the avatar gets
 * the purple circle and the bubble gets bg_chat_client. Any other sender gets the slate gray
 * circle and bg_chat_support.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder

import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.databinding.ChatSupportLayoutBinding

class SupportChatViewHolder(
    private val binding: ChatSupportLayoutBinding,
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
            messageText.text = item.message
            // SupportFileChatViewHolder binds the same layout type with markdown off, so this flag
            // is set on every bind and not left from earlier use.
            messageText.markdown = true
            nameText.text = item.getUserNameAndSurname()
            // Both branches set the avatar background and the bubble background, so a view bound
            // again switches fully to the current sender's style.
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
