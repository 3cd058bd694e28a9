/*
 * Binds a file message in the support-style layout: avatar, time, sender name and the file name in
 * a clickable text view whose tap reports the URL and file name. The avatar circle and bubble
 * background depend on whether the item counts as an admin message for the chat type.
 */
package com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder

import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import databinding.ItemSupportChatFileBinding
import urls.resolveMediaUrl

class SupportFileChatViewHolder(
    private val binding: ItemSupportChatFileBinding,
    private val onFileClick: ((url: String, filename: String) -> Unit)?,
    private val type: ChatType
) : BaseChatViewHolder(binding.root) {

    override fun bindItem(item: ChatMessageItem) {
        with(binding) {
            loadAvatar(item = item, avatar = avatar)
            time.text = item.hoursAndMinutes
            userName.text = item.userNameAndSurname
            textMessage.apply {
                text = item.fileName ?: ""
                forceClickable = true
                isMarkdown = false
                setTextColor(ContextCompat.getColor(textMessage.context, R.color.color_white_solid))
                // Uses the same URL rule as the other rows: JOB resolves the stored URL, SUPPORT
                // passes it unchanged, and nulls become empty strings.
                setOnClick {
                    when (type) {
                        ChatType.SUPPORT -> onFileClick?.invoke(
                            item.imageUrl ?: "",
                            item.fileName ?: ""
                        )

                        ChatType.JOB -> onFileClick?.invoke(
                            item.imageUrl?.let { resolveMediaUrl(it) } ?: "",
                            item.fileName ?: ""
                        )
                    }
                }
            }

            // Both branches set the avatar circle and the bubble, so a recycled row never keeps
            // the previous message's colors. Admin messages get the purple circle with
            // bg_chat_client, and others get the slate gray circle with bg_chat_support.
            if (item.isAdminMessage(type)) {
                avatar.setAvatarBackground(
                    ContextCompat.getDrawable(avatar.context, R.drawable.purple_circle)
                )
                layoutMessage.background = ContextCompat.getDrawable(
                    layoutMessage.context,
                    R.drawable.bg_chat_client
                )
            } else {
                avatar.setAvatarBackground(
                    ContextCompat.getDrawable(avatar.context, R.drawable.slate_gray_two_circle)
                )
                layoutMessage.background = ContextCompat.getDrawable(
                    layoutMessage.context,
                    R.drawable.bg_chat_support
                )
            }
        }
    }

    override fun onPositionChanged(position: Int) {}
}
