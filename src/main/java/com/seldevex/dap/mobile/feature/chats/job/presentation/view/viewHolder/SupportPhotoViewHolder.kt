/*
 * Binds a photo message in the support-style layout: avatar, time, sender name, a tappable image
 * that reports its URL and file name, and a picture loaded from the stored URL only. Backgrounds
 * follow the same admin test as the support file row.
 */
package com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder

import androidx.core.content.ContextCompat
import clicks.singleClick
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.imageloader.loadImage
import databinding.ItemSupportChatPhotoBinding
import urls.resolveMediaUrl

class SupportPhotoViewHolder(
    private val binding: ItemSupportChatPhotoBinding,
    private val onFileClick: ((url: String, filename: String) -> Unit)?,
    private val type: ChatType
) : BaseChatViewHolder(binding.root) {

    override fun bindItem(item: ChatMessageItem) {
        with(binding) {
            loadAvatar(item = item, avatar = avatar)
            time.text = item.hoursAndMinutes
            userName.text = item.userNameAndSurname

            // The listener is set again on each bind, so a recycled row reports the current item.
            // A null callback makes the tap do nothing.
            image.singleClick {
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

            // A null or empty URL skips loading and clears the current drawable. This row
            // has no local-URI path.
            if (!item.imageUrl.isNullOrEmpty()) {
                // The URL loaded here matches the one the tap reports: resolved for JOB, unchanged
                // for SUPPORT.
                val imageFile = when (type) {
                    ChatType.SUPPORT -> item.imageUrl ?: ""
                    ChatType.JOB -> item.imageUrl?.let { resolveMediaUrl(it) } ?: ""
                }
                image.loadImage(imageFile)
            } else {
                image.setImageDrawable(null)
            }

            // Setting both backgrounds in each branch keeps recycled rows from showing the
            // previous message's styling. Admin messages pair the purple circle with
            // bg_chat_client, and others pair the slate gray circle with bg_chat_support.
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

    /**
     * Position changes need no work for this row.
     */
    override fun onPositionChanged(position: Int) {}
}
