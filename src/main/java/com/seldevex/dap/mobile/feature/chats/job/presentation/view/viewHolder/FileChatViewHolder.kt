/*
 * Binds a file message row: avatar, time and the file name in a fixed link color. A tap on the
 * name hands a URL and the file name to the caller's callback.
 */
package com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder

import androidx.core.content.ContextCompat
import clicks.singleClick
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import databinding.ItemChatFileBinding
import urls.resolveMediaUrl

class FileChatViewHolder(
    private val binding: ItemChatFileBinding,
    private val onFileClick: ((url: String, filename: String) -> Unit)?,
    private val type: ChatType
) : BaseChatViewHolder(binding.root) {

    override fun bindItem(item: ChatMessageItem) {
        with(binding) {
            loadAvatar(item = item, avatar = avatar)
            time.text = item.hoursAndMinutes
            // The listener is replaced on every bind, so a recycled row reports its current item.
            // A null URL or name becomes an empty string, and a null callback makes the tap do
            // nothing.
            messageText.singleClick {
                when (type) {
                    ChatType.SUPPORT -> onFileClick?.invoke(
                        item.imageUrl ?: "",
                        item.fileName ?: ""
                    )

                    // Only JOB chats pass the stored URL through resolveMediaUrl, while SUPPORT
                    // sends it as stored.
                    ChatType.JOB -> onFileClick?.invoke(
                        item.imageUrl?.let { resolveMediaUrl(it) } ?: "",
                        item.fileName ?: ""
                    )
                }
            }
            messageText.text = item.fileName ?: ""
            messageText.setTextColor(ContextCompat.getColor(messageText.context, R.color.color_barney))
        }
    }

    override fun onPositionChanged(position: Int) {}
}
