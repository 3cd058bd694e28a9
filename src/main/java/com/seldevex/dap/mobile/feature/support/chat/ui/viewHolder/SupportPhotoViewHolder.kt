/*
 * Binds a photo message in the support photo layout: avatar, time and sender name, then a
 * debounced tap handler on the image, then the image itself and the sender-dependent backgrounds.
 * Unlike PhotoChatViewHolder, it never shows a local Uri and never decodes content or file URIs
 * itself. Any non-empty URL goes to ImageViewLoader, whatever its scheme. The ChatType mapping is
 * used both for the tap and for loading: the raw URL for SUPPORT, and the URL passed through
 * imageUrl() for JOB.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder

import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.databinding.ChatSupportPhotoLayoutBinding
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.network.imageUrl
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class SupportPhotoViewHolder(
    private val binding: ChatSupportPhotoLayoutBinding,
    private val onItemClick: ((url : String, fileName: String) -> Unit)?,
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
            image.setDebounceOnClickListener {
                // The tap reads item.imageUrl at click time. A null URL becomes an empty string,
                // and so does a null fileName.
                onItemClick?.invoke(
                    when (type) {
                        ChatType.SUPPORT -> item.imageUrl ?: ""
                        ChatType.JOB -> item.imageUrl?.imageUrl() ?: ""
                    },
                    item.fileName ?: ""
                )
            }
            val imageUrl = item.imageUrl
            // When the URL is null or empty, nothing is loaded and the image view is cleared.
            if (!imageUrl.isNullOrEmpty() && imageUrl.length > 0) {

                // In this branch imageUrl is non-empty, so the empty-string fallbacks are never
                // reached. For a JOB item with "a.jpg", the loader receives "a.jpg".imageUrl().
                val loadImage = when (type) {
                    ChatType.SUPPORT -> item.imageUrl ?: ""
                    ChatType.JOB -> item.imageUrl?.imageUrl() ?: ""
                }
                ImageViewLoader.loadImage(image, loadImage)
            } else {
                image.setImageDrawable(null)
            }
            // Here the styling goes on containerLayout: admin messages get the purple circle and
            // bg_chat_client, and all others get the slate gray circle and bg_chat_support.
            if (item.isAdminMessage(type)) {
                avatar.setAvatarBackground(
                    ContextCompat.getDrawable(
                        avatar.context,
                        R.drawable.purple_circle
                    )
                )
                containerLayout.background = ContextCompat.getDrawable(
                    containerLayout.context, R.drawable.bg_chat_client
                )
            } else {
                avatar.setAvatarBackground(
                    ContextCompat.getDrawable(
                        avatar.context,
                        R.drawable.slate_gray_two_circle
                    )
                )
                containerLayout.background = ContextCompat.getDrawable(
                    containerLayout.context, R.drawable.bg_chat_support
                )
            }
        }
    }
}
